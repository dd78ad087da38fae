/*
 * Wraps the conference-related server requests for the presenter layer: each public method starts
 * one request through ApiManager, runs it on the RxJava IO scheduler and delivers the outcome on
 * the Android main thread to one of ten callback interfaces given to the constructor. Request
 * failures reach the callback as onError with the exception's toString text. Some methods forward
 * the response bean as is, while getSelfConfInfo, editSelfConfInfo, getConfList and getOldConfList
 * check its status and route anything other than "ok" to onError. getConfList chains three list
 * requests and merges them into one list, and both list methods mark the items that open a new day
 * group with setFirst.
 */
package com.ralnoren.khb.model;

import com.ralnoren.khb.api.ApiManager;
import com.ralnoren.khb.base.BaseBean;
import com.ralnoren.khb.bean.common.CidBean;
import com.ralnoren.khb.bean.common.ConfBean;
import com.ralnoren.khb.bean.common.ConfListBean;
import com.ralnoren.khb.bean.common.DefaultConfConfigBean;
import com.ralnoren.khb.presenter.ConfPresenter;
import com.ralnoren.khb.utils.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Holds no state besides the callbacks, so the result list built by getConfList is local to each
 * call and separate calls do not share result data.
 */
public class ConfModel {
    /**
     * One callback per request method, all set by the constructor and never reassigned in this
     * class; methods that call their callback without a null check need the matching interface to
     * be non-null.
     */
    ConfPresenter.GetConfInfoInterface getConfInfoInterface;
    ConfPresenter.GetDefaultConfConfigInterface getDefaultConfConfigInterface;
    ConfPresenter.EditDefaultConfInterface editDefaultConfInterface;
    ConfPresenter.CreateConfInterface createConfInterface;
    ConfPresenter.EditConfInterface editConfInterface;
    ConfPresenter.GetConfListInterface getConfListInterface;
    ConfPresenter.DeleteConfInterface deleteConfInterface;
    ConfPresenter.GetOldConfListInterface getOldConfListInterface;
    ConfPresenter.GetSelfConfInfoInterface getSelfConfInfoInterface;
    ConfPresenter.EditSelfConfInfoInterface editSelfConfInfoInterface;

    /**
     * Stores the callbacks by position; a presenter may pass null for some of them only if it
     * never calls a method that uses that callback without checking, which here means any method
     * except getSelfConfInfo and editSelfConfInfo.
     */
    public ConfModel(ConfPresenter.GetConfInfoInterface getConfInfoInterface,
                     ConfPresenter.GetDefaultConfConfigInterface getDefaultConfConfigInterface,
                     ConfPresenter.EditDefaultConfInterface editDefaultConfInterface,
                     ConfPresenter.CreateConfInterface createConfInterface,
                     ConfPresenter.EditConfInterface editConfInterface,
                     ConfPresenter.GetConfListInterface getConfListInterface,
                     ConfPresenter.DeleteConfInterface deleteConfInterface,
                     ConfPresenter.GetOldConfListInterface getOldConfListInterface,
                     ConfPresenter.GetSelfConfInfoInterface getSelfConfInfoInterface,
                     ConfPresenter.EditSelfConfInfoInterface editSelfConfInfoInterface
                     ) {
        this.getConfInfoInterface = getConfInfoInterface;
        this.getDefaultConfConfigInterface = getDefaultConfConfigInterface;
        this.editDefaultConfInterface = editDefaultConfInterface;
        this.createConfInterface = createConfInterface;
        this.editConfInterface = editConfInterface;
        this.getConfListInterface = getConfListInterface;
        this.deleteConfInterface = deleteConfInterface;
        this.getOldConfListInterface = getOldConfListInterface;
        this.getSelfConfInfoInterface = getSelfConfInfoInterface;
        this.editSelfConfInfoInterface = editSelfConfInfoInterface;
    }

    /**
     * 编辑默认会议设置
     */
    public void editDefaultConfConfig(String token, String duration, String allow_mute_myself,
                                      String auto_record,String allow_contacts_meeting,
                                      String default_resolutions) {
        // The server result is forwarded without a status check, so the callback receives whatever
        // BaseBean came back and must inspect it itself; subscribeOn puts the request on the IO
        // scheduler and observeOn brings all three callbacks back to the main thread, where UI
        // code may use them.
        ApiManager.getInstance().editDefaultConfConfig(token, duration, allow_mute_myself, auto_record,
                allow_contacts_meeting, default_resolutions)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        // On success RxJava calls onNext before onCompleted, so the callback sees
                        // the result first and the completion second; after an error only onError
                        // runs.
                        editDefaultConfInterface.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Passes only the class name and message from Throwable.toString, not the
                        // throwable itself, so the presenter cannot inspect the stack or the
                        // exception object.
                        editDefaultConfInterface.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        editDefaultConfInterface.onNext(baseBean);
                    }
                });
    }

    /**
     * 获取默认会议设置
     */
    public void getDefaultConfConfig(String token) {
        // Same flow as editDefaultConfConfig: the DefaultConfConfigBean is handed over without a
        // status check and then completion is signalled.
        ApiManager.getInstance().getDefaultConfConfig(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DefaultConfConfigBean>() {
                    @Override
                    public void onCompleted() {
                        getDefaultConfConfigInterface.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getDefaultConfConfigInterface.onError(e.toString());
                    }

                    @Override
                    public void onNext(DefaultConfConfigBean defaultConfStateBean) {
                        getDefaultConfConfigInterface.onNext(defaultConfStateBean);
                    }
                });
    }
    /**
     * 获取我的预定会议信息
     */
    public void getSelfConfInfo(String token) {
        // Unlike most methods here it never signals completion, because onCompleted is empty, so
        // the callback only hears onNext or onError.
        ApiManager.getApiService().getSelfConfInfo(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ConfBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // With no callback registered the error is dropped, and the stack trace is
                        // printed only when a callback exists.
                        if (getSelfConfInfoInterface != null) {
                            getSelfConfInfoInterface.onError(e.toString());
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(ConfBean confBeanRes) {
                        if (getSelfConfInfoInterface != null) {
                            // A status other than "ok" becomes an error carrying the status
                            // string, so the callback's onNext only sees beans the server marked
                            // successful.
                            if(confBeanRes.getStatus().equals("ok")){
                                getSelfConfInfoInterface.onNext(confBeanRes);
                            }else{
                                getSelfConfInfoInterface.onError(confBeanRes.getStatus());
                            }
                        }
                    }
                });
    }
    /**
     * 编辑我的预定会议信息
     */
    public void editSelfConfInfo(String token, String title, String allow_duplicate_name, String duplicate_name_color,
                                 String pin, String allow_nonmember_attender, String allow_member_reenter,
                                 String watermark, String control_mode, String audio_mode, int default_host) {
        // The eleven values go to the API service in the same order; ten of them are Strings, so
        // swapping two would still compile, and this order must match the service's signature.
        ApiManager.getApiService().editSelfConfInfo(token, title, allow_duplicate_name, duplicate_name_color,
                pin, allow_nonmember_attender, allow_member_reenter,
                watermark, control_mode, audio_mode, default_host)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ConfBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (editSelfConfInfoInterface != null) {
                            editSelfConfInfoInterface.onError(e.toString());
                        }
                        // Printed whether or not a callback is registered.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ConfBean baseBean) {
                        if (editSelfConfInfoInterface != null) {
                            // The constant-first comparison means a null status goes to onError
                            // with a null message instead of throwing.
                            if("ok".equals(baseBean.getStatus())){
                                editSelfConfInfoInterface.onNext(baseBean);
                            }else{
                                editSelfConfInfoInterface.onError(baseBean.getStatus());
                            }

                        }
                    }
                });
    }


    /**
     * 获取会议信息
     */
    public void getConfInfo(String token, String confId) {
        // Forwards the ConfBean without looking at its status, then signals completion.
        ApiManager.getInstance().getConfInfo(token, confId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ConfBean>() {
                    @Override
                    public void onCompleted() {
                        getConfInfoInterface.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getConfInfoInterface.onError(e.toString());
                    }

                    @Override
                    public void onNext(ConfBean confBeanRes) {
                        getConfInfoInterface.onNext(confBeanRes);
                    }
                });
    }

    /**
     * 编辑会议信息
     */
    public void editConfInfo(String token, String conf_id, String topic, String start_time, String duration, String conf_pin, String host_pin,
                               String allow_dup_name, String allow_nonmember_attender, String allow_member_reenter
            , String conf_password,
                               String allow_password, String host_password, String web_start_mode, String protect_3d_mode,
                               String control_mode, String lans_conf_mode, int default_host, String caller_list_viewer_mode) {
        // Nineteen arguments are passed by position and eighteen of them are Strings, so the order
        // here must mirror ApiManager.editConfInfo exactly or values would land in the wrong
        // fields with no compile error.
        ApiManager.getInstance().editConfInfo(token, conf_id, topic, start_time, duration, conf_pin, host_pin,
                allow_dup_name, allow_nonmember_attender, allow_member_reenter, conf_password, allow_password,
                host_password, web_start_mode, protect_3d_mode, control_mode, lans_conf_mode,default_host, caller_list_viewer_mode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {
                editConfInterface.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                editConfInterface.onError(e.toString());
            }

            @Override
            public void onNext(BaseBean baseBean) {
                editConfInterface.onNext(baseBean);
            }
        });
    }

    /**
     * 创建会议信息
     */
    public void createConfInfo(String mToken, String title, String start_time, String duration, String confPin,
                               String host_pin, String allow_duplicate_name, String allow_nonmember_attender,
                               String allow_member_reenter, String confPassword, String allow_password,
                               String host_password, String web_start_mode, String protect_3d_mode,
                               String control_mode, String lans_conf_mode, int mDefaultHost, String caller_list_viewer_mode) {
        // Eighteen arguments passed by position, so the same ordering rule as editConfInfo
        // applies; the created conference comes back as a CidBean, which is forwarded without a
        // status check.
        ApiManager.getInstance().createConfInfo(mToken, title, start_time, duration, confPin,
                host_pin, allow_duplicate_name, allow_nonmember_attender,
                allow_member_reenter, confPassword, allow_password,
                host_password, web_start_mode, protect_3d_mode,
                control_mode, lans_conf_mode,mDefaultHost,caller_list_viewer_mode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CidBean>() {
            @Override
            public void onCompleted() {
                createConfInterface.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                createConfInterface.onError(e.toString());
            }

            @Override
            public void onNext(CidBean confBean) {
                createConfInterface.onNext(confBean);
            }
        });
    }


    /**
     * 获取会议列表
     */
    public void getConfList(String token, String state, int page, int pagesize, int order_by) {
        // Collects the merged result for this call only; the two flatMap steps and the final
        // subscriber each append to it, one after another, since every step runs only after the
        // previous response has arrived.
        final List<ConfBean> mConfBeanList = new ArrayList<>();
        // The state and order_by arguments are not sent: all three requests use the literal "list"
        // and the fixed last values 2, 5 and 1, together with the caller's page and pagesize.
        ApiManager.getInstance().getConfList(token, "list", page, pagesize, 2)
                .flatMap(new Func1<ConfListBean, Observable<ConfListBean>>() {
                    @Override
                    public Observable<ConfListBean> call(ConfListBean confListBean) {
                        // Runs before observeOn, so off the main thread; only the first item of
                        // this batch is flagged and the batch is appended unsorted, while an empty
                        // batch adds nothing but still lets the chain continue.
                        if(confListBean.getList().size()>0){
                            confListBean.getList().get(0).setFirst(true);
                            mConfBeanList.addAll(confListBean.getList());
                        }
                        // Returning the next request from flatMap makes the requests run in
                        // sequence, and the subscriber below receives only the response to the
                        // last one.
                        return ApiManager.getInstance().getConfList(token, "list", page, pagesize, 5);
                    }
                })
                .flatMap(new Func1<ConfListBean, Observable<ConfListBean>>() {
                    @Override
                    public Observable<ConfListBean> call(ConfListBean confListBean) {
                        if(confListBean.getList().size()>0){
                            confListBean.getList().get(0).setFirst(true);
                            mConfBeanList.addAll(confListBean.getList());
                        }
                        // Third request; its response is the one that reaches onNext below.
                        return ApiManager.getInstance().getConfList(token, "list", page, pagesize, 1);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ConfListBean>() {
                    @Override
                    public void onCompleted() {
                        // Follows onNext once all three requests have finished.
                        getConfListInterface.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A failure in any of the three requests ends the chain here, and whatever
                        // was already merged into mConfBeanList is not delivered.
                        getConfListInterface.onError(e.toString());
                    }

                    @Override
                    public void onNext(ConfListBean confListBean) {
                        //此处开始组装列表
                        if("ok".equals(confListBean.getStatus())){
                            // Only this last response's status is checked; the two earlier batches
                            // were merged in the flatMap steps without looking at theirs.
                            List<ConfBean> mConfBeanTempList = confListBean.getList();
                            // Sorts the third batch in place using ConfBean's own ordering before
                            // the flags are set, because each flag depends on the item just before
                            // it.
                            Collections.sort(mConfBeanTempList);
                            if(mConfBeanTempList.size()>0){
                                mConfBeanTempList.get(0).setFirst(true);
                                // An item is flagged unless TextUtils.isEqualsDay returns true for
                                // its start time and the previous item's; for start times a, b, c
                                // with isEqualsDay(b, a) true and isEqualsDay(c, b) false, the
                                // flags come out true, false, true.
                                for (int i = 1; i < mConfBeanTempList.size(); i++) {
                                    //比较当前item和上一个item所代表的时间
                                    if(TextUtils.isEqualsDay(mConfBeanTempList.get(i).getStart_time(),
                                            mConfBeanTempList.get(i - 1).getStart_time())){
                                        mConfBeanTempList.get(i).setFirst(false);
                                    }else{
                                        mConfBeanTempList.get(i).setFirst(true);
                                    }
                                }
                                // The sorted batch goes after the batches from the requests with 2
                                // and 5, which keep their received order.
                                mConfBeanList.addAll(mConfBeanTempList);
                            }
                            // Called even when the third batch is empty, so the callback may get a
                            // list holding only the earlier batches, or an empty list.
                            getConfListInterface.onNext(mConfBeanList);
                        }else{
                            // The status string becomes the error text and the batches already
                            // merged are not delivered.
                            getConfListInterface.onError(confListBean.getStatus());
                        }
                    }
                });
    }

    /**
     * Makes a single list request with the caller's page, pagesize and order_by, sending "list" in
     * place of state, and delivers the response's own list after sorting and flagging it, with no
     * merging.
     */
    public void getOldConfList(String token, String state, int page, int pagesize, int order_by) {

        ApiManager.getInstance().getConfList(token, "list", page, pagesize, order_by)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ConfListBean>() {
                    @Override
                    public void onCompleted() {
                        getOldConfListInterface.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getOldConfListInterface.onError(e.toString());
                    }

                    @Override
                    public void onNext(ConfListBean confListBean) {
                        //此处开始组装列表
                        if("ok".equals(confListBean.getStatus())){
                            List<ConfBean> mConfBeanTempList = confListBean.getList();
                            for (int i = 0; i < mConfBeanTempList.size(); i++) {
                                // sortRollBack(false) is applied to every item before sorting, so
                                // whatever it changes is already in place when compareTo runs.
                                mConfBeanTempList.get(i).sortRollBack(false);
                            }
                            if(mConfBeanTempList.size()>0){
                                // Sorted in place; the callback receives this same list object
                                // taken from the response.
                                Collections.sort(mConfBeanTempList);
                                mConfBeanTempList.get(0).setFirst(true);
                                for (int i = 1; i < mConfBeanTempList.size(); i++) {
                                    //比较当前item和上一个item所代表的时间
                                    if(TextUtils.isEqualsDay(mConfBeanTempList.get(i).getStart_time(),
                                            mConfBeanTempList.get(i - 1).getStart_time())){
                                        mConfBeanTempList.get(i).setFirst(false);
                                    }else{
                                        mConfBeanTempList.get(i).setFirst(true);
                                    }
                                }
                            }
                            // An "ok" response with no items still produces onNext with the empty
                            // list.
                            getOldConfListInterface.onNext(mConfBeanTempList);
                        }else{
                            getOldConfListInterface.onError(confListBean.getStatus());
                        }
                    }
                });
    }
    /**
     *删除会议
     */
    public void deleteConf(String token, String confId) {
        // The BaseBean reaches the callback whatever its status, so callers must check for success
        // themselves.
        ApiManager.getInstance().deleteConf(token, confId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        deleteConfInterface.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        deleteConfInterface.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        deleteConfInterface.onNext(baseBean);
                    }
                });
    }
}
