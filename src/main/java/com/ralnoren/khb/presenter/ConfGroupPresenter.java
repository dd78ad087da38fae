/*
 * Connects one view to ConfGroupModel's group operations: listing groups and their users, joining
 * and quitting, appending to and removing from a group, and creating, editing or deleting one. The
 * constructor keeps the view in each of nine fields whose sub-interface it implements, then hands
 * ten callback objects to the model. Unlike CommonPresenter's callbacks, most of these inspect the
 * response. A status of "ok" calls the view's success method, while any other status string is
 * passed to the view's onError, as are transport errors. Public methods only delegate, and
 * onCompleted is ignored everywhere.
 */
package com.ralnoren.khb.presenter;

import com.ralnoren.khb.base.BaseBean;
import com.ralnoren.khb.bean.group.ConfGroupListBean;
import com.ralnoren.khb.bean.group.ConfGroupListUserBean;
import com.ralnoren.khb.model.ConfGroupModel;
import com.ralnoren.khb.view.confgroup.AppendFromConfgroupView;
import com.ralnoren.khb.view.confgroup.BaseConfGroupView;
import com.ralnoren.khb.view.confgroup.CreateConfgroupView;
import com.ralnoren.khb.view.confgroup.DeleteConfGroupView;
import com.ralnoren.khb.view.confgroup.EditConfgroupView;
import com.ralnoren.khb.view.confgroup.GetConfGroupListView;
import com.ralnoren.khb.view.confgroup.GetConfGroupUserListView;
import com.ralnoren.khb.view.confgroup.JoinConfgroupView;
import com.ralnoren.khb.view.confgroup.QuitConfgroupView;
import com.ralnoren.khb.view.confgroup.RemoveFromConfgroupView;

public class ConfGroupPresenter {


    /**
     * Each field is the constructor argument under one sub-interface it implements, otherwise
     * null; callbacks check for null before use.
     */
    private GetConfGroupListView getConfGroupListView;
    private GetConfGroupUserListView getConfGroupUserListView;
    private QuitConfgroupView quitConfgroupView;
    private JoinConfgroupView joinConfgroupView;
    private RemoveFromConfgroupView removeFromConfgroupView;
    private AppendFromConfgroupView appendFromConfgroupView;
    private DeleteConfGroupView deleteConfGroupView;
    private CreateConfgroupView createConfgroupView;
    private EditConfgroupView editConfgroupView;

    /**
     * Final and set once, after all callback fields already exist, since field initializers run
     * before the constructor body.
     */
    private final ConfGroupModel mConfGroupModel;

    /**
     * With a view implementing, say, only JoinConfgroupView, only joinConfgroupView is set, and
     * replies to the other eight operations are silently dropped by their null checks.
     */
    public ConfGroupPresenter(BaseConfGroupView baseConfGroupView) {

        if (baseConfGroupView instanceof GetConfGroupListView) {
            getConfGroupListView = (GetConfGroupListView) baseConfGroupView;
        }
        if (baseConfGroupView instanceof GetConfGroupUserListView) {
            getConfGroupUserListView = (GetConfGroupUserListView) baseConfGroupView;
        }
        if (baseConfGroupView instanceof QuitConfgroupView) {
            quitConfgroupView = (QuitConfgroupView) baseConfGroupView;
        }
        if (baseConfGroupView instanceof JoinConfgroupView) {
            joinConfgroupView = (JoinConfgroupView) baseConfGroupView;
        }
        if (baseConfGroupView instanceof RemoveFromConfgroupView) {
            removeFromConfgroupView = (RemoveFromConfgroupView) baseConfGroupView;
        }
        if (baseConfGroupView instanceof AppendFromConfgroupView) {
            appendFromConfgroupView = (AppendFromConfgroupView) baseConfGroupView;
        }
        if (baseConfGroupView instanceof DeleteConfGroupView) {
            deleteConfGroupView = (DeleteConfGroupView) baseConfGroupView;
        }
        if (baseConfGroupView instanceof CreateConfgroupView) {
            createConfgroupView = (CreateConfgroupView) baseConfGroupView;
        }
        if (baseConfGroupView instanceof EditConfgroupView) {
            editConfgroupView = (EditConfgroupView) baseConfGroupView;
        }
        // Ten callbacks are passed in the order ConfGroupModel expects; the last,
        // baseBeanInterface, discards everything it receives.
        mConfGroupModel = new ConfGroupModel(getConfGroupListInterface, getConfGroupUserListInterface, quitConfgroupInterface, joinConfgroupInterface,
                removeFromConfgroupInterface, appendFromConfgroupInterface, deleteConfgroupInterface, createConfgroupInterface, editConfgroupInterface, baseBeanInterface);

    }

    /**
     * Passes page and pageSize through unchecked, so zero or negative values reach the model as
     * they are.
     */
    public void getConfGroupList(String token, int page, int pageSize) {
        mConfGroupModel.getConfGroupList(token, page, pageSize);
    }

    /**
     * Overload that adds a boolean flag and forwards it unchanged; what the flag selects is
     * decided by ConfGroupModel.
     */
    public void getConfGroupList(String token, int page, int pageSize, boolean type) {
        mConfGroupModel.getConfGroupList(token, page, pageSize, type);
    }

    /**
     * groupId is a long here and in every other group operation.
     */
    public void getConfGroupUserList(String token, long groupId) {
        mConfGroupModel.getConfGroupUserList(token, groupId);
    }

    /**
     * Quitting takes both the group id and a conference id string, and both go to the model
     * unchanged.
     */
    public void quitConfgroup(String token, long groupId, String confId) {
        mConfGroupModel.quitConfgroup(token, groupId, confId);
    }

    public void joinConfgroup(String token, long groupId) {
        mConfGroupModel.joinConfgroup(token, groupId);
    }

    public void removeFromConfgroup(String token, long groupId, String confId) {
        mConfGroupModel.removeFromConfgroup(token, groupId, confId);
    }
    /**
     * Mirror of removeFromConfgroup with the same three arguments.
     */
    public void appendFromConfgroup(String token, long groupId, String confId) {
        mConfGroupModel.appendFromConfgroup(token, groupId, confId);
    }

    public void deleteConfgroup(String token, long groupId) {
        mConfGroupModel.deleteConfgroup(token, groupId);
    }

    /**
     * Creation takes no group id; privacy is passed as a string with no validation here.
     */
    public void createConfgroup(String token, String conference_name, String conference_desc, String conference_privacy) {
        mConfGroupModel.createConfgroup(token, conference_name, conference_desc, conference_privacy);
    }

    /**
     * Only the name can be changed through this call; there is no description parameter, unlike
     * creation.
     */
    public void editConfgroup(String token, long groupId, String conference_name) {
        mConfGroupModel.editConfgroup(token, groupId, conference_name);
    }

    /**
     * Package-private, like every callback field here; each one is created before the constructor
     * runs, so it can be handed to the model.
     */
    GetConfGroupListInterface getConfGroupListInterface = new GetConfGroupListInterface() {
        @Override
        public void onNext(ConfGroupListBean listBean) {

            if (null != getConfGroupListView) {

                // The literal goes first so a null status does not throw. A status of "ok" reports
                // success, "fail" is passed to onError as "fail", and null reaches onError as
                // null. The response object itself must not be null, since getStatus is called on
                // it.
                if ("ok".equals(listBean.getStatus())) {
                    getConfGroupListView.onGetConfGroupListSuccess(listBean);
                } else {
                    getConfGroupListView.onError(listBean.getStatus());
                }
            }
        }

        @Override
        public void onCompleted() {
        }

        // Transport-level failures arrive here as a message string and go to the same onError as a
        // non-ok status, so the view cannot tell the two apart by method.
        @Override
        public void onError(String error) {
            if (null != getConfGroupListView) {
                getConfGroupListView.onError(error);
            }
        }
    };

    GetConfGroupUserListInterface getConfGroupUserListInterface = new GetConfGroupUserListInterface() {
        @Override
        public void onNext(ConfGroupListUserBean listUserBean) {

            // Status is checked before the view null check here, the reverse of the other
            // callbacks; the outcome is the same, since each branch still tests the view.
            if ("ok".equals(listUserBean.getStatus())) {
                if (null != getConfGroupUserListView) {
                    getConfGroupUserListView.onGetConfGroupUserListSuccess(listUserBean);
                }
            } else {
                if (null != getConfGroupUserListView) {
                    getConfGroupUserListView.onError(listUserBean.getStatus());
                }
            }
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(String error) {
            if (null != getConfGroupUserListView) {
                getConfGroupUserListView.onError(error);
            }
        }
    };


    QuitConfgroupInterface quitConfgroupInterface = new QuitConfgroupInterface() {
        @Override
        public void onNext(BaseBean baseBean) {

            if (null != quitConfgroupView) {

                if ("ok".equals(baseBean.getStatus())) {
                    // Success reports an empty string rather than anything from the response, so
                    // the view gets no detail beyond the fact of success.
                    quitConfgroupView.onQuitConfgroupSuccess("");
                } else {
                    quitConfgroupView.onError(baseBean.getStatus());
                }
            }


        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String error) {
            if (null != quitConfgroupView) {
                quitConfgroupView.onError(error);
            }
        }
    };

    /**
     * Join success, like quit, reports an empty string, so a view that needs the group id must
     * keep the one it sent.
     */
    JoinConfgroupInterface joinConfgroupInterface = new JoinConfgroupInterface() {
        @Override
        public void onNext(BaseBean baseBean) {

            if (null != joinConfgroupView) {
                if ("ok".equals(baseBean.getStatus())) {
                    joinConfgroupView.onJoinConfGroupSuccess("");
                } else {
                    joinConfgroupView.onError(baseBean.getStatus());
                }
            }
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String error) {
            if (null != joinConfgroupView) {
                joinConfgroupView.onError(error);
            }
        }
    };

    RemoveFromConfgroupInterface removeFromConfgroupInterface = new RemoveFromConfgroupInterface() {
        @Override
        public void onNext(BaseBean baseBean) {
            if (null != removeFromConfgroupView) {
                if ("ok".equals(baseBean.getStatus())) {
                    removeFromConfgroupView.onRemoveFromConfgroupSuccess("");
                } else {
                    removeFromConfgroupView.onError(baseBean.getStatus());
                }
            }
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String error) {
            if (null != removeFromConfgroupView) {
                removeFromConfgroupView.onError(error);
            }
        }
    };
    /**
     * Handled exactly like removal: status "ok" calls onAppendFromConfgroupSuccess with an empty
     * string, and anything else goes to onError.
     */
    AppendFromConfgroupInterface appendFromConfgroupInterface = new AppendFromConfgroupInterface() {
        @Override
        public void onNext(BaseBean baseBean) {
            if (null != appendFromConfgroupView) {
                if ("ok".equals(baseBean.getStatus())) {
                    appendFromConfgroupView.onAppendFromConfgroupSuccess("");
                } else {
                    appendFromConfgroupView.onError(baseBean.getStatus());
                }
            }
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String error) {
            if (null != appendFromConfgroupView) {
                appendFromConfgroupView.onError(error);
            }
        }
    };

    DeleteConfgroupInterface deleteConfgroupInterface = new DeleteConfgroupInterface() {
        @Override
        public void onNext(BaseBean baseBean) {
            if (null != deleteConfGroupView) {
                // Uses the same ok/other split as the other BaseBean callbacks; a non-ok status
                // string becomes the error message.
                if ("ok".equals(baseBean.getStatus())) {
                    deleteConfGroupView.onDeleteConfGroupSuccess("");
                } else {
                    deleteConfGroupView.onError(baseBean.getStatus());
                }
            }
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String error) {
            if (null != deleteConfGroupView) {
                deleteConfGroupView.onError(error);
            }
        }
    };

    CreateConfgroupInterface createConfgroupInterface = new CreateConfgroupInterface() {
        @Override
        public void onNext(BaseBean baseBean) {
            if (null != createConfgroupView) {

                if ("ok".equals(baseBean.getStatus())) {
                    // Creation success also passes only an empty string; nothing from baseBean
                    // besides its status is read.
                    createConfgroupView.onCreateConfgroupSuccess("");
                } else {
                    createConfgroupView.onError(baseBean.getStatus());
                }
            }
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String error) {
            if (null != createConfgroupView) {
                createConfgroupView.onError(error);
            }
        }
    };

    /**
     * Editing success returns an empty string, so a view that shows the new name has to reuse the
     * one it passed to editConfgroup.
     */
    EditConfgroupInterface editConfgroupInterface = new EditConfgroupInterface() {
        @Override
        public void onNext(BaseBean baseBean) {
            if (null != editConfgroupView) {
                if ("ok".equals(baseBean.getStatus())) {
                    editConfgroupView.onEditConfgroupSuccess("");
                } else {
                    editConfgroupView.onError(baseBean.getStatus());
                }
            }
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String error) {
            if (null != editConfgroupView) {
                editConfgroupView.onError(error);
            }
        }
    };


    /**
     * All three methods are empty, so whatever the model reports through this callback, success or
     * error, has no effect on the view.
     */
    BaseBeanInterface baseBeanInterface = new BaseBeanInterface() {
        @Override
        public void onNext(BaseBean baseBean) {

        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String error) {

        }
    };


    /**
     * Each interface fixes CommonInterface's type parameter. The eight BaseBean-typed ones are
     * kept as separate types so each operation's callback field has its own declared type.
     */
    public interface GetConfGroupListInterface extends CommonInterface<ConfGroupListBean> {

    }

    public interface GetConfGroupUserListInterface extends CommonInterface<ConfGroupListUserBean> {

    }

    public interface QuitConfgroupInterface extends CommonInterface<BaseBean> {

    }

    public interface JoinConfgroupInterface extends CommonInterface<BaseBean> {

    }

    public interface RemoveFromConfgroupInterface extends CommonInterface<BaseBean> {

    }

    public interface AppendFromConfgroupInterface extends CommonInterface<BaseBean> {

    }

    public interface DeleteConfgroupInterface extends CommonInterface<BaseBean> {

    }

    public interface CreateConfgroupInterface extends CommonInterface<BaseBean> {

    }

    public interface EditConfgroupInterface extends CommonInterface<BaseBean> {

    }

    /**
     * Type of the no-op callback passed last to ConfGroupModel.
     */
    public interface BaseBeanInterface extends CommonInterface<BaseBean> {

    }
}
