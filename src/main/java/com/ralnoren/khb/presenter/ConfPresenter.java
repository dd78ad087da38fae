/*
 * Routes conference requests from one view to a ConfModel and sends the model's answers back to
 * that view. The constructor checks which view interfaces the given object implements and keeps a
 * typed reference for each match. It then builds the model with ten callback objects. Each public
 * method passes its arguments to the model unchanged, and results come back through the matching
 * callback's onNext or onError rather than as return values. Each callback forwards only to its
 * own view field and drops the result when that field is null, so one presenter serves any screen
 * that implements just a few of the view interfaces.
 */
package com.ralnoren.khb.presenter;

import com.ralnoren.khb.base.BaseBean;
import com.ralnoren.khb.bean.common.CidBean;
import com.ralnoren.khb.bean.common.ConfBean;
import com.ralnoren.khb.bean.common.DefaultConfConfigBean;
import com.ralnoren.khb.model.ConfModel;
import com.ralnoren.khb.view.conf.BaseConfView;
import com.ralnoren.khb.view.conf.CreateConfView;
import com.ralnoren.khb.view.conf.DeleteConfView;
import com.ralnoren.khb.view.conf.EditConfView;
import com.ralnoren.khb.view.conf.EditDefaultConfConfigView;
import com.ralnoren.khb.view.conf.EditSelfConfInfoView;
import com.ralnoren.khb.view.conf.GetConfInfoView;
import com.ralnoren.khb.view.conf.GetConfListView;
import com.ralnoren.khb.view.conf.GetDefaultConfConfigView;
import com.ralnoren.khb.view.conf.GetOldConfListView;
import com.ralnoren.khb.view.conf.GetSelfConfInfoView;

import java.util.List;

public class ConfPresenter {

    /**
     * Built once in the constructor and never replaced; every request method goes through it, and
     * it holds the callbacks that lead back to this presenter.
     */
    private final ConfModel mConfModel;

    /**
     * Each view field stays null unless the constructor's argument implements that interface; the
     * callbacks null-check these before use, so results for an interface the view lacks are
     * silently dropped.
     */
    GetConfInfoView getConfInfoView;
    GetDefaultConfConfigView getDefaultConfConfigView;
    EditDefaultConfConfigView editDefaultConfConfigView;
    CreateConfView createConfView;
    EditConfView editConfView;
    GetConfListView getConfListView;
    DeleteConfView deleteConfView;
    GetOldConfListView getOldConfListView;
    private GetSelfConfInfoView mGetSelfConfInfoView;
    private EditSelfConfInfoView mEditSelfConfInfoView;

    /**
     * The checks are separate ifs rather than else-ifs, so one view that implements several
     * interfaces fills several fields with the same object; for example, a view implementing
     * GetConfListView and DeleteConfView sets those two fields and leaves the other eight null.
     */
    public ConfPresenter(BaseConfView baseConfView) {
        if (baseConfView instanceof GetConfInfoView) {
            getConfInfoView = ((GetConfInfoView) baseConfView);
        }

        if (baseConfView instanceof GetDefaultConfConfigView) {
            getDefaultConfConfigView = ((GetDefaultConfConfigView) baseConfView);
        }

        if (baseConfView instanceof EditDefaultConfConfigView) {
            editDefaultConfConfigView = ((EditDefaultConfConfigView) baseConfView);
        }

        if (baseConfView instanceof CreateConfView) {
            createConfView = ((CreateConfView) baseConfView);
        }

        if (baseConfView instanceof EditConfView) {
            editConfView = ((EditConfView) baseConfView);
        }

        if (baseConfView instanceof GetConfListView) {
            getConfListView = ((GetConfListView) baseConfView);
        }

        if (baseConfView instanceof DeleteConfView) {
            deleteConfView = ((DeleteConfView) baseConfView);
        }

        if (baseConfView instanceof GetOldConfListView) {
            getOldConfListView = ((GetOldConfListView) baseConfView);
        }
        if (baseConfView instanceof GetSelfConfInfoView) {
            mGetSelfConfInfoView = ((GetSelfConfInfoView) baseConfView);
        }

        if (baseConfView instanceof EditSelfConfInfoView) {
            mEditSelfConfInfoView = ((EditSelfConfInfoView) baseConfView);
        }
        // The callback fields declared further down are already non-null here, because Java runs
        // instance field initializers before the constructor body; the argument order must match
        // ConfModel's constructor parameters exactly, since several callbacks share the same
        // generic shape.
        mConfModel = new ConfModel(getConfInfoInterface, getDefaultConfConfigInterface, editDefaultConfInterface, createConfInterface, editConfInterface, getConfListInterface, deleteConfInterface, getOldConfListInterface,
                getSelfConfInfoInterface, editSelfConfInfoInterface);
    }

    /**
     * All numeric-looking settings travel as strings; no checking is done here, and the outcome
     * arrives through editDefaultConfInterface.
     */
    public void editDefaultConfConfig(String token, String title, String maxVideoCount, String recordFlag, String liveFlag, String lang) {
        mConfModel.editDefaultConfConfig(token, title, maxVideoCount, recordFlag, liveFlag, lang);
    }

    /**
     * The answer is delivered to getDefaultConfConfigView through getDefaultConfConfigInterface.
     */
    public void getDefaultConfConfig(String token) {
        mConfModel.getDefaultConfConfig(token);
    }

    /**
     * The answer is delivered to getConfInfoView through getConfInfoInterface.
     */
    public void getConfInfo(String token, String cid) {
        mConfModel.getConfInfo(token, cid);
    }

    /**
     * The answer is delivered to mGetSelfConfInfoView through getSelfConfInfoInterface.
     */
    public void getSelfConfInfo(String token) {
        mConfModel.getSelfConfInfo(token);
    }

    /**
     * Forwards to the model's editSelfConfInfo, whose name differs in case from this method; the
     * last argument is an int while the rest are strings, and the answer goes to
     * mEditSelfConfInfoView.
     */
    public void editSelfCOnfInfo(String token, String name,
                                 String sign,
                                 String company,
                                 String job,
                                 String phone,
                                 String email,
                                 String addr,
                                 String hobby,
                                 String remark,
                                 int infoTongBu) {
        mConfModel.editSelfConfInfo(token, name, sign, company, job, phone, email, addr, hobby, remark, infoTongBu);
    }

    /**
     * Page, size and status go to the model untouched; the resulting list reaches
     * getOldConfListView through getOldConfListInterface.
     */
    public void getOldConfList(String token, String appId, int page, int size, int status) {
        mConfModel.getOldConfList(token, appId, page, size, status);
    }

    /**
     * Same field set as createConfInfo plus the cid of the conference to change; the outcome
     * arrives through editConfInterface.
     */
    public void editConfInfo(String token, String cid, String title, String description, String scheduleStartTime, String scheduleEndTime, String timeZone, String audienceInvitePassword, String hostJoinPassword, String joinCode, String password, String maxVideoCount, String recordFlag, String liveFlag, String lang, String startNotice, String endNotice, int allowPublishingMediaFlag, String remark) {
        mConfModel.editConfInfo(token, cid, title, description, scheduleStartTime, scheduleEndTime, timeZone, audienceInvitePassword, hostJoinPassword, joinCode, password, maxVideoCount, recordFlag, liveFlag, lang, startNotice, endNotice, allowPublishingMediaFlag, remark);
    }

    /**
     * No cid is passed because the server assigns it; the created id comes back as a CidBean
     * through createConfInterface.
     */
    public void createConfInfo(String token, String title, String description, String scheduleStartTime, String scheduleEndTime, String timeZone, String audienceInvitePassword, String hostJoinPassword, String joinCode, String password, String maxVideoCount, String recordFlag, String liveFlag, String lang, String startNotice, String endNotice, int allowPublishingMediaFlag, String remark) {
        mConfModel.createConfInfo(token, title, description, scheduleStartTime, scheduleEndTime, timeZone, audienceInvitePassword, hostJoinPassword, joinCode, password, maxVideoCount, recordFlag, liveFlag, lang, startNotice, endNotice, allowPublishingMediaFlag, remark);
    }

    /**
     * The list arrives through getConfListInterface and goes to getConfListView.
     */
    public void getConfList(String token, String queryFilter, int page, int size, int status) {
        mConfModel.getConfList(token, queryFilter, page, size, status);
    }

    /**
     * The outcome arrives through deleteConfInterface.
     */
    public void deleteConf(String token, String cid) {
        mConfModel.deleteConf(token, cid);
    }

    /**
     * A reply counts as success only when its status equals "ok"; calling equals on the literal
     * keeps a null status from throwing, so a bean with status "fail" or null goes to onError
     * carrying that status as the message.
     */
    GetConfInfoInterface getConfInfoInterface = new GetConfInfoInterface() {
        @Override
        public void onError(String errorMsg) {
            if (getConfInfoView != null) {
                getConfInfoView.onError(errorMsg);
            }
        }

        // Completion is ignored here and in every callback below, so views learn of results only
        // through onNext and onError.
        @Override
        public void onCompleted() {

        }

        @Override
        public void onNext(ConfBean baseBean) {
            if (getConfInfoView != null) {
                if ("ok".equals(baseBean.getStatus())) {
                    getConfInfoView.onGetConfInfoSuccess(baseBean);
                } else {
                    getConfInfoView.onError(baseBean.getStatus());
                }
            }
        }
    };
    /**
     * Unlike getConfInfoInterface, no status check is made, so any bean the model delivers,
     * whatever its status, reaches onGetSelfConfInfoSuccess.
     */
    GetSelfConfInfoInterface getSelfConfInfoInterface = new GetSelfConfInfoInterface() {
        @Override
        public void onError(String errorMsg) {
            if (mGetSelfConfInfoView != null) {
                mGetSelfConfInfoView.onError(errorMsg);
            }
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onNext(ConfBean baseBean) {
            if (mGetSelfConfInfoView != null) {
                mGetSelfConfInfoView.onGetSelfConfInfoSuccess(baseBean);
            }
        }
    };
    /**
     * Success passes the whole DefaultConfConfigBean to the view; any other status becomes an
     * onError call with that status text.
     */
    GetDefaultConfConfigInterface getDefaultConfConfigInterface = new GetDefaultConfConfigInterface() {
        @Override
        public void onError(String errorMsg) {
            if (getDefaultConfConfigView != null) {
                getDefaultConfConfigView.onError(errorMsg);
            }
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onNext(DefaultConfConfigBean baseBean) {
            if (getDefaultConfConfigView != null) {
                if ("ok".equals(baseBean.getStatus())) {
                    getDefaultConfConfigView.onSuccess(baseBean);
                } else {
                    getDefaultConfConfigView.onError(baseBean.getStatus());
                }
            }
        }
    };

    /**
     * The reply bean is not passed on: success reaches the view only as an empty string, and a
     * non-"ok" status becomes the error message.
     */
    EditDefaultConfInterface editDefaultConfInterface = new EditDefaultConfInterface() {
        @Override
        public void onError(String errorMsg) {
            if (editDefaultConfConfigView != null) {
                editDefaultConfConfigView.onError(errorMsg);
            }
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onNext(BaseBean baseBean) {
            if (editDefaultConfConfigView != null) {
                if ("ok".equals(baseBean.getStatus())) {
                    editDefaultConfConfigView.onSuccess("");
                } else {
                    editDefaultConfConfigView.onError(baseBean.getStatus());
                }
            }
        }
    };

    /**
     * On "ok" the whole CidBean is handed over, so the view reads the new conference id from it.
     */
    CreateConfInterface createConfInterface = new CreateConfInterface() {
        @Override
        public void onError(String errorMsg) {
            if (createConfView != null) {
                createConfView.onError(errorMsg);
            }
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onNext(CidBean baseBean) {
            if (createConfView != null) {
                if ("ok".equals(baseBean.getStatus())) {
                    createConfView.onCreateConfSuccess(baseBean);
                } else {
                    createConfView.onError(baseBean.getStatus());
                }
            }
        }
    };

    /**
     * Same pattern as editDefaultConfInterface: the view gets an empty string on "ok" and the
     * status text otherwise.
     */
    EditConfInterface editConfInterface = new EditConfInterface() {
        @Override
        public void onError(String errorMsg) {
            if (editConfView != null) {
                editConfView.onError(errorMsg);
            }
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onNext(BaseBean baseBean) {
            if (editConfView != null) {
                if ("ok".equals(baseBean.getStatus())) {
                    editConfView.onEditConfSuccess("");
                } else {
                    editConfView.onError(baseBean.getStatus());
                }
            }
        }
    };

    /**
     * The list is passed on as received with no status check, so an empty list is still reported
     * as success.
     */
    GetConfListInterface getConfListInterface = new GetConfListInterface() {
        @Override
        public void onError(String errorMsg) {
            if (getConfListView != null) {
                getConfListView.onError(errorMsg);
            }
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onNext(List<ConfBean> baseBean) {
            if (getConfListView != null) {
                getConfListView.onGetConfListSuccess(baseBean);
            }
        }
    };

    /**
     * A delete counts as done only on status "ok"; the view then gets an empty string, and any
     * other status is sent to onError.
     */
    DeleteConfInterface deleteConfInterface = new DeleteConfInterface() {
        @Override
        public void onError(String errorMsg) {
            if (deleteConfView != null) {
                deleteConfView.onError(errorMsg);
            }
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onNext(BaseBean baseBean) {
            if (deleteConfView != null) {
                if ("ok".equals(baseBean.getStatus())) {
                    deleteConfView.onDeleteConfSuccess("");
                } else {
                    deleteConfView.onError(baseBean.getStatus());
                }
            }
        }
    };


    /**
     * Declares onCompleted before onError, which has no effect; like getConfListInterface, the
     * list is passed on with no status check.
     */
    GetOldConfListInterface getOldConfListInterface = new GetOldConfListInterface() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String errorMsg) {
            if (getOldConfListView != null) {
                getOldConfListView.onError(errorMsg);
            }
        }

        @Override
        public void onNext(List<ConfBean> beanList) {
            if (getOldConfListView != null) {
                getOldConfListView.onSuccess(beanList);
            }
        }
    };

    /**
     * The bean goes to onSuccess without a status check, so the view must inspect it itself if the
     * edit can be refused.
     */
    EditSelfConfInfoInterface editSelfConfInfoInterface = new EditSelfConfInfoInterface() {
        @Override
        public void onError(String errorMsg) {
            if (mEditSelfConfInfoView != null) {
                mEditSelfConfInfoView.onError(errorMsg);
            }
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onNext(ConfBean bean) {
            if (mEditSelfConfInfoView != null) {
                mEditSelfConfInfoView.onSuccess(bean);
            }
        }
    };

    /**
     * Each nested interface only fixes the type that onNext receives, so the model can hold ten
     * distinct callback types while this class implements them all with the same onError,
     * onCompleted and onNext shape.
     */
    public interface GetConfInfoInterface extends CommonInterface<ConfBean> {

    }

    public interface GetDefaultConfConfigInterface extends CommonInterface<DefaultConfConfigBean> {

    }

    public interface GetSelfConfInfoInterface extends CommonInterface<ConfBean> {

    }

    public interface EditDefaultConfInterface extends CommonInterface<BaseBean> {

    }

    public interface CreateConfInterface extends CommonInterface<CidBean> {

    }

    public interface EditConfInterface extends CommonInterface<BaseBean> {
    }

    /**
     * Both list callbacks receive a List of ConfBean directly, with no wrapping bean, which is why
     * their onNext bodies cannot check a status.
     */
    public interface GetConfListInterface extends CommonInterface<List<ConfBean>> {
    }

    public interface DeleteConfInterface extends CommonInterface<BaseBean> {
    }

    public interface GetOldConfListInterface extends CommonInterface<List<ConfBean>> {
    }

    public interface EditSelfConfInfoInterface extends CommonInterface<ConfBean> {

    }

}
