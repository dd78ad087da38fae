/*
 * Collects marker callback interfaces that each fix CommonInterface's type parameter to one
 * response type and add no methods. Several share a type, such as PictureList, PrePayInfo,
 * LiveListBean or BaseBean, so only the separate interface names keep one request's callback from
 * being passed where another's is expected.
 */
package com.ralnoren.khb.presenter;

import com.ralnoren.khb.base.BaseBean;
import com.ralnoren.khb.bean.common.ListBean;
import com.ralnoren.khb.bean.common.PictureList;
import com.ralnoren.khb.bean.contact.H323DeviceBean;
import com.ralnoren.khb.bean.live.LiveDetailsBean;
import com.ralnoren.khb.bean.live.LiveListBean;
import com.ralnoren.khb.bean.pay.BasePlanListDetail;
import com.ralnoren.khb.bean.pay.PlanOrderDetail;
import com.ralnoren.khb.bean.pay.PrePayInfo;
import com.ralnoren.khb.bean.pay.VipPayBackInfo;

import okhttp3.ResponseBody;

/**
 * 公共接口
 */

public interface CommonInterfaceList {
    /**
     * Receives a BasePlanListDetail through onNext; like every interface here it inherits
     * onCompleted and onError unchanged.
     */
    interface GetPlanningListDetailInterface extends CommonInterface<BasePlanListDetail> {

    }
    //版本更新时顺结果
    interface IGetCheckVersion extends CommonInterface<ResponseBody> {

    }
    /**
     * Delivers a VipPayBackInfo result; failures come only as the error string passed to onError.
     */
    interface GetPayBackInfoInterface extends CommonInterface<VipPayBackInfo> {

    }


    /**
     * This interface and the next two all carry a PictureList and differ only by type name;
     * CommonPresenter gives each its own callback and its own view.
     */
    interface GetFindViewListInterface extends CommonInterface<PictureList> {

    }
    interface GetFindPictureListInterface extends CommonInterface<PictureList> {

    }
    interface GetConfPictureListInterface extends CommonInterface<PictureList> {

    }
    //计划详情
    interface GetPlanOrderDetailInterface extends CommonInterface<PlanOrderDetail> {

    }
    //微信支付
    interface GetWeChatPayInfoInterface extends CommonInterface<PrePayInfo> {

    }
    //支付宝支付
    interface GetAliPayInfoInterface extends CommonInterface<PrePayInfo> {

    }

    //获取H323设备列表
    interface GetH3232DeviceListInterface extends CommonInterface<ListBean<H323DeviceBean>> {

    }

    //添加H323设备
    interface AddH323DeviceInterface extends CommonInterface<BaseBean> {

    }

    //添加通讯录成员
    interface AddMemeberInterface extends CommonInterface<BaseBean> {

    }


    /**
     * One of three LiveListBean callbacks declared here, kept as a distinct type from the two that
     * follow.
     */
    interface GettestLiveListInterface extends CommonInterface<LiveListBean> {

    }

    //获取所有自己全部的直播
    interface GetAllLiveListInterface extends CommonInterface<LiveListBean> {

    }

    //获取直播列表
    interface GetLiveListBeanInterface extends CommonInterface<LiveListBean> {

    }

    //删除
    interface DeleteLiveInterface extends CommonInterface<BaseBean> {

    }

    //获取直播详情
    interface GetLiveDetailsInterface extends CommonInterface<LiveDetailsBean> {

    }

    //创建直播
    interface CreateLiveInterface extends CommonInterface<BaseBean> {

    }

    //修改
    interface EditLiveInterface extends CommonInterface<LiveDetailsBean> {

    }
}
