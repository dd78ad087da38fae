/*
 * Links payment screens to PayModel. Public methods pass order and payment parameters to the
 * model, and five callbacks route each result back to whichever of five view interfaces the
 * supplied view implements. Views are matched once in the constructor; references for interfaces
 * the view lacks stay null, and each callback skips the view in that case. Results pass through
 * unchanged with no status check, and completion is ignored.
 */
package com.ralnoren.khb.presenter;

import com.ralnoren.khb.bean.pay.BasePlanListDetail;
import com.ralnoren.khb.bean.pay.PlanOrderDetail;
import com.ralnoren.khb.bean.pay.PrePayInfo;
import com.ralnoren.khb.bean.pay.VipPayBackInfo;
import com.ralnoren.khb.model.PayModel;
import com.ralnoren.khb.view.pay.AliPayInfoView;
import com.ralnoren.khb.view.pay.BasePayView;
import com.ralnoren.khb.view.pay.GetPlanOrderDetailView;
import com.ralnoren.khb.view.pay.GetPlanningListDetailView;
import com.ralnoren.khb.view.pay.PayBackView;
import com.ralnoren.khb.view.pay.WeChatPayInfoView;

public class PayPresenter {

    /**
     * Receives the five callbacks at construction and is the only way requests leave this class.
     */
    private PayModel mPayModel;
    private AliPayInfoView aliPayInfoView;
    private WeChatPayInfoView weChatPayInfoView;
    private PayBackView payBackView;
    private GetPlanningListDetailView getPlanningListDetailView;
    private GetPlanOrderDetailView getPlanOrderDetailView;

    /**
     * Each instanceof test is independent, so one view implementing several payment interfaces has
     * every matching field set, not just the first.
     */
    public PayPresenter(BasePayView view) {
        if (view instanceof AliPayInfoView) {
            aliPayInfoView = (AliPayInfoView) view;
        }
        if (view instanceof WeChatPayInfoView) {
            weChatPayInfoView = (WeChatPayInfoView) view;
        }
        if (view instanceof PayBackView) {
            payBackView = (PayBackView) view;
        }
        if (view instanceof GetPlanningListDetailView) {
            getPlanningListDetailView = (GetPlanningListDetailView) view;
        }
        if (view instanceof GetPlanOrderDetailView) {
            getPlanOrderDetailView = (GetPlanOrderDetailView) view;
        }
        // The callback fields are instance initializers and run before this constructor body, so
        // all five arguments are already built when the model receives them.
        mPayModel = new PayModel(getAliPayInfoInterface, getWeChatPayInfoInterface, getPayBackInfoInterface, getPlanningListDetailInterface,getPlanOrderDetailInterface);
    }

    /**
     * The Alipay and WeChat requests take identical arguments. They differ only in which model
     * method and callback they use, and each delivers a PrePayInfo to its own success method.
     */
    public void getAliPayInfo(String token, String title, String body, int plan_id,int totalFee) {
        mPayModel.getAliPayInfo(token, title, body, plan_id,totalFee);
    }

    public void getWeChatPayInfo(String token, String title, String body, int plan_id,int totalFee) {
        mPayModel.getWeChatPayInfo(token, title, body, plan_id,totalFee);
    }

    /**
     * Needs no token, unlike the two prepay requests. The result comes back as a VipPayBackInfo
     * through getPayBackInfoInterface.
     */
    public void getPayBackInfo(String out_trade_no) {
        mPayModel.getPayBackInfo(out_trade_no);
    }

    public void getPlanningListDetail(String id) {
        mPayModel.getPlanningListDetail(id);
    }
    /**
     * The result arrives as a PlanOrderDetail and reaches getPlanOrderDetailView.onSuccess.
     */
    public void getPlanOrderDetail(String plan_id, String id) {
        mPayModel.getPlanOrderDetail(plan_id,id);
    }

    /**
     * Every callback below follows one pattern: onError and onNext forward to a single view field
     * if it is set, and otherwise the result is discarded.
     */
    CommonInterfaceList.GetAliPayInfoInterface getAliPayInfoInterface = new CommonInterfaceList.GetAliPayInfoInterface() {
        @Override
        public void onError(String message) {
            if (aliPayInfoView != null) {
                aliPayInfoView.onError(message);
            }
        }

        @Override
        public void onNext(PrePayInfo prePayInfo) {
            if (aliPayInfoView != null) {
                aliPayInfoView.onAliPayInfoSuccess(prePayInfo);
            }
        }

        @Override
        public void onCompleted() {

        }
    };

    CommonInterfaceList.GetWeChatPayInfoInterface getWeChatPayInfoInterface = new CommonInterfaceList.GetWeChatPayInfoInterface() {
        @Override
        public void onError(String message) {
            if (weChatPayInfoView != null) {
                weChatPayInfoView.onError(message);
            }
        }

        @Override
        public void onNext(PrePayInfo prePayInfo) {
            if (weChatPayInfoView != null) {
                weChatPayInfoView.onWeChatPayInfoSuccess(prePayInfo);
            }
        }

        @Override
        public void onCompleted() {

        }
    };

    CommonInterfaceList.GetPayBackInfoInterface getPayBackInfoInterface = new CommonInterfaceList.GetPayBackInfoInterface() {
        @Override
        public void onError(String message) {
            if (payBackView != null) {
                payBackView.onError(message);
            }
        }

        @Override
        public void onNext(VipPayBackInfo payBackInfo) {
            if (payBackView != null) {
                payBackView.onPayBackSuccess(payBackInfo);
            }
        }

        @Override
        public void onCompleted() {

        }
    };

    /**
     * Both detail views expose a method named onSuccess but take different bean types, so the
     * interface type, not the method name, decides which result a view receives.
     */
    CommonInterfaceList.GetPlanningListDetailInterface getPlanningListDetailInterface = new CommonInterfaceList.GetPlanningListDetailInterface() {
        @Override
        public void onError(String message) {
            if (getPlanningListDetailView != null) {
                getPlanningListDetailView.onError(message);
            }
        }

        @Override
        public void onNext(BasePlanListDetail planListDetail) {
            if (getPlanningListDetailView != null) {
                getPlanningListDetailView.onSuccess(planListDetail);
            }
        }

        @Override
        public void onCompleted() {

        }
    };

    CommonInterfaceList.GetPlanOrderDetailInterface getPlanOrderDetailInterface = new CommonInterfaceList.GetPlanOrderDetailInterface() {
        @Override
        public void onError(String message) {
            if (getPlanOrderDetailView != null) {
                getPlanOrderDetailView.onError(message);
            }
        }

        @Override
        public void onNext(PlanOrderDetail planOrderDetail) {
            if (getPlanOrderDetailView != null) {
                getPlanOrderDetailView.onSuccess(planOrderDetail);
            }
        }

        @Override
        public void onCompleted() {

        }
    };
}
