/*
 * Wraps the contact, group, department, H.323 device and local-contact requests of ApiManager and
 * reports each outcome to one of the callback objects handed to the constructor. Each request runs
 * via subscribeOn(Schedulers.io()), and observeOn(AndroidSchedulers.mainThread()) delivers its
 * results on the Android main thread. Each public method starts one independent subscription and
 * keeps no state between calls beyond the callbacks. Several methods compare a status with "ok"
 * (or use isSuccess()) and turn a non-ok status into onError carrying that status text, while
 * request failures arrive as the Throwable's toString(). The list-building methods chain two
 * requests with flatMap and merge both responses into one list, created per call, that the flatMap
 * step fills first and the subscriber's onNext finishes.
 */
package com.ralnoren.khb.model;

import com.ralnoren.khb.R;
import com.ralnoren.khb.api.ApiManager;
import com.ralnoren.khb.base.BaseBean;
import com.ralnoren.khb.base.KHBApplication;
import com.ralnoren.khb.bean.common.ListBean;
import com.ralnoren.khb.bean.common.SearchBean;
import com.ralnoren.khb.bean.common.UserBean;
import com.ralnoren.khb.bean.contact.H323DeviceBean;
import com.ralnoren.khb.bean.contact.ListUserBean;
import com.ralnoren.khb.bean.contact.LocalContactListBean;
import com.ralnoren.khb.bean.contact.TitleListBean;
import com.ralnoren.khb.bean.group.ConfGroupListBean;
import com.ralnoren.khb.bean.group.GroupBean;
import com.ralnoren.khb.presenter.CommonInterfaceList;
import com.ralnoren.khb.presenter.ContactPresenter;
import com.ralnoren.khb.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ContactModel {
    /**
     * Callbacks, one per request method, set once by the constructor and never reassigned here.
     * Where a method checks its callback for null, a null callback makes that method's results get
     * dropped silently.
     */
    ContactPresenter.AddContactInterface addContactInterface;

    ContactPresenter.DeleteContactInterface deleteContactInterface;

    ContactPresenter.GetContactInterface getContactInterface;

    ContactPresenter.AddContractorConcernInterface addContractorConcernInterface;

    ContactPresenter.RemoveContractorConcernInterface removeContractorConcernInterface;

    ContactPresenter.GetContactAllListInterface getContactAllListInterface;

    ContactPresenter.GetDepartmentAllUserViewInterface getDepartmentAllUserViewInterface;

    ContactPresenter.AddGroupConcernInterface addGroupConcernInterface;

    ContactPresenter.RemoveGroupConcernInterface removeGroupConcernInterface;

    ContactPresenter.GetGroupConcernListInterface getGroupConcernListInterface;

    ContactPresenter.GetPrivateAndDepartmentListInterface getPrivateAndDepartmentListInterface;

    ContactPresenter.GetGroupAndUserListInterface getGroupAndUserListInterface;

    ContactPresenter.GetDepartmentListInterface getDepartmentListInterface;

    CommonInterfaceList.AddMemeberInterface mAddMemeberInterface;

    CommonInterfaceList.AddH323DeviceInterface mAddH323DeviceInterface;

    CommonInterfaceList.GetH3232DeviceListInterface mGetH3232DeviceListInterface;

    ContactPresenter.GetLocalContactInterface mGetLocalContactInterface;

    ContactPresenter.UpdateLocalContactInterface mUpdateLocalContactInterface;

    /**
     * Stores each callback exactly as given, with no checks; the order of the eighteen parameters
     * must match what callers pass, since several methods use their callback without a null test.
     */
    public ContactModel(ContactPresenter.AddContactInterface addContactInterface,
                        ContactPresenter.DeleteContactInterface deleteContactInterface,
                        ContactPresenter.GetContactInterface getContactInterface,
                        ContactPresenter.AddContractorConcernInterface addContractorConcernInterface,
                        ContactPresenter.RemoveContractorConcernInterface removeContractorConcernInterface,
                        ContactPresenter.GetContactAllListInterface getContactAllListInterface,
                        ContactPresenter.GetDepartmentAllUserViewInterface getDepartmentAllUserViewInterface,
                        ContactPresenter.AddGroupConcernInterface addGroupConcernInterface,
                        ContactPresenter.RemoveGroupConcernInterface removeGroupConcernInterface,
                        ContactPresenter.GetGroupConcernListInterface getGroupConcernListInterface,
                        ContactPresenter.GetPrivateAndDepartmentListInterface getPrivateAndDepartmentListInterface,
                        ContactPresenter.GetGroupAndUserListInterface getGroupAndUserListInterface,
                        ContactPresenter.GetDepartmentListInterface getDepartmentListInterface,
                        CommonInterfaceList.AddMemeberInterface addMemeberInterface,
                        CommonInterfaceList.AddH323DeviceInterface addH323DeviceInterface,
                        CommonInterfaceList.GetH3232DeviceListInterface getH3232DeviceListInterface,
                        ContactPresenter.GetLocalContactInterface getLocalContactInterface,
                        ContactPresenter.UpdateLocalContactInterface updateLocalContactInterface) {
        this.addContactInterface = addContactInterface;
        this.deleteContactInterface = deleteContactInterface;
        this.getContactInterface = getContactInterface;
        this.addContractorConcernInterface = addContractorConcernInterface;
        this.removeContractorConcernInterface = removeContractorConcernInterface;
        this.getContactAllListInterface = getContactAllListInterface;
        this.getDepartmentAllUserViewInterface = getDepartmentAllUserViewInterface;
        this.addGroupConcernInterface = addGroupConcernInterface;
        this.removeGroupConcernInterface = removeGroupConcernInterface;
        this.getGroupConcernListInterface = getGroupConcernListInterface;
        this.getPrivateAndDepartmentListInterface = getPrivateAndDepartmentListInterface;
        this.getGroupAndUserListInterface = getGroupAndUserListInterface;
        this.getDepartmentListInterface = getDepartmentListInterface;
        mAddMemeberInterface = addMemeberInterface;
        mAddH323DeviceInterface = addH323DeviceInterface;
        mGetH3232DeviceListInterface = getH3232DeviceListInterface;
        mGetLocalContactInterface = getLocalContactInterface;
        mUpdateLocalContactInterface = updateLocalContactInterface;
    }

    /**
     * Sends the concern request for one group and forwards the raw BaseBean without inspecting its
     * status, so a server-side refusal still reaches onNext and the callback must read the status
     * itself.
     */
    public void addGroupConcern(String token, String groupId) {
        ApiManager.getInstance().addGroupConcern(token, groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        if (addGroupConcernInterface != null) {
                            addGroupConcernInterface.onCompleted();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (addGroupConcernInterface != null) {
                            // e.toString() yields the exception's class name followed by its
                            // message, so the callback receives text rather than the Throwable.
                            addGroupConcernInterface.onError(e.toString());
                        }
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (addGroupConcernInterface != null) {
                            addGroupConcernInterface.onNext(baseBean);
                        }
                    }
                });
    }

    /**
     * Same as addGroupConcern for the removal request: same threading, a null-checked callback,
     * and the BaseBean passed on unchecked.
     */
    public void removeGroupConcern(String token, String groupId) {
        ApiManager.getInstance().removeGroupConcern(token, groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        if (removeGroupConcernInterface != null) {
                            removeGroupConcernInterface.onCompleted();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (removeGroupConcernInterface != null) {
                            removeGroupConcernInterface.onError(e.toString());
                        }
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (removeGroupConcernInterface != null) {
                            removeGroupConcernInterface.onNext(baseBean);
                        }
                    }
                });
    }

    /**
     * Fetches joined groups in two consecutive requests that differ only in their last argument
     * (20, then 1) and delivers the concatenation as one list. Only the second response reaches
     * onNext; the first is consumed inside flatMap. The first entry of each batch is marked with
     * setFirst(true), so two non-empty batches give two flagged entries, e.g. batches of 3 and 2
     * give 5 groups with indices 0 and 3 flagged.
     */
    public void getGroupConcernList(String token) {
        // Created per call and captured by both the flatMap function and the subscriber, so both
        // batches land in this one list in request order, and overlapping calls never mix their
        // results.
        List<GroupBean> groupBeanList = new ArrayList<>();
        ApiManager.getInstance().getConfGroupListJoined(token, 0, 1024, 20)
                .flatMap(new Func1<ConfGroupListBean, Observable<ConfGroupListBean>>() {
                    @Override
                    public Observable<ConfGroupListBean> call(ConfGroupListBean confGroupListBean) {
                        // A first batch with a non-ok status or a null list is skipped here
                        // without any error; the second request is still issued and its outcome
                        // alone decides between onNext and onError.
                        if ("ok".equals(confGroupListBean.getStatus()) && confGroupListBean.getList() != null) {
                            if (confGroupListBean.getList().size() > 0) {
                                confGroupListBean.getList().get(0).setFirst(true);
                            }
                            groupBeanList.addAll(confGroupListBean.getList());
                        }
                        // Returning the second request from flatMap makes it start only after the
                        // first has answered; if it fails, the Throwable goes to onError and the
                        // first batch is never delivered.
                        return ApiManager.getInstance().getConfGroupListJoined(token, 0, 1024, 1);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ConfGroupListBean>() {
                    @Override
                    public void onCompleted() {
                        if (getGroupConcernListInterface != null) {
                            getGroupConcernListInterface.onCompleted();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (getGroupConcernListInterface != null) {
                            getGroupConcernListInterface.onError(e.toString());
                        }
                    }

                    @Override
                    public void onNext(ConfGroupListBean confGroupListBean) {
                        if (getGroupConcernListInterface != null) {
                            // "ok" sits on the left so a null status does not throw and simply
                            // counts as a failure, whose null status then becomes the error text.
                            if ("ok".equals(confGroupListBean.getStatus()) && confGroupListBean.getList() != null) {
                                if (confGroupListBean.getList().size() > 0) {
                                    confGroupListBean.getList().get(0).setFirst(true);
                                }
                                groupBeanList.addAll(confGroupListBean.getList());
                                // The callback receives the very list the flatMap step began
                                // filling, not a copy.
                                getGroupConcernListInterface.onNext(groupBeanList);
                            } else {
                                // On a non-ok second response the status text is the error
                                // message, and any groups gathered from the first response are not
                                // handed over.
                                getGroupConcernListInterface.onError(confGroupListBean.getStatus());
                            }

                        }
                    }
                });
    }

    /**
     * Requests the department list with the fixed arguments 0 and 1024 and passes only its inner
     * list on when the status is "ok"; otherwise the status string becomes the error. onCompleted
     * is empty, so this callback never receives a completion signal.
     */
    public void getDepartmentList(String token) {
        ApiManager.getInstance().getDepartmentList(token, 0, 1024)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TitleListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getDepartmentListInterface.onError(e.toString());
                    }

                    @Override
                    public void onNext(TitleListBean titleListBean) {
                        if (getDepartmentListInterface != null) {
                            if ("ok".equals(titleListBean.getStatus())) {
                                getDepartmentListInterface.onNext(titleListBean.getList());
                            } else {
                                getDepartmentListInterface.onError(titleListBean.getStatus());
                            }
                        }
                    }
                });
    }

    /**
     * Builds one mixed search list: users from the private-and-department request first, each
     * wrapped as a SearchBean of TYPE.USER, then groups from the conference group request wrapped
     * as TYPE.GROUP. For example 4 users and 2 groups yield 6 entries, users at indices 0 to 3 and
     * groups at 4 and 5.
     */
    public void getGroupAndUserList(String token) {
        // Shared by the flatMap step and the subscriber; a fresh list per call keeps the results
        // of separate calls apart.
        List<SearchBean> searchBeen = new ArrayList<>();
        ApiManager.getInstance().getPrivateAndDepartmentList(token)
                .flatMap(new Func1<ListUserBean, Observable<ConfGroupListBean>>() {
                    @Override
                    public Observable<ConfGroupListBean> call(ListUserBean listUserBean) {
                        // The user response's status is not consulted; whatever list it carries is
                        // wrapped as-is before the group request begins.
                        for (UserBean userBean : listUserBean.getList()) {
                            SearchBean searchBean = new SearchBean();
                            searchBean.setType(SearchBean.TYPE.USER);
                            searchBean.setUserBean(userBean);
                            searchBeen.add(searchBean);
                        }
                        // The group request starts only after every user has been wrapped, which
                        // fixes the user-then-group order of the result.
                        return ApiManager.getInstance().getConfGroupList(token, 0, 1024);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ConfGroupListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getGroupAndUserListInterface != null) {
                            getGroupAndUserListInterface.onError(e.toString());
                        }
                    }

                    @Override
                    public void onNext(ConfGroupListBean confGroupListBean) {
                        if (getGroupAndUserListInterface != null) {
                            // An ok status with a null group list still delivers, in that case
                            // holding only the user entries.
                            if ("ok".equals(confGroupListBean.getStatus())) {
                                if (confGroupListBean.getList() != null)
                                for (GroupBean groupBean : confGroupListBean.getList()) {
                                    SearchBean searchBean = new SearchBean();
                                    searchBean.setType(SearchBean.TYPE.GROUP);
                                    searchBean.setGroupBean(groupBean);
                                    searchBeen.add(searchBean);
                                }
                                getGroupAndUserListInterface.onNext(searchBeen);
                            } else {
                                // A non-ok group status is reported as the error, and the user
                                // entries already collected are not delivered.
                                getGroupAndUserListInterface.onError(confGroupListBean.getStatus());
                            }

                        }
                    }
                });
    }

    /**
     * Single request whose inner user list is passed on when the status is "ok"; the same request
     * also feeds getGroupAndUserList, which skips this status check.
     */
    public void getPrivateAndDepartmentList(String token) {
        ApiManager.getInstance().getPrivateAndDepartmentList(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListUserBean>() {
                    @Override
                    public void onCompleted() {
                        if (getPrivateAndDepartmentListInterface != null) {
                            getPrivateAndDepartmentListInterface.onCompleted();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (getPrivateAndDepartmentListInterface != null) {
                            getPrivateAndDepartmentListInterface.onError(e.toString());
                        }
                    }

                    @Override
                    public void onNext(ListUserBean listUserBean) {
                        // Logs every response at error level through LogUtils, whether its status
                        // is ok or not.
                        LogUtils.e(listUserBean.toString());
                        if (null != getPrivateAndDepartmentListInterface) {
                            if ("ok".equals(listUserBean.getStatus())) {
                                getPrivateAndDepartmentListInterface.onNext(listUserBean.getList());
                            } else {
                                getPrivateAndDepartmentListInterface.onError(listUserBean.getStatus());
                            }
                        }
                    }
                });
    }

    /**
     * Delivers the department users followed by one extra UserBean whose uid is "-2" and whose
     * nickname is the add_memeber string. With 3 users the callback gets 4 entries, the first
     * flagged by setFirst(true) and headed with the department_book string; when isSuccess() is
     * false it gets the single "-2" entry.
     */
    public void getDepartmentAllUser(String token, int pageIndex, int pageSize, int isAllUser, int isOnline, int isNeedXmpp) {
        List<UserBean> allUserList = new ArrayList<>();
        ApiManager.getInstance().getDepartmentAllUser(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListUserBean>() {
                    @Override
                    public void onCompleted() {
                        if (getDepartmentAllUserViewInterface != null) {
                            getDepartmentAllUserViewInterface.onCompleted();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (getDepartmentAllUserViewInterface != null) {
                            getDepartmentAllUserViewInterface.onError(e.toString());
                        }
                    }

                    @Override
                    public void onNext(ListUserBean listUserBean) {
                        // Success is judged by isSuccess() here, not by comparing the status with
                        // "ok" as most other methods do.
                        if (listUserBean.isSuccess()) {
                            List<UserBean> list = listUserBean.getList();
                            if (list != null && list.size() > 0) {
                                // Flag and header go on the first user only; with an empty or null
                                // list no entry carries them.
                                list.get(0).setFirst(true);
                                list.get(0).setHeaderName(KHBApplication.getApp().getString(R.string.department_book));
                            }
                            if (list != null) allUserList.addAll(list);
                            // The "-2" entry is appended whether or not the list was empty, so a
                            // successful but empty response still delivers exactly one entry.
                            UserBean userBean = new UserBean();
                            userBean.setUid("-2");
                            userBean.setNickname(KHBApplication.getApp().getString(R.string.add_memeber));
                            allUserList.add(userBean);
                            getDepartmentAllUserViewInterface.onNext(allUserList);
                        } else {
                            // An unsuccessful status reports no error here; the callback's onNext
                            // gets a list holding only the "-2" entry.
                            UserBean userBean = new UserBean();
                            userBean.setUid("-2");
                            userBean.setNickname(KHBApplication.getApp().getString(R.string.add_memeber));
                            allUserList.add(userBean);
                            getDepartmentAllUserViewInterface.onNext(allUserList);
                        }
                    }
                });
    }

    /**
     * Forwards the raw BaseBean without a status check and ignores completion; the callback is
     * called without a null check, so it must be set whenever this method runs.
     */
    public void addContractorConcern(String token, int pageIndex, String remark) {
        ApiManager.getInstance().addContractorConcern(token, pageIndex, remark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        addContractorConcernInterface.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        addContractorConcernInterface.onNext(baseBean);
                    }
                });
    }

    /**
     * Same shape as addContractorConcern for the removal request, with the same requirement that
     * its callback be non-null.
     */
    public void removeContractorConcern(String token, int pageIndex, String remark) {
        ApiManager.getInstance().removeContractorConcern(token, pageIndex, remark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        removeContractorConcernInterface.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        removeContractorConcernInterface.onNext(baseBean);
                    }
                });
    }

    /**
     * Builds the combined address book from two chained requests: the caller's page of contacts,
     * then all department users. Each section gets its own first-entry flag and header string and
     * ends with a placeholder entry. For 2 contacts and 3 department users the result is c1
     * (flagged, out_contract header), c2, the uid "-1" entry, d1 (flagged, department_book
     * header), d2, d3, the uid "-2" entry: 7 entries in all.
     */
    public void getContactAllList(String token, int pageIndex, int pageSize) {
        // Per-call list filled by the flatMap step first and finished by the subscriber, so the
        // contact section always precedes the department section.
        List<UserBean> allUserList = new ArrayList<>();
        ApiManager.getInstance().getContactList(token, pageIndex, pageSize)
                .flatMap(new Func1<ListUserBean, Observable<ListUserBean>>() {
                    @Override
                    public Observable<ListUserBean> call(ListUserBean listUserBean) {
                        // The contact response's status is not checked; a null list just leaves
                        // the contact section empty, and the "-1" entry is still added.
                        List<UserBean> list = listUserBean.getList();
                        if (list != null && list.size() > 0) {
                            list.get(0).setFirst(true);
                            list.get(0).setHeaderName(KHBApplication.getApp().getString(R.string.out_contract));
                        }
                        if (list != null) allUserList.addAll(list);
                        // Placeholder with uid "-1" and the add_contract string as nickname,
                        // always closing the contact section even when it holds no contacts.
                        UserBean userBean = new UserBean();
                        userBean.setUid("-1");
                        userBean.setNickname(KHBApplication.getApp().getString(R.string.add_contract));
                        allUserList.add(userBean);
                        // The department request is issued only after the contact section is
                        // complete; only its response reaches onNext.
                        return ApiManager.getInstance().getDepartmentAllUser(token);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListUserBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failure in either chained request ends up here and goes to the view's
                    // onError, which offers the add entries.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        getContactAllListInterface.onError(e.toString());
                    }

                    @Override
                    public void onNext(ListUserBean listUserBean) {
                        // Same handling as getDepartmentAllUser, except that it appends to the
                        // list already holding the contact section.
                        if (listUserBean.isSuccess()) {
                            List<UserBean> list = listUserBean.getList();
                            if (list != null && list.size() > 0) {
                                list.get(0).setFirst(true);
                                list.get(0).setHeaderName(KHBApplication.getApp().getString(R.string.department_book));
                            }
                            if (list != null) allUserList.addAll(list);
                            UserBean userBean = new UserBean();
                            userBean.setUid("-2");
                            userBean.setNickname(KHBApplication.getApp().getString(R.string.add_memeber));
                            allUserList.add(userBean);
                            getContactAllListInterface.onNext(allUserList);
                        } else {
                            // When the department response is not successful the contact section
                            // is still delivered and only the department users are missing, e.g. 2
                            // contacts give c1, c2, the "-1" entry and the "-2" entry.
                            UserBean userBean = new UserBean();
                            userBean.setUid("-2");
                            userBean.setNickname(KHBApplication.getApp().getString(R.string.add_memeber));
                            allUserList.add(userBean);
                            getContactAllListInterface.onNext(allUserList);
                        }
                    }
                });
    }

    /**
     * Unlike getContactAllList, passes the whole ListUserBean through untouched: no status check,
     * no flags, no placeholder entries.
     */
    public void getContactList(String token, int pageIndex, int pageSize) {
        ApiManager.getInstance().getContactList(token, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListUserBean>() {
                    @Override
                    public void onCompleted() {
                        if (getContactInterface != null) {
                            getContactInterface.onCompleted();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getContactInterface != null) {
                            getContactInterface.onError(e.toString());
                        }
                    }

                    @Override
                    public void onNext(ListUserBean listUserBean) {
                        if (getContactInterface != null) {
                            getContactInterface.onNext(listUserBean);
                        }
                    }
                });
    }

    /**
     * Sends the delete request with the caller's five fields and relays all three signals to
     * deleteContactInterface, which is called without null checks and so must be set for this
     * method.
     */
    public void deleteContact(String token, String remark, String nickName, String joinUrl, String uid) {
        ApiManager.getInstance().deleteContact(token, remark, nickName, joinUrl, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        deleteContactInterface.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        deleteContactInterface.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        deleteContactInterface.onNext(baseBean);
                    }
                });
    }

    /**
     * Same relay as deleteContact for the add request, with addContactInterface required to be
     * non-null.
     */
    public void addContact(String token, String remark, String nickName, String joinUrl, String uid) {
        ApiManager.getInstance().addContact(token, remark, nickName, joinUrl, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        addContactInterface.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        addContactInterface.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        addContactInterface.onNext(baseBean);
                    }
                });
    }

    /**
     * Passes a fixed 1 as the second API argument ahead of the caller's uid, conference id and
     * remark, and goes through getApiService() rather than getInstance().
     */
    public void addMember(String token, String uid, String confId, String remark) {
        ApiManager.getApiService().addMember(token, 1, uid, confId, remark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mAddMemeberInterface != null) {
                            mAddMemeberInterface.onError(e.toString());
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (mAddMemeberInterface != null) {
                            // A non-ok status is reported through onError with the status text, so
                            // onNext only ever receives results whose status is "ok".
                            if ("ok".equals(baseBean.getStatus())) {
                                mAddMemeberInterface.onNext(baseBean);
                            } else {
                                mAddMemeberInterface.onError(baseBean.getStatus());
                            }
                        }
                    }
                });
    }

    /**
     * Registers an H.323 device by name and IP; handling matches addMember, with any non-ok status
     * turned into onError and the stack trace printed after the callback on failure.
     */
    public void addH323Device(String token, String deviceName, String deviceIp) {
        ApiManager.getApiService().addH323Device(token, deviceName, deviceIp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mAddH323DeviceInterface != null) {
                            mAddH323DeviceInterface.onError(e.toString());
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (mAddH323DeviceInterface != null) {
                            if ("ok".equals(baseBean.getStatus())) {
                                mAddH323DeviceInterface.onNext(baseBean);
                            } else {
                                mAddH323DeviceInterface.onError(baseBean.getStatus());
                            }
                        }
                    }
                });
    }


    /**
     * Fetches the H.323 device list and hands the whole ListBean to the callback only when its
     * status is "ok"; otherwise the status text becomes the error.
     */
    public void getH3232DeviceList(String token) {
        ApiManager.getApiService().getH323DeviceList(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<com.ralnoren.khb.bean.common.ListBean<H323DeviceBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mGetH3232DeviceListInterface != null) {
                            mGetH3232DeviceListInterface.onError(e.toString());
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ListBean<H323DeviceBean> bean) {
                        if (mGetH3232DeviceListInterface != null) {
                            if ("ok".equals(bean.getStatus())) {
                                // The bean itself, not its inner list, is delivered, so the
                                // callback reads the devices from it.
                                mGetH3232DeviceListInterface.onNext(bean);
                            } else {
                                mGetH3232DeviceListInterface.onError(bean.getStatus());
                            }
                        }
                    }
                });
    }

    /**
     * Loads the local contact data and forwards the LocalContactListBean without a status check,
     * so the callback also sees non-ok statuses through onNext.
     */
    public void getLocalContact(String token) {
        ApiManager.getApiService().getLocalContact(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LocalContactListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mGetLocalContactInterface != null) {
                            mGetLocalContactInterface.onError(e.toString());
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(LocalContactListBean bean) {
                        if (mGetLocalContactInterface != null) {
                            mGetLocalContactInterface.onNext(bean);
                        }
                    }
                });
    }

    /**
     * Uploads the local contact data as a single string and forwards the raw BaseBean; as with
     * getLocalContact, checking the status is left to the callback.
     */
    public void updateLocalContact(String token, String contact) {
        ApiManager.getApiService().updateLocalContact(token, contact)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mUpdateLocalContactInterface != null) {
                            mUpdateLocalContactInterface.onError(e.toString());
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        if (mUpdateLocalContactInterface != null) {
                            mUpdateLocalContactInterface.onNext(bean);
                        }
                    }
                });
    }
}
