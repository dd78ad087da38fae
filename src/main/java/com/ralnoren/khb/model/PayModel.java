/*
 * Wraps five payment-related API requests, each started by one public method that subscribes to an
 * Rx Observable from ApiManager.getApiService() and hands the outcome to one of five callback
 * interfaces given to the constructor. Requests run on the IO scheduler, and every result or error
 * is delivered on the Android main thread, so callbacks may touch views. Any callback field may be
 * null, and then the outcome of its request is dropped. The prepay and plan calls also turn a
 * non-success status in the response body into an onError call carrying that status, so callers
 * see server rejections and transport failures through the same path.
 */
package com.ralnoren.khb.model;

import com.ralnoren.khb.api.ApiManager;
import com.ralnoren.khb.bean.pay.BasePlanListDetail;
import com.ralnoren.khb.bean.pay.PlanOrderDetail;
import com.ralnoren.khb.bean.pay.PrePayInfo;
import com.ralnoren.khb.bean.pay.VipPayBackInfo;
import com.ralnoren.khb.presenter.CommonInterfaceList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds no state besides the callbacks, so one instance may have several requests in flight at
 * once; each result arrives when its own request finishes, not necessarily in call order.
 */
public class PayModel {

    /**
     * Receives the outcome of getAliPayInfo; it is assigned in the constructor, and null means
     * that outcome is ignored.
     */
    CommonInterfaceList.GetAliPayInfoInterface getAliPayInfoInterface;
    CommonInterfaceList.GetWeChatPayInfoInterface getWeChatPayInfoInterface;
    CommonInterfaceList.GetPayBackInfoInterface getPayBackInfoInterface;
    CommonInterfaceList.GetPlanningListDetailInterface getPlanningListDetailInterface;
    CommonInterfaceList.GetPlanOrderDetailInterface getPlanOrderDetailInterface;

    public PayModel(CommonInterfaceList.GetAliPayInfoInterface getAliPayInfoInterface, CommonInterfaceList.GetWeChatPayInfoInterface getWeChatPayInfoInterface,
                    CommonInterfaceList.GetPayBackInfoInterface getPayBackInfoInterface, CommonInterfaceList.GetPlanningListDetailInterface getPlanningListDetailInterface, CommonInterfaceList.GetPlanOrderDetailInterface getPlanOrderDetailInterface) {
        this.getAliPayInfoInterface = getAliPayInfoInterface;
        this.getWeChatPayInfoInterface = getWeChatPayInfoInterface;
        this.getPayBackInfoInterface = getPayBackInfoInterface;
        this.getPlanningListDetailInterface = getPlanningListDetailInterface;
        this.getPlanOrderDetailInterface = getPlanOrderDetailInterface;
    }

    /**
     * Starts the Alipay prepay request and returns at once; the outcome reaches
     * getAliPayInfoInterface later on the main thread. The Subscription returned by subscribe is
     * not kept, so nothing here can cancel the request once started.
     */
    public void getAliPayInfo(String id,String token,String orderId,int type,int os){
        ApiManager.getApiService().getAlipayInfo(id,token,orderId,type,os)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PrePayInfo>() {
                    // Left empty: in RxJava 1 onCompleted follows onNext on success, and the
                    // result has already been forwarded there.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getAliPayInfoInterface != null) {
                            // e.toString() gives the exception class name, plus ": message" when a
                            // message exists, e.g. "java.io.IOException: timeout".
                            getAliPayInfoInterface.onError(e.toString());
                            // Unlike the other handlers in this class, the stack trace is printed
                            // only when a callback is set.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(PrePayInfo prePayInfo) {
                        if (getAliPayInfoInterface != null) {
                            // The literal comes first, so a null status does not throw and falls
                            // to the else branch. Example: status "ok" calls onNext with the whole
                            // body, "fail" calls onError("fail"), and null calls onError(null).
                            if ("ok".equals(prePayInfo.getStatus())) {
                                getAliPayInfoInterface.onNext(prePayInfo);
                            } else {
                                getAliPayInfoInterface.onError(prePayInfo.getStatus());
                            }
                        }
                    }
                });
    }
    /**
     * Same flow as getAliPayInfo against the WeChat endpoint, with the same five arguments in the
     * same order and the same "ok" status rule.
     */
    public void getWeChatPayInfo(String id,String token,String orderId,int type,int os){
        ApiManager.getApiService().getWeChatPayInfo(id,token,orderId,type,os)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PrePayInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getWeChatPayInfoInterface != null) {
                            getWeChatPayInfoInterface.onError(e.toString());
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(PrePayInfo prePayInfo) {
                        if (getWeChatPayInfoInterface != null) {
                            if ("ok".equals(prePayInfo.getStatus())) {
                                getWeChatPayInfoInterface.onNext(prePayInfo);
                            } else {
                                getWeChatPayInfoInterface.onError(prePayInfo.getStatus());
                            }
                        }
                    }
                });
    }
    /**
     * The pay-back result is forwarded without any status check, so the callback must inspect the
     * body itself.
     */
    public void getPayBackInfo(String orderId){
        ApiManager.getApiService().getPayBackInfo(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VipPayBackInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getPayBackInfoInterface != null) {
                            getPayBackInfoInterface.onError(e.toString());
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(VipPayBackInfo vipPayBackInfo) {
                        if (getPayBackInfoInterface != null) {
                            getPayBackInfoInterface.onNext(vipPayBackInfo);
                        }
                    }
                });
    }

    /**
     * Success is decided by the bean's isSuccess rather than a string compare; a failed body
     * reports its getStatus value through onError.
     */
    public void getPlanningListDetail(String id){
        ApiManager.getApiService().getPlanningListDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BasePlanListDetail>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getPlanningListDetailInterface != null) {
                            getPlanningListDetailInterface.onError(e.toString());
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(BasePlanListDetail basePlanListDetail) {
                        if (getPlanningListDetailInterface != null) {
                            if (basePlanListDetail.isSuccess()) {
                                getPlanningListDetailInterface.onNext(basePlanListDetail);
                            } else {
                                getPlanningListDetailInterface.onError(basePlanListDetail.getStatus());
                            }
                        }
                    }
                });
    }

    /**
     * Fetches one plan order by plan id and order id; it uses the same isSuccess rule as
     * getPlanningListDetail.
     */
    public void getPlanOrderDetail(String id,String orderId){
        ApiManager.getApiService().getPlanningOrderDetail(id,orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PlanOrderDetail>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getPlanOrderDetailInterface != null) {
                            getPlanOrderDetailInterface.onError(e.toString());
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(PlanOrderDetail planOrderDetail) {
                        if (getPlanOrderDetailInterface != null) {
                            if (planOrderDetail.isSuccess()) {
                                getPlanOrderDetailInterface.onNext(planOrderDetail);
                            } else {
                                getPlanOrderDetailInterface.onError(planOrderDetail.getStatus());
                            }
                        }
                    }
                });
    }
}
