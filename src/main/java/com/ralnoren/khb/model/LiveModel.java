/*
 * Wraps the live-stream server requests for the presenter: each method calls ApiManager's API
 * service, runs the request on the RxJava IO scheduler and reports on the Android main thread to
 * one of seven callbacks passed to the constructor. Every subscriber checks its callback for null
 * and drops the result when none is set, leaves onCompleted empty, and turns any status other than
 * "ok" into onError with that status text. getLiveList chains three requests, merges their items
 * into one list, flags the items that open a new day group with setFirst, and returns the merged
 * list in a newly built LiveListBean.
 */
package com.ralnoren.khb.model;

import com.ralnoren.khb.api.ApiManager;
import com.ralnoren.khb.base.BaseBean;
import com.ralnoren.khb.bean.live.LiveBean;
import com.ralnoren.khb.bean.live.LiveDetailsBean;
import com.ralnoren.khb.bean.live.LiveListBean;
import com.ralnoren.khb.presenter.CommonInterfaceList;
import com.ralnoren.khb.utils.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Keeps only the callbacks; the list merged by getLiveList is local to each call, so calls do not
 * share result data.
 */
public class LiveModel {

    /**
     * Set once by the constructor; any of them may be null, in which case the matching request
     * still runs but its result is dropped.
     */
    private CommonInterfaceList.GetLiveListBeanInterface mGetLiveListBeanInterface;
    private CommonInterfaceList.CreateLiveInterface mCreateLiveInterface;
    private CommonInterfaceList.EditLiveInterface mEditLiveInterface;
    private CommonInterfaceList.GetLiveDetailsInterface mGetLiveDetailsInterface;
    private CommonInterfaceList.DeleteLiveInterface mDeleteLiveInterface;
    private CommonInterfaceList.GetAllLiveListInterface mGetAllLiveListInterface;
    private CommonInterfaceList.GettestLiveListInterface mGettestLiveListInterface;

    public LiveModel(CommonInterfaceList.GetLiveListBeanInterface iGetLiveListSuccess,
                     CommonInterfaceList.CreateLiveInterface iCreateLiveInterface,
                     CommonInterfaceList.EditLiveInterface iEditLiveInterface,
                     CommonInterfaceList.GetLiveDetailsInterface getLiveDetailsBeanInterface,
                     CommonInterfaceList.DeleteLiveInterface mDeleteLiveInterface,
                     CommonInterfaceList.GetAllLiveListInterface iGetAllLiveListInterface,
                     CommonInterfaceList.GettestLiveListInterface iGettestLiveListInterface
    ) {
        this.mGetLiveListBeanInterface = iGetLiveListSuccess;
        this.mCreateLiveInterface = iCreateLiveInterface;
        this.mEditLiveInterface = iEditLiveInterface;
        this.mGetLiveDetailsInterface = getLiveDetailsBeanInterface;
        // The parameter has the same name as the field, so the this qualifier is what makes this
        // assignment reach the field.
        this.mDeleteLiveInterface = mDeleteLiveInterface;
        this.mGetAllLiveListInterface = iGetAllLiveListInterface;
        this.mGettestLiveListInterface = iGettestLiveListInterface;
    }

    /**
     * Fetches page 0 with a page size of 1024 three times, with last values 2, 5 and 1 in that
     * order, and hands all the items to the callback as one list.
     */
    public void getLiveList(String mToken) {
        // Shared by the two flatMap steps and the final subscriber, which run one after another as
        // each response arrives.
        final List<LiveBean> liveBeans = new ArrayList<>();
        ApiManager.getApiService().getLiveList(mToken, "list", 0, 1024, 2)
                .flatMap(new Func1<LiveListBean, Observable<LiveListBean>>() {
                    @Override
                    public Observable<LiveListBean> call(LiveListBean liveListBean) {
                        // A batch is appended unsorted with only its first item flagged; a null or
                        // empty list adds nothing and the chain still continues.
                        if (liveListBean.getList() != null && liveListBean.getList().size() > 0) {
                            liveListBean.getList().get(0).setFirst(true);
                            liveBeans.addAll(liveListBean.getList());
                        }
                        // Returning the next request chains the calls, so only the third response
                        // reaches onNext below.
                        return ApiManager.getApiService().getLiveList(mToken, "list", 0, 1024, 5);
                    }
                }).flatMap(new Func1<LiveListBean, Observable<LiveListBean>>() {
            @Override
            public Observable<LiveListBean> call(LiveListBean liveListBean) {
                if (liveListBean.getList() != null && liveListBean.getList().size() > 0) {
                    liveListBean.getList().get(0).setFirst(true);
                    liveBeans.addAll(liveListBean.getList());
                }
                return ApiManager.getApiService().getLiveList(mToken, "list", 0, 1024, 1);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LiveListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure in any of the three requests ends up here, and items already
                        // merged are not delivered.
                        if (mGetLiveListBeanInterface != null) {
                            mGetLiveListBeanInterface.onError(e.toString());
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(LiveListBean liveListRes) {
                        if (mGetLiveListBeanInterface != null) {
                            // Only the third response's status decides success; the earlier
                            // batches were merged regardless of theirs.
                            if (liveListRes.getStatus().equals("ok")) {
                                List<LiveBean> mLiveBeanTempList = liveListRes.getList() != null
                                        ? liveListRes.getList() : new ArrayList<LiveBean>();
                                // A missing list is treated as empty, as in the earlier steps.
                                // It is sorted in place with LiveBean's compareTo.
                                Collections.sort(mLiveBeanTempList);
                                // The first sorted item is always flagged and each later one is
                                // flagged unless isEqualsDay returns true for its start time and
                                // the previous item's; start times a, b, c with isEqualsDay(b, a)
                                // true and isEqualsDay(c, b) false give true, false, true.
                                for (int i = 0; i < mLiveBeanTempList.size(); i++) {
                                    if (i == 0) {
                                        mLiveBeanTempList.get(0).setFirst(true);
                                    } else {
                                        //比较当前item和上一个item所代表的时间
                                        if (TextUtils.isEqualsDay(mLiveBeanTempList.get(i).getStart_time(),
                                                mLiveBeanTempList.get(i - 1).getStart_time())) {
                                            mLiveBeanTempList.get(i).setFirst(false);
                                        } else {
                                            mLiveBeanTempList.get(i).setFirst(true);
                                        }
                                    }
                                }
                                // The sorted third batch goes after the batches from the requests
                                // with 2 and 5.
                                liveBeans.addAll(mLiveBeanTempList);
                                // A new bean is built so the callback gets the merged list and not
                                // only the third response; its status is "ok" because that
                                // response passed the check.
                                LiveListBean liveListResponse = new LiveListBean();
                                liveListResponse.setStatus("ok");
                                liveListResponse.setList(liveBeans);
                                mGetLiveListBeanInterface.onNext(liveListResponse);
                            } else {
                                mGetLiveListBeanInterface.onError(liveListRes.getStatus());
                            }
                        }
                    }
                });
    }

    /**
     * The params map goes to the API service as given; no keys are added or checked here.
     */
    public void createLive(String token, Map<String, String> params) {
        ApiManager.getApiService().createLive(token, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error reaches a callback only when one is set, but the stack trace
                        // is printed in either case.
                        if (mCreateLiveInterface != null) {
                            mCreateLiveInterface.onError(e.toString());
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(BaseBean liveBeanRes) {
                        if (mCreateLiveInterface != null) {
                            // The constant-first comparison sends a null status to onError instead
                            // of throwing.
                            if ("ok".equals(liveBeanRes.getStatus())) {
                                mCreateLiveInterface.onNext(liveBeanRes);
                            } else {
                                mCreateLiveInterface.onError(liveBeanRes.getStatus());
                            }
                        }
                    }
                });
    }

    public void editLive(String token, String id, Map<String, String> params) {
        // Sends the id and params map to the API service; the reply is a LiveDetailsBean,
        // delivered to onNext only when its status is "ok".
        ApiManager.getApiService().editLive(token, id, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LiveDetailsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mEditLiveInterface != null) {
                            mEditLiveInterface.onError(e.toString());
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(LiveDetailsBean liveBeanRes) {
                        if (mEditLiveInterface != null) {
                            if ("ok".equals(liveBeanRes.getStatus())) {
                                mEditLiveInterface.onNext(liveBeanRes);
                            } else {
                                mEditLiveInterface.onError(liveBeanRes.getStatus());
                            }
                        }
                    }
                });
    }

    public void getLiveDetails(String token, String id) {
        // Same flow as editLive: the details bean reaches onNext only with status "ok", otherwise
        // its status becomes the error text.
        ApiManager.getApiService().getLiveDetails(token, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LiveDetailsBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mGetLiveDetailsInterface != null) {
                            mGetLiveDetailsInterface.onError(e.toString());
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(LiveDetailsBean liveDetailBeanRes) {
                        if (mGetLiveDetailsInterface != null) {
                            if ("ok".equals(liveDetailBeanRes.getStatus())) {
                                mGetLiveDetailsInterface.onNext(liveDetailBeanRes);
                            } else {
                                mGetLiveDetailsInterface.onError(liveDetailBeanRes.getStatus());
                            }
                        }
                    }
                });
    }

    public void deleteLive(String token, String streamId) {
        // The delete is keyed by the stream id, and the BaseBean reply must have status "ok" to
        // reach onNext.
        ApiManager.getApiService().deleteLive(token, streamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mDeleteLiveInterface != null) {
                            mDeleteLiveInterface.onError(e.toString());
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(BaseBean liveBaseBean) {
                        if (mDeleteLiveInterface != null) {
                            if ("ok".equals(liveBaseBean.getStatus())) {
                                mDeleteLiveInterface.onNext(liveBaseBean);
                            } else {
                                mDeleteLiveInterface.onError(liveBaseBean.getStatus());
                            }
                        }
                    }
                });
    }

    public void getAllLiveList(String token) {
        // Unlike getLiveList, this delivers the server's LiveListBean unchanged, with no sorting
        // and no setFirst flags.
        ApiManager.getApiService().getAllLiveList(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LiveListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mGetAllLiveListInterface != null) {
                            mGetAllLiveListInterface.onError(e.toString());
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(LiveListBean liveBeanRes) {
                        if (mGetAllLiveListInterface != null) {
                            if ("ok".equals(liveBeanRes.getStatus())) {
                                mGetAllLiveListInterface.onNext(liveBeanRes);
                            } else {
                                mGetAllLiveListInterface.onError(liveBeanRes.getStatus());
                            }
                        }
                    }
                });
    }

    public void gettestLiveList(String token) {
        // Same handling as getAllLiveList: the LiveListBean is passed through unsorted when its
        // status is "ok".
        ApiManager.getApiService().gettestLiveList(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LiveListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mGettestLiveListInterface != null){
                            mGettestLiveListInterface.onError(e.toString());
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(LiveListBean liveListBean) {
                        if (mGettestLiveListInterface != null){
                            if ("ok".equals(liveListBean.getStatus())){
                                mGettestLiveListInterface.onNext(liveListBean);
                            }else {
                                mGettestLiveListInterface.onError(liveListBean.getStatus());
                            }

                        }
                    }
                });
    }
}
