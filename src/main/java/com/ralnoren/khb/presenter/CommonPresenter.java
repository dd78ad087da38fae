/*
 * Connects one view to CommonModel's shared requests for server lists, picture lists and a version
 * check. The constructor tests the given view against seven view sub-interfaces and stores it in
 * each matching field. It then builds the model with seven callback objects held in fields. Each
 * callback forwards onNext to the matching view's success method and onError to that view's
 * onError, does nothing when the view field is null, and ignores onCompleted. The public methods
 * only delegate to the model, so results come back solely through those callbacks.
 */
package com.ralnoren.khb.presenter;

import com.ralnoren.khb.bean.common.PictureList;
import com.ralnoren.khb.bean.common.ServerListBean;
import com.ralnoren.khb.model.CommonModel;
import com.ralnoren.khb.view.common.BaseCommonView;
import com.ralnoren.khb.view.common.GetCheckVersionView;
import com.ralnoren.khb.view.common.GetConfPictureListView;
import com.ralnoren.khb.view.common.GetFindPictureListView;
import com.ralnoren.khb.view.common.GetFindViewListView;
import com.ralnoren.khb.view.common.GetSeedingServerListView;
import com.ralnoren.khb.view.common.GetServerListView;
import com.ralnoren.khb.view.common.GetVideoServeristView;

import okhttp3.ResponseBody;

/**
 * 公共的Presenter
 */

public class CommonPresenter {


    /**
     * Each view field holds the constructor's argument cast to one sub-interface, or stays null
     * when the argument does not implement it; the callbacks read these fields at call time.
     */
    private GetServerListView mGetServerListView;
    private GetSeedingServerListView getSeedingServerListView;
    private GetConfPictureListView mGetConfPictureListView;
    private GetFindPictureListView mGetFindPictureListView;
    private GetFindViewListView mGetFindViewListView;
    private GetVideoServeristView mGetVideoServeristView;
    private GetCheckVersionView getCheckVersionView;

    /**
     * Created in the constructor and wired to the callback fields below; every public request
     * method delegates to it.
     */
    private CommonModel mCommonModel;

    /**
     * A view that implements several sub-interfaces receives every matching result, and one that
     * implements none still gets a working presenter whose callbacks forward nothing. For example,
     * a view implementing only GetServerListView leaves the other six fields null, so
     * getFindViewList results are dropped.
     */
    public CommonPresenter(BaseCommonView baseCommonView) {
        if (baseCommonView instanceof GetServerListView) {
            mGetServerListView = (GetServerListView) baseCommonView;
        }
        if (baseCommonView instanceof GetSeedingServerListView) {
            getSeedingServerListView = (GetSeedingServerListView) baseCommonView;
        }
        if (baseCommonView instanceof GetConfPictureListView) {
            mGetConfPictureListView = (GetConfPictureListView) baseCommonView;
        }
        if (baseCommonView instanceof GetFindPictureListView) {
            mGetFindPictureListView = (GetFindPictureListView) baseCommonView;
        }
        if (baseCommonView instanceof GetFindViewListView) {
            mGetFindViewListView = (GetFindViewListView) baseCommonView;
        }
        if (baseCommonView instanceof GetVideoServeristView) {
            mGetVideoServeristView = (GetVideoServeristView) baseCommonView;
        }

        if (baseCommonView instanceof GetCheckVersionView) {
            getCheckVersionView = (GetCheckVersionView) baseCommonView;
        }
        // The callback fields passed here are already set, because Java runs instance field
        // initializers before the constructor body even though they appear later in the class; the
        // argument order must match CommonModel's constructor.
        mCommonModel = new CommonModel(mGetServerListInterface, getConfPictureListInterface, getFindViewListInterface, getFindPictureListInterface, getSeedingServerListInterface, getVideoServeristInterface,iGetCheckVersion);
    }

    /**
     * 获取服务器地址
     */
    public void getServerList(String serial) {
        // Only starts the request; the outcome arrives later through mGetServerListInterface to
        // GetServerListView.
        mCommonModel.getServerList(serial);
    }

    public void getSeedingServerList(String serial) {
        mCommonModel.getSeedingServerList(serial);
    }

    public void getConfPictureList(String accessToken) {
        mCommonModel.getConfPictureList(accessToken);
    }

    public void getFindViewList(String accessToken) {
        mCommonModel.getFindViewList(accessToken);
    }

    public void getFindPictureList(String accessToken) {
        mCommonModel.getFindPictureList(accessToken);
    }

    /**
     * Delegates to the model's getVideoServerList; results reach GetVideoServeristView through
     * getVideoServeristInterface.
     */
    public void getVideoServerist() {
        mCommonModel.getVideoServerList();
    }

    /**
     * Sends the version code to the model; the reply comes back as an unparsed ResponseBody
     * through iGetCheckVersion.
     */
    public void getiGetCheckVersion(String vCode) {
        mCommonModel.getCheckVersion(vCode);
    }

    /**
     * Forwards a server list to the view's success method; onCompleted is left empty, so the view
     * learns of success only from onNext.
     */
    private GetServerListInterface mGetServerListInterface = new GetServerListInterface() {
        @Override
        public void onNext(ServerListBean listBean) {
            if (mGetServerListView != null) {
                mGetServerListView.onGetServerListSuccess(listBean);
            }
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(String error) {
            if (mGetServerListView != null) {
                mGetServerListView.onError(error);
            }
        }
    };

    /**
     * Follows the same forwarding pattern as the server-list callback, but targets the seeding
     * view and its onGetSeedingServerListSuccess.
     */
    private GetSeedingServerListInterface getSeedingServerListInterface = new GetSeedingServerListInterface() {
        @Override
        public void onNext(ServerListBean listBean) {
            if (getSeedingServerListView != null) {
                getSeedingServerListView.onGetSeedingServerListSuccess(listBean);
            }
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(String error) {
            if (getSeedingServerListView != null) {
                getSeedingServerListView.onError(error);
            }
        }
    };
    /**
     * Passes the conference picture list through unchanged; no status field is inspected, unlike
     * the callbacks in ConfGroupPresenter.
     */
    private CommonInterfaceList.GetConfPictureListInterface getConfPictureListInterface = new CommonInterfaceList.GetConfPictureListInterface() {
        @Override
        public void onNext(PictureList listBean) {
            if (mGetConfPictureListView != null) {
                mGetConfPictureListView.onGetConfPictureListSuccess(listBean);
            }
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(String error) {
            if (mGetConfPictureListView != null) {
                mGetConfPictureListView.onError(error);
            }
        }
    };

    /**
     * 版本升级顺结果
     */
    private CommonInterfaceList.IGetCheckVersion iGetCheckVersion = new CommonInterfaceList.IGetCheckVersion() {

        @Override
        public void onError(String error) {
            if (getCheckVersionView != null) {
                getCheckVersionView.onError(error);
            }
        }

        @Override
        public void onNext(ResponseBody responseBody) {
            // The body is handed over unread, so reading and closing it is left to the view.
            if (getCheckVersionView != null) {
                getCheckVersionView.onSuccess(responseBody);
            }
        }

        @Override
        public void onCompleted() {

        }
    };
    private CommonInterfaceList.GetFindViewListInterface getFindViewListInterface = new CommonInterfaceList.GetFindViewListInterface() {
        @Override
        public void onNext(PictureList listBean) {
            if (mGetFindViewListView != null) {
                mGetFindViewListView.onGetFindViewListSuccess(listBean);
            }
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(String error) {
            if (mGetFindViewListView != null) {
                mGetFindViewListView.onError(error);
            }
        }
    };

    private CommonInterfaceList.GetFindPictureListInterface getFindPictureListInterface = new CommonInterfaceList.GetFindPictureListInterface() {
        @Override
        public void onNext(PictureList listBean) {
            if (mGetFindPictureListView != null) {
                // The success method here is named onGetFindPictureListView, unlike the
                // Success-suffixed names on the other views.
                mGetFindPictureListView.onGetFindPictureListView(listBean);
            }
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(String error) {
            if (mGetFindPictureListView != null) {
                mGetFindPictureListView.onError(error);
            }
        }
    };

    private GetVideoServeristInterface getVideoServeristInterface = new GetVideoServeristInterface() {
        @Override
        public void onNext(ServerListBean listBean) {
            if (mGetVideoServeristView != null) {
                mGetVideoServeristView.onGetVideoServeristSuccess(listBean);
            }
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(String error) {
            if (mGetVideoServeristView != null) {
                mGetVideoServeristView.onError(error);
            }
        }
    };

    /**
     * These three interfaces share ServerListBean yet are distinct types, so each callback field
     * can only be the one declared for its own request.
     */
    public interface GetServerListInterface extends CommonInterface<ServerListBean> {

    }

    public interface GetSeedingServerListInterface extends CommonInterface<ServerListBean> {

    }
    public interface GetVideoServeristInterface extends CommonInterface<ServerListBean> {

    }
}
