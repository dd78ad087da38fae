/*
 * Connects a live-related screen to LiveModel. Each public method forwards its token and arguments
 * to the model. The model reports back through one of seven callback objects, and each callback
 * relays the error or result to the matching view interface. The constructor checks which of those
 * interfaces the single passed-in view implements and keeps a typed reference for each match,
 * leaving the rest null. Every callback checks its reference before using it, so results for an
 * operation the view does not implement are dropped. No callback does anything on completion.
 */
package com.ralnoren.khb.presenter;

import com.ralnoren.khb.base.BaseBean;
import com.ralnoren.khb.bean.live.LiveDetailsBean;
import com.ralnoren.khb.bean.live.LiveListBean;
import com.ralnoren.khb.model.LiveModel;
import com.ralnoren.khb.view.live.BaseLiveView;
import com.ralnoren.khb.view.live.CreateLiveView;
import com.ralnoren.khb.view.live.DeleteLiveView;
import com.ralnoren.khb.view.live.EditLiveView;
import com.ralnoren.khb.view.live.GetAllLiveListView;
import com.ralnoren.khb.view.live.GetLiveDetailsView;
import com.ralnoren.khb.view.live.GetLiveListBeanView;
import com.ralnoren.khb.view.live.GettestLiveListView;

import java.util.Map;

public class LivePresenter {

    /**
     * Created once in the constructor with all seven callbacks. It is the only path from this
     * presenter to the data layer.
     */
    private LiveModel mLiveModel;

    /**
     * This field and the six below are the same view object seen through different interfaces. Any
     * field whose interface the view lacks stays null for the presenter's lifetime.
     */
    private GetLiveListBeanView mGetLiveListBeanView;

    private CreateLiveView mCreateLiveView;

    private EditLiveView mEditLiveView;

    private GetLiveDetailsView mGetLiveDetailsView;

    private DeleteLiveView mDeleteLiveView;

    private GetAllLiveListView mGetAllLiveListView;

    private GettestLiveListView mGettestLiveListView;

    /**
     * The checks are independent rather than else-if, so a view that implements several interfaces
     * gets every matching field set. For example, a screen that both lists and deletes lives
     * receives both list and delete results.
     */
    public LivePresenter(BaseLiveView view) {

        if (view instanceof GetLiveListBeanView) {
            mGetLiveListBeanView = (GetLiveListBeanView) view;
        }
        if (view instanceof CreateLiveView) {
            mCreateLiveView = (CreateLiveView) view;
        }
        if (view instanceof DeleteLiveView) {
            mDeleteLiveView = (DeleteLiveView) view;
        }
        if (view instanceof EditLiveView) {
            mEditLiveView = (EditLiveView) view;
        }
        if (view instanceof GetAllLiveListView) {
            mGetAllLiveListView = (GetAllLiveListView) view;
        }
        if (view instanceof GetLiveDetailsView) {
            mGetLiveDetailsView = (GetLiveDetailsView) view;
        }
        if (view instanceof GettestLiveListView) {
            mGettestLiveListView = (GettestLiveListView) view;
        }

        // The callback fields are declared further down but are instance initializers, which Java
        // runs before this constructor body, so none of the seven arguments is null here.
        mLiveModel = new LiveModel(mGetLiveListBeanInterface,mCreateLiveInterface,mEditLiveInterface,mGetLiveDetailsInterface,mDeleteLiveInterface,mGetAllLiveListInterface,mGettestLiveListInterface);

    }

    /**
     * Only starts the request. The result comes back through mGetLiveListBeanInterface and reaches
     * the view as onGetLiveListSuccess or onError.
     */
    public void getLiveListBeanView(String token) {
        mLiveModel.getLiveList(token);
    }

    /**
     * The map goes to the model unchanged, so the model decides which keys matter. Success comes
     * back as a plain BaseBean through mCreateLiveInterface.
     */
    public void createLive(String token, Map<String, String> map) {
        mLiveModel.createLive(token,map);
    }

    /**
     * Unlike create, a successful edit reports a LiveDetailsBean, which is delivered to
     * onEditLiveSuccess.
     */
    public void editLive(String token, String id, Map<String, String> map) {
        mLiveModel.editLive(token,id, map);
    }

    public void getLiveDetails(String token, String id) {
        mLiveModel.getLiveDetails(token,id);
    }

    /**
     * A successful delete comes back as a BaseBean through mDeleteLiveInterface.
     */
    public void deleteLive(String token, String id) {
        mLiveModel.deleteLive(token,id);
    }

    /**
     * Results use a different callback and view method from getLiveListBeanView, even though both
     * deliver a LiveListBean, so a view gets only the list results whose interface it implements.
     */
    public void getAllLiveList( String token) {
        mLiveModel.getAllLiveList(token);
    }

    public void gettestLiveList( String token) {
        mLiveModel.gettestLiveList(token);
    }

     /**
      * Relays list results. onNext passes the bean through without looking at its status, so any
      * status check is left to the view.
      */
     private CommonInterfaceList.GetLiveListBeanInterface mGetLiveListBeanInterface =new CommonInterfaceList.GetLiveListBeanInterface() {
         @Override
         public void onError(String message) {
             if (mGetLiveListBeanView != null) {
                 mGetLiveListBeanView.onError(message);
             }

         }

         @Override
         public void onNext(LiveListBean managerPlanListBean) {
             if (mGetLiveListBeanView !=  null) {
                 mGetLiveListBeanView.onGetLiveListSuccess(managerPlanListBean);
             }

         }

         // Completion is not forwarded to the view. The same holds for every callback in this
         // class.
         @Override
         public void onCompleted() {

         }
     };

    private CommonInterfaceList.CreateLiveInterface mCreateLiveInterface =new CommonInterfaceList.CreateLiveInterface() {
        @Override
        public void onError(String message) {
            if (mCreateLiveView != null) {
                mCreateLiveView.onError(message);
            }
        }

        @Override
        public void onNext(BaseBean baseBean) {
            if (mCreateLiveView !=  null) {
                mCreateLiveView.onCreateLiveSuccess(baseBean);
            }

        }

        @Override
        public void onCompleted() {

        }

    };

    /**
     * onNext carries a LiveDetailsBean rather than a BaseBean, matching what editLive reports on
     * success.
     */
    private CommonInterfaceList.EditLiveInterface mEditLiveInterface =new CommonInterfaceList.EditLiveInterface() {
        @Override
        public void onError(String message) {
            if (mEditLiveView != null) {
                mEditLiveView.onError(message);
            }
        }

        @Override
        public void onNext(LiveDetailsBean liveDetailsBean) {
            if (mEditLiveView !=  null) {
                mEditLiveView.onEditLiveSuccess(liveDetailsBean);
            }

        }

        @Override
        public void onCompleted() {

        }

    };

    private CommonInterfaceList.GetLiveDetailsInterface mGetLiveDetailsInterface =new CommonInterfaceList.GetLiveDetailsInterface() {
        @Override
        public void onError(String message) {
            if (mGetLiveDetailsView != null) {
                mGetLiveDetailsView.onError(message);
            }
        }

        @Override
        public void onNext(LiveDetailsBean liveDetailsBean) {
            if (mGetLiveDetailsView !=  null) {
                mGetLiveDetailsView.onGetLiveDetailsSuccess(liveDetailsBean);
            }

        }

        @Override
        public void onCompleted() {

        }

    };

    private CommonInterfaceList.DeleteLiveInterface mDeleteLiveInterface =new CommonInterfaceList.DeleteLiveInterface() {
        @Override
        public void onError(String message) {
            if (mDeleteLiveView != null) {
                mDeleteLiveView.onError(message);
            }
        }

        @Override
        public void onNext(BaseBean baseBean) {
            if (mDeleteLiveView !=  null) {
                mDeleteLiveView.onDeleteLiveSuccess(baseBean);
            }

        }

        @Override
        public void onCompleted() {

        }

    };

    /**
     * This callback and the one below both receive a LiveListBean but feed separate view fields,
     * so one view can tell the two lists apart by which success method is called.
     */
    private CommonInterfaceList.GetAllLiveListInterface mGetAllLiveListInterface =new CommonInterfaceList.GetAllLiveListInterface() {
        @Override
        public void onError(String message) {
            if (mGetAllLiveListView != null) {
                mGetAllLiveListView.onError(message);
            }
        }

        @Override
        public void onNext(LiveListBean liveListBean) {
            if (mGetAllLiveListView !=  null) {
                mGetAllLiveListView.onGetAllLiveListSuccess(liveListBean);
            }

        }

        @Override
        public void onCompleted() {

        }

    };


    private CommonInterfaceList.GettestLiveListInterface mGettestLiveListInterface =new CommonInterfaceList.GettestLiveListInterface() {
        @Override
        public void onError(String message) {
            if (mGettestLiveListView != null) {
                mGettestLiveListView.onError(message);
            }
        }

        @Override
        public void onNext(LiveListBean liveListBean) {
            if (mGettestLiveListView !=  null) {
                mGettestLiveListView.onGettestLiveListSuccess(liveListBean);
            }

        }

        @Override
        public void onCompleted() {

        }

    };

}
