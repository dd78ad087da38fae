/*
 * Runs the conference-group requests through ApiManager with RxJava 1: listing groups and their
 * members, joining, quitting, adding and removing members, and creating, editing and deleting
 * groups. Each request runs on the IO scheduler, and its results are delivered on the Android main
 * thread. Each operation reports to its own callback from the constructor. Unlike CommonModel, it
 * forwards onCompleted as well as onNext and onError, and it passes beans on as received without
 * checking a success flag. By the Rx contract a callback gets onNext for each bean and then
 * onCompleted, or ends with onError, never both terminal events. Only the joined/unjoined overload
 * of getConfGroupList checks its callback for null; every other method calls its callback
 * directly.
 */
package com.ralnoren.khb.model;

import com.ralnoren.khb.api.ApiManager;
import com.ralnoren.khb.base.BaseBean;
import com.ralnoren.khb.bean.group.ConfGroupListBean;
import com.ralnoren.khb.bean.group.ConfGroupListUserBean;
import com.ralnoren.khb.presenter.ConfGroupPresenter;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * M层
 */
public class ConfGroupModel {

    /**
     * One callback per operation, final and set once by the constructor. The list callback is
     * shared by both getConfGroupList overloads, so results from either arrive at the same place.
     */
    private final ConfGroupPresenter.GetConfGroupListInterface getConfGroupListInterface;
    private final ConfGroupPresenter.GetConfGroupUserListInterface getConfGroupUserListInterface;
    private final ConfGroupPresenter.QuitConfgroupInterface quitConfgroupInterface;
    private final ConfGroupPresenter.JoinConfgroupInterface joinConfgroupInterface;
    private final ConfGroupPresenter.RemoveFromConfgroupInterface removeFromConfgroupInterface;
    private final ConfGroupPresenter.AppendFromConfgroupInterface appendFromConfgroupInterface;
    private final ConfGroupPresenter.DeleteConfgroupInterface deleteConfgroupInterface;
    private final ConfGroupPresenter.CreateConfgroupInterface createConfgroupInterface;
    private final ConfGroupPresenter.EditConfgroupInterface editConfgroupInterface;
    private final ConfGroupPresenter.BaseBeanInterface baseBeanInterface;

    /**
     * Callbacks arrive in field order. getConfGroupListInterface may be null only if the
     * three-argument getConfGroupList is never called. The callbacks for all other operations must
     * be non-null, because their subscribers call them without a check.
     */
    public ConfGroupModel(
            ConfGroupPresenter.GetConfGroupListInterface getConfGroupListInterface,
            ConfGroupPresenter.GetConfGroupUserListInterface getConfGroupUserListInterface,
            ConfGroupPresenter.QuitConfgroupInterface quitConfgroupInterface,
            ConfGroupPresenter.JoinConfgroupInterface joinConfgroupInterface,
            ConfGroupPresenter.RemoveFromConfgroupInterface removeFromConfgroupInterface,
            ConfGroupPresenter.AppendFromConfgroupInterface appendFromConfgroupInterface,
            ConfGroupPresenter.DeleteConfgroupInterface deleteConfgroupInterface,
            ConfGroupPresenter.CreateConfgroupInterface createConfgroupInterface,
            ConfGroupPresenter.EditConfgroupInterface editConfgroupInterface,
            ConfGroupPresenter.BaseBeanInterface baseBeanInterface) {
        this.getConfGroupListInterface = getConfGroupListInterface;
        this.getConfGroupUserListInterface = getConfGroupUserListInterface;
        this.quitConfgroupInterface = quitConfgroupInterface;
        this.joinConfgroupInterface = joinConfgroupInterface;
        this.removeFromConfgroupInterface = removeFromConfgroupInterface;
        this.appendFromConfgroupInterface = appendFromConfgroupInterface;
        this.deleteConfgroupInterface = deleteConfgroupInterface;
        this.createConfgroupInterface = createConfgroupInterface;
        this.editConfgroupInterface = editConfgroupInterface;
        this.baseBeanInterface = baseBeanInterface;
    }

    /**
     * Pages through all groups. pageNo and pageSize go to the server unchanged, so the numbering
     * base and the allowed sizes are set by the server. This overload calls its callback without a
     * null check.
     */
    public void getConfGroupList(String authToken, int pageNo, int pageSize) {
        ApiManager.getInstance().getConfGroupList(authToken, pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ConfGroupListBean>() {
                    @Override
                    public void onCompleted() {
                        // Reached only after every onNext and only when no error occurred, so it
                        // is the place to end a loading state on success.
                        getConfGroupListInterface.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getConfGroupListInterface.onError(e.toString());
                    }

                    @Override
                    public void onNext(ConfGroupListBean confGroupListBean) {
                        getConfGroupListInterface.onNext(confGroupListBean);
                    }
                });
    }


    /**
     * Chooses the endpoint by isJoined: true lists joined groups and passes an extra argument
     * fixed at 0; false lists groups not joined. Both branches, and the three-argument overload,
     * report to the same getConfGroupListInterface. A caller that starts two of them at once gets
     * results in arrival order and cannot tell from the callback which request produced them.
     */
    public void getConfGroupList(String authToken, int pageNo, int pageSize, boolean isJoined) {
        if (isJoined) {
            ApiManager.getInstance().getConfGroupListJoined(authToken, pageNo, pageSize, 0)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ConfGroupListBean>() {
                        @Override
                        public void onCompleted() {
                            // Null-checked here, so this overload tolerates a missing list
                            // callback; the request still runs and its result is discarded.
                            if (getConfGroupListInterface != null)
                                getConfGroupListInterface.onCompleted();
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (getConfGroupListInterface != null)
                                getConfGroupListInterface.onError(e.toString());
                        }

                        @Override
                        public void onNext(ConfGroupListBean confGroupListBean) {
                            if (getConfGroupListInterface != null)
                                getConfGroupListInterface.onNext(confGroupListBean);
                        }
                    });
        } else {
            // The unjoined endpoint takes only the token and paging values, without the extra 0
            // passed in the joined branch.
            ApiManager.getInstance().getConfGroupListUnjoined(authToken, pageNo, pageSize)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ConfGroupListBean>() {
                        @Override
                        public void onCompleted() {
                            if (getConfGroupListInterface != null)
                                getConfGroupListInterface.onCompleted();
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (getConfGroupListInterface != null)
                                getConfGroupListInterface.onError(e.toString());
                        }

                        @Override
                        public void onNext(ConfGroupListBean confGroupListBean) {
                            if (getConfGroupListInterface != null)
                                getConfGroupListInterface.onNext(confGroupListBean);
                        }
                    });
        }
    }


    /**
     * Loads the members of the group identified by confid and forwards the bean without inspecting
     * it.
     */
    public void getConfGroupUserList(String authToken, long confid) {
        ApiManager.getInstance().getConfGroupUserList(authToken, confid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ConfGroupListUserBean>() {
                    @Override
                    public void onCompleted() {
                        getConfGroupUserListInterface.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getConfGroupUserListInterface.onError(e.toString());
                    }

                    @Override
                    public void onNext(ConfGroupListUserBean confGroupListUserBean) {
                        getConfGroupUserListInterface.onNext(confGroupListUserBean);
                    }
                });
    }

    /**
     * isMemberOf is passed through unchanged as a string; this class does not check its value.
     */
    public void quitConfgroup(String authToken, long groupId, String isMemberOf) {
        ApiManager.getInstance().quitConfgroup(authToken, groupId, isMemberOf)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        // Success shows up as onNext with the BaseBean followed by onCompleted.
                        // Because no isSuccess() check happens here, the callback must read the
                        // bean to learn whether the server accepted the request.
                        quitConfgroupInterface.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        quitConfgroupInterface.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        quitConfgroupInterface.onNext(baseBean);
                    }
                });
    }

    /**
     * Sends the token and group id. The outcome reaches joinConfgroupInterface in the same
     * onNext/onCompleted/onError pattern as quitConfgroup.
     */
    public void joinConfgroup(String authToken, long groupId) {
        ApiManager.getInstance().joinConfgroup(authToken, groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        joinConfgroupInterface.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        joinConfgroupInterface.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        joinConfgroupInterface.onNext(baseBean);
                    }
                });
    }

    /**
     * groupId is a long while userId is a String; both go to ApiManager exactly as given.
     */
    public void removeFromConfgroup(String authToken, long groupId, String userId) {
        ApiManager.getInstance().removeFromConfgroup(authToken, groupId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        removeFromConfgroupInterface.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        removeFromConfgroupInterface.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        removeFromConfgroupInterface.onNext(baseBean);
                    }
                });
    }

    /**
     * Same arguments as removeFromConfgroup, but calls ApiManager's appendFromConfgroup and
     * reports to its own callback. Running both at once for one user therefore gives two
     * independent results, with no ordering between them.
     */
    public void appendFromConfgroup(String authToken, long groupId, String userId) {
        ApiManager.getInstance().appendFromConfgroup(authToken, groupId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        appendFromConfgroupInterface.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        appendFromConfgroupInterface.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        appendFromConfgroupInterface.onNext(baseBean);
                    }
                });
    }

    /**
     * Takes the group id as groupid and forwards the resulting BaseBean to
     * deleteConfgroupInterface without inspection.
     */
    public void deleteConfgroup(String authToken, long groupid) {
        ApiManager.getInstance().deleteConfgroup(authToken, groupid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        deleteConfgroupInterface.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        deleteConfgroupInterface.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        deleteConfgroupInterface.onNext(baseBean);
                    }
                });
    }

    /**
     * members is a single String, so combining several members into it is up to the caller.
     * messageOnJoin is sent as given, and no validation of any argument happens here.
     */
    public void createConfgroup(String authToken, String name, String members, String messageOnJoin) {
        ApiManager.getInstance().createConfgroup(authToken, name, members, messageOnJoin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        createConfgroupInterface.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        createConfgroupInterface.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        createConfgroupInterface.onNext(baseBean);
                    }
                });
    }

    /**
     * Sends the new name for the group. As with the other write operations, a server-side refusal
     * arrives only inside the BaseBean given to onNext.
     */
    public void editConfgroup(String authToken, long groupId, String name) {
        ApiManager.getInstance().editConfgroup(authToken, groupId, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        editConfgroupInterface.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        editConfgroupInterface.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        editConfgroupInterface.onNext(baseBean);
                    }
                });
    }
}
