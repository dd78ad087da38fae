/*
 * Connects one contact-screen view to ContactModel. The public methods pass their arguments to the
 * model unchanged. Results come back through callback objects that the constructor hands to the
 * model. The constructor stores the single view in every view field whose interface it implements,
 * so one screen can receive several kinds of results while the other fields stay null. Each
 * callback forwards onError text to its view and turns onNext data into a success call or an
 * onError call; most responses that carry a status are checked against "ok". The contact-list
 * callback also sorts the list and marks where each new first-letter group begins.
 */
package com.ralnoren.khb.presenter;

import com.ralnoren.khb.base.BaseBean;
import com.ralnoren.khb.bean.common.ListBean;
import com.ralnoren.khb.bean.common.SearchBean;
import com.ralnoren.khb.bean.common.UserBean;
import com.ralnoren.khb.bean.contact.H323DeviceBean;
import com.ralnoren.khb.bean.contact.ListUserBean;
import com.ralnoren.khb.bean.contact.LocalContactListBean;
import com.ralnoren.khb.bean.contact.TitleBean;
import com.ralnoren.khb.bean.group.GroupBean;
import com.ralnoren.khb.model.ContactModel;
import com.ralnoren.khb.utils.TextUtils;
import com.ralnoren.khb.view.contact.AddContactView;
import com.ralnoren.khb.view.contact.AddContractorConcernView;
import com.ralnoren.khb.view.contact.AddGroupConcernView;
import com.ralnoren.khb.view.contact.AddH323DeviceView;
import com.ralnoren.khb.view.contact.AddMemeberView;
import com.ralnoren.khb.view.contact.BaseContactView;
import com.ralnoren.khb.view.contact.DeleteContactView;
import com.ralnoren.khb.view.contact.GetContactAllListView;
import com.ralnoren.khb.view.contact.GetContactListView;
import com.ralnoren.khb.view.contact.GetDepartmentAllUserView;
import com.ralnoren.khb.view.contact.GetDepartmentListView;
import com.ralnoren.khb.view.contact.GetGroupAndUserListView;
import com.ralnoren.khb.view.contact.GetGroupConcernListView;
import com.ralnoren.khb.view.contact.GetH3232DeviceListView;
import com.ralnoren.khb.view.contact.GetLocalContactView;
import com.ralnoren.khb.view.contact.GetPrivateAndDepartmentListView;
import com.ralnoren.khb.view.contact.RemoveContractorConcernView;
import com.ralnoren.khb.view.contact.RemoveGroupConcernView;
import com.ralnoren.khb.view.contact.UpdateLocalContactView;

import java.util.Collections;
import java.util.List;

/**
 * One presenter serves one view. The view fields and the model are assigned only in the
 * constructor, and no other member sets them, so a different view needs a new presenter.
 */
public class ContactPresenter {

    /**
     * This field and the two below are package-visible, unlike the other view fields. Each view
     * field holds the constructor's view when it implements that interface and is null otherwise.
     * The matching callback checks for null before forwarding to it.
     */
    AddContactView addContactView;

    DeleteContactView deleteContactView;

    GetContactListView getContactListView;

    private AddContractorConcernView addContractorConcernView;

    private RemoveContractorConcernView removeContractorConcernView;

    private GetContactAllListView getContactAllListView;

    private GetDepartmentAllUserView getDepartmentAllUserView;

    private AddGroupConcernView addGroupConcernView;

    private RemoveGroupConcernView removeGroupConcernView;

    private GetGroupConcernListView getGroupConcernListView;
    private GetPrivateAndDepartmentListView mGetPrivateAndDepartmentListView;
    private GetGroupAndUserListView mGetGroupAndUserListView;
    private GetDepartmentListView mGetDepartmentListView;
    private AddMemeberView mAddMemberContactView;
    private AddH323DeviceView mAddH323DeviceContactView;
    private GetH3232DeviceListView mGetH3232DeviceListView;
    private GetLocalContactView getLocalContactView;
    private UpdateLocalContactView updateLocalContactView;

    /**
     * Built once at the end of the constructor with all eighteen callbacks. Every public request
     * method goes through this single instance.
     */
    private final ContactModel mContactModel;

    /**
     * The checks are separate ifs, not else-ifs, so a view that implements several interfaces is
     * stored in each matching field. A view that implements none leaves every view field null, and
     * then every result the callbacks receive is dropped.
     */
    public ContactPresenter(BaseContactView view) {
        if (view instanceof AddContactView) {
            this.addContactView = (AddContactView) view;
        }
        if (view instanceof DeleteContactView) {
            this.deleteContactView = (DeleteContactView) view;
        }
        if (view instanceof GetContactListView) {
            this.getContactListView = (GetContactListView) view;
        }
        if (view instanceof AddContractorConcernView) {
            this.addContractorConcernView = (AddContractorConcernView) view;
        }
        if (view instanceof RemoveContractorConcernView) {
            this.removeContractorConcernView = (RemoveContractorConcernView) view;
        }

        if (view instanceof GetContactAllListView) {
            this.getContactAllListView = (GetContactAllListView) view;
        }
        if (view instanceof GetDepartmentAllUserView) {
            this.getDepartmentAllUserView = (GetDepartmentAllUserView) view;
        }
        if (view instanceof AddGroupConcernView) {
            this.addGroupConcernView = (AddGroupConcernView) view;
        }

        if (view instanceof RemoveGroupConcernView) {
            this.removeGroupConcernView = (RemoveGroupConcernView) view;
        }

        if (view instanceof GetGroupConcernListView) {
            this.getGroupConcernListView = (GetGroupConcernListView) view;
        }
        if (view instanceof GetPrivateAndDepartmentListView) {
            this.mGetPrivateAndDepartmentListView = (GetPrivateAndDepartmentListView) view;
        }
        if (view instanceof GetGroupAndUserListView) {
            this.mGetGroupAndUserListView = (GetGroupAndUserListView) view;
        }
        if (view instanceof GetDepartmentListView) {
            this.mGetDepartmentListView = (GetDepartmentListView) view;
        }
        if (view instanceof AddMemeberView) {
            this.mAddMemberContactView = (AddMemeberView) view;
        }
        if (view instanceof AddH323DeviceView) {
            this.mAddH323DeviceContactView = (AddH323DeviceView) view;
        }
        if (view instanceof GetH3232DeviceListView) {
            this.mGetH3232DeviceListView = (GetH3232DeviceListView) view;
        }

        if (view instanceof GetLocalContactView) {
            this.getLocalContactView = (GetLocalContactView) view;
        }
        if (view instanceof UpdateLocalContactView) {
            this.updateLocalContactView = (UpdateLocalContactView) view;
        }
        // The callback fields have initializers, and Java runs those before this constructor body
        // even though they are declared further down. So the model receives non-null callback
        // objects here, and the callbacks read the view fields only when invoked, after the
        // assignments above.
        mContactModel = new ContactModel(
                addContactInterface, deleteContactInterface, getContactInterface, addContractorConcernInterface,
                removeContractorConcernInterface, getContactAllListInterface, getDepartmentAllUserViewInterface,
                addGroupConcernInterface, removeGroupConcernInterface, getGroupConcernListInterface,
                getPrivateAndDepartmentListInterface, getGroupAndUserListInterface, getDepartmentListInterface,
                mAddMemeberInterface, mAddH323DeviceInterface, mGetH3232DeviceListInterface,
                mGetLocalContactInterface, mUpdateLocalContactInterface);
    }

    /**
     * Each request method only forwards its arguments to the model. The outcome reaches the view
     * only through the callback that matches the operation, and only if that view field is
     * non-null.
     */
    public void getGroupAndUserList(String keyword) {
        mContactModel.getGroupAndUserList(keyword);
    }

    public void getDepartmentList(String departmentId) {
        mContactModel.getDepartmentList(departmentId);
    }

    public void getPrivateAndDepartmentList(String userId) {
        mContactModel.getPrivateAndDepartmentList(userId);
    }

    public void getGroupConcernList(String userId) {
        mContactModel.getGroupConcernList(userId);
    }

    /**
     * The argument order (groupId, then userId) is kept as is for the model; swapping them here
     * would swap them in the request.
     */
    public void removeGroupConcern(String groupId, String userId) {
        mContactModel.removeGroupConcern(groupId, userId);
    }

    public void addGroupConcern(String groupId, String userId) {
        mContactModel.addGroupConcern(groupId, userId);
    }

    /**
     * All five values are passed on without checks, so empty or null strings reach the model
     * exactly as given.
     */
    public void deleteContact(String userId, String contractorId, String contractorName, String contractorNumberStr,
                              String remark) {
        mContactModel.deleteContact(userId, contractorId, contractorName, contractorNumberStr, remark);
    }

    /**
     * The page and pageSize values are not validated here; zero or negative values go to the model
     * unchanged.
     */
    public void getContactList(String userId, int page, int pageSize) {
        mContactModel.getContactList(userId, page, pageSize);
    }

    public void addContact(String userId, String contractorName, String contractorNumberStr, String companyName,
                           String remark) {
        mContactModel.addContact(userId, contractorName, contractorNumberStr, companyName, remark);
    }

    public void addContractorConcern(String contractorId, int contractorType, String userId) {
        mContactModel.addContractorConcern(contractorId, contractorType, userId);
    }

    public void removeContractorConcern(String contractorId, int contractorType, String userId) {
        mContactModel.removeContractorConcern(contractorId, contractorType, userId);
    }

    public void getContactAllList(String userId, int page, int pageSize) {
        mContactModel.getContactAllList(userId, page, pageSize);
    }

    public void getDepartmentAllUser(String departmentId) {
        // Five fixed zero arguments are appended here, so callers of this method can choose only
        // the department id.
        mContactModel.getDepartmentAllUser(departmentId, 0, 0, 0, 0, 0);
    }

    public void addMember(String contractorId, String contractorName, String contractorNumberStr, String roomId) {
        mContactModel.addMember(contractorId, contractorName, contractorNumberStr, roomId);
    }

    public void addH323Device(String h323DeviceStr, String h323AddressStr, String remark) {
        mContactModel.addH323Device(h323DeviceStr, h323AddressStr, remark);
    }

    public void getH3232DeviceList(String key) {
        mContactModel.getH3232DeviceList(key);
    }

    /**
     * The time string is forwarded as given; the result arrives as a LocalContactListBean through
     * mGetLocalContactInterface.
     */
    public void getLocalContact(String time) {
        mContactModel.getLocalContact(time);
    }

    /**
     * The result comes back through mUpdateLocalContactInterface, which reports success only for
     * an "ok" status.
     */
    public void updateLocalContact(String time, String contact) {
        mContactModel.updateLocalContact(time, contact);
    }

    /**
     * Reports a status of exactly "ok" as onAddContactSuccess with an empty string. Any other
     * status, including null, becomes the onError message; for example, a status of "fail"
     * produces onError("fail").
     */
    private AddContactInterface addContactInterface = new AddContactInterface() {
        @Override
        public void onError(String msg) {
            // Errors from the model pass through unchanged. Without the null check, a presenter
            // built for a view that lacks AddContactView would throw here.
            if (ContactPresenter.this.addContactView != null) {
                ContactPresenter.this.addContactView.onError(msg);
            }
        }

        @Override
        public void onNext(BaseBean baseBean) {
            if (ContactPresenter.this.addContactView != null) {
                // The constant is on the left so that a null status takes the error branch instead
                // of throwing.
                if ("ok".equals(baseBean.getStatus())) {
                    ContactPresenter.this.addContactView.onAddContactSuccess("");
                } else {
                    ContactPresenter.this.addContactView.onError(baseBean.getStatus());
                }
            }
        }

        // Completion carries no data and is ignored. Success and failure are reported only from
        // onNext and onError.
        @Override
        public void onCompleted() {

        }
    };

    /**
     * Same status rule as the add-contact callback: "ok" calls onDeleteContactSuccess with an
     * empty string, and any other status goes to onError.
     */
    DeleteContactInterface deleteContactInterface = new DeleteContactInterface() {
        @Override
        public void onError(String msg) {
            if (ContactPresenter.this.deleteContactView != null) {
                ContactPresenter.this.deleteContactView.onError(msg);
            }
        }

        @Override
        public void onNext(BaseBean baseBean) {
            if (ContactPresenter.this.deleteContactView != null) {
                if ("ok".equals(baseBean.getStatus())) {
                    ContactPresenter.this.deleteContactView.onDeleteContactSuccess("");
                } else {
                    ContactPresenter.this.deleteContactView.onError(baseBean.getStatus());
                }
            }
        }

        @Override
        public void onCompleted() {

        }
    };

    /**
     * The only callback that reshapes its data. It unwraps the list from the response, sorts it
     * and flags where each group of entries starts before the view sees it.
     */
    GetContactInterface getContactInterface = new GetContactInterface() {
        @Override
        public void onError(String msg) {
            if (ContactPresenter.this.getContactListView != null) {
                ContactPresenter.this.getContactListView.onError(msg);
            }
        }

        // The view receives the same list object that this method sorted and flagged, so the flags
        // are visible on it.
        @Override
        public void onNext(ListUserBean listUserBean) {
            if (ContactPresenter.this.getContactListView != null) {
                if ("ok".equals(listUserBean.getStatus())) {
                    List<UserBean> userBeanList = listUserBean.getList();
                    // Sorts with UserBean's natural ordering and reorders the response's own list,
                    // not a copy.
                    Collections.sort(userBeanList);
                    // An empty list skips the marking and is still delivered as a success with no
                    // entries.
                    if (userBeanList.size() > 0) {
                        // The first sorted entry always starts a group.
                        userBeanList.get(0).setFirst(true);
                        // Each later entry is flagged when the first spelling of its nickname
                        // differs from that of the entry before it. For spellings A, A, B, B, C,
                        // the entries at indices 0, 2 and 4 are flagged. Flags are only set to
                        // true here, never cleared. Each spelling gets exactly one flag only when
                        // the sort keeps equal spellings next to each other.
                        for (int i = 1; i < userBeanList.size(); i++) {
                            if (!TextUtils.getFirstSpell(userBeanList.get(i).getNickname()).equals(
                                    TextUtils.getFirstSpell(userBeanList.get(i - 1).getNickname()))) {
                                userBeanList.get(i).setFirst(true);
                            }
                        }
                    }
                    ContactPresenter.this.getContactListView.onGetContactListSuccess(userBeanList);
                } else {
                    // A status other than "ok" sends the status text as the error, and the list is
                    // not delivered.
                    ContactPresenter.this.getContactListView.onError(listUserBean.getStatus());
                }
            }
        }

        @Override
        public void onCompleted() {

        }
    };

    /**
     * Success calls onSuccess with an empty string; any status other than "ok" becomes the onError
     * message.
     */
    AddContractorConcernInterface addContractorConcernInterface = new AddContractorConcernInterface() {
        @Override
        public void onError(String msg) {
            if (ContactPresenter.this.addContractorConcernView != null) {
                ContactPresenter.this.addContractorConcernView.onError(msg);
            }
        }

        @Override
        public void onNext(BaseBean baseBean) {
            if (ContactPresenter.this.addContractorConcernView != null) {
                if ("ok".equals(baseBean.getStatus())) {
                    ContactPresenter.this.addContractorConcernView.onSuccess("");
                } else {
                    ContactPresenter.this.addContractorConcernView.onError(baseBean.getStatus());
                }
            }
        }

        @Override
        public void onCompleted() {

        }
    };

    /**
     * Mirrors the add-concern callback: "ok" calls onSuccess(""), and any other status goes to
     * onError.
     */
    RemoveContractorConcernInterface removeContractorConcernInterface = new RemoveContractorConcernInterface() {
        @Override
        public void onError(String msg) {
            if (ContactPresenter.this.removeContractorConcernView != null) {
                ContactPresenter.this.removeContractorConcernView.onError(msg);
            }
        }

        @Override
        public void onNext(BaseBean baseBean) {
            if (ContactPresenter.this.removeContractorConcernView != null) {
                if ("ok".equals(baseBean.getStatus())) {
                    ContactPresenter.this.removeContractorConcernView.onSuccess("");
                } else {
                    ContactPresenter.this.removeContractorConcernView.onError(baseBean.getStatus());
                }
            }
        }

        @Override
        public void onCompleted() {

        }
    };

    /**
     * Passes the list straight through, with no status check and no sorting, unlike the
     * contact-list callback.
     */
    GetContactAllListInterface getContactAllListInterface = new GetContactAllListInterface() {
        @Override
        public void onError(String msg) {
            if (ContactPresenter.this.getContactAllListView != null) {
                ContactPresenter.this.getContactAllListView.onError(msg);
            }
        }

        @Override
        public void onNext(List<UserBean> userBeanList) {
            if (ContactPresenter.this.getContactAllListView != null) {
                ContactPresenter.this.getContactAllListView.onGetContactAllListSuccess(userBeanList);
            }
        }

        @Override
        public void onCompleted() {

        }
    };

    /**
     * The department's user list is forwarded as received. The list's order and contents are left
     * as the model delivers them.
     */
    GetDepartmentAllUserViewInterface getDepartmentAllUserViewInterface = new GetDepartmentAllUserViewInterface() {
        @Override
        public void onError(String msg) {
            if (ContactPresenter.this.getDepartmentAllUserView != null) {
                ContactPresenter.this.getDepartmentAllUserView.onError(msg);
            }
        }

        @Override
        public void onNext(List<UserBean> userBeanList) {
            if (ContactPresenter.this.getDepartmentAllUserView != null) {
                ContactPresenter.this.getDepartmentAllUserView.onGetDepartmentAllUserSuccess(userBeanList);
            }
        }

        @Override
        public void onCompleted() {

        }
    };

    /**
     * Only a status of exactly "ok" counts as success; any other status, null included, is
     * reported through onError.
     */
    AddGroupConcernInterface addGroupConcernInterface = new AddGroupConcernInterface() {
        @Override
        public void onError(String msg) {
            if (ContactPresenter.this.addGroupConcernView != null) {
                ContactPresenter.this.addGroupConcernView.onError(msg);
            }
        }

        @Override
        public void onNext(BaseBean baseBean) {
            if (ContactPresenter.this.addGroupConcernView != null) {
                if ("ok".equals(baseBean.getStatus())) {
                    ContactPresenter.this.addGroupConcernView.onSuccess("");
                } else {
                    ContactPresenter.this.addGroupConcernView.onError(baseBean.getStatus());
                }
            }
        }

        @Override
        public void onCompleted() {

        }
    };

    /**
     * Same rule as adding a group concern: "ok" calls onSuccess(""), and anything else calls
     * onError with the status.
     */
    RemoveGroupConcernInterface removeGroupConcernInterface = new RemoveGroupConcernInterface() {
        @Override
        public void onError(String msg) {
            if (ContactPresenter.this.removeGroupConcernView != null) {
                ContactPresenter.this.removeGroupConcernView.onError(msg);
            }
        }

        @Override
        public void onNext(BaseBean baseBean) {
            if (ContactPresenter.this.removeGroupConcernView != null) {
                if ("ok".equals(baseBean.getStatus())) {
                    ContactPresenter.this.removeGroupConcernView.onSuccess("");
                } else {
                    ContactPresenter.this.removeGroupConcernView.onError(baseBean.getStatus());
                }
            }
        }

        @Override
        public void onCompleted() {

        }
    };
    /**
     * Forwards the group list unchanged. There is no status to check because the payload is a bare
     * list.
     */
    GetGroupConcernListInterface getGroupConcernListInterface = new GetGroupConcernListInterface() {
        @Override
        public void onError(String msg) {
            if (ContactPresenter.this.getGroupConcernListView != null) {
                ContactPresenter.this.getGroupConcernListView.onError(msg);
            }
        }

        @Override
        public void onNext(List<GroupBean> groupBeenList) {
            if (ContactPresenter.this.getGroupConcernListView != null) {
                ContactPresenter.this.getGroupConcernListView.onGetGroupConcernListSuccess(groupBeenList);
            }
        }

        @Override
        public void onCompleted() {

        }
    };
    /**
     * Forwards the user list unchanged to onGetPrivateAndDepartmentListSuccess, with no filtering
     * or sorting.
     */
    GetPrivateAndDepartmentListInterface getPrivateAndDepartmentListInterface =
            new GetPrivateAndDepartmentListInterface() {
                @Override
                public void onError(String msg) {
                    if (ContactPresenter.this.mGetPrivateAndDepartmentListView != null) {
                        ContactPresenter.this.mGetPrivateAndDepartmentListView.onError(msg);
                    }
                }

                @Override
                public void onNext(List<UserBean> userBeanList) {
                    if (ContactPresenter.this.mGetPrivateAndDepartmentListView != null) {
                        ContactPresenter.this.mGetPrivateAndDepartmentListView
                                .onGetPrivateAndDepartmentListSuccess(userBeanList);
                    }
                }

                @Override
                public void onCompleted() {

                }
            };
    /**
     * Search results go to onSuccess as received; an empty list is still reported as success.
     */
    GetGroupAndUserListInterface getGroupAndUserListInterface = new GetGroupAndUserListInterface() {
        @Override
        public void onError(String msg) {
            if (ContactPresenter.this.mGetGroupAndUserListView != null) {
                ContactPresenter.this.mGetGroupAndUserListView.onError(msg);
            }
        }

        @Override
        public void onNext(List<SearchBean> list) {
            if (ContactPresenter.this.mGetGroupAndUserListView != null) {
                ContactPresenter.this.mGetGroupAndUserListView.onSuccess(list);
            }
        }

        @Override
        public void onCompleted() {

        }
    };
    /**
     * The title list is handed to onSuccess unchanged, and errors pass through as text.
     */
    GetDepartmentListInterface getDepartmentListInterface = new GetDepartmentListInterface() {
        @Override
        public void onError(String msg) {
            if (ContactPresenter.this.mGetDepartmentListView != null) {
                ContactPresenter.this.mGetDepartmentListView.onError(msg);
            }
        }

        @Override
        public void onNext(List<TitleBean> titleBeanList) {
            if (ContactPresenter.this.mGetDepartmentListView != null) {
                ContactPresenter.this.mGetDepartmentListView.onSuccess(titleBeanList);
            }
        }

        @Override
        public void onCompleted() {

        }
    };
    /**
     * Forwards the whole response bean without inspecting its status. A response with an error
     * status still arrives at onAddMemberSuccess, so the view must check the status itself.
     */
    CommonInterfaceList.AddMemeberInterface mAddMemeberInterface = new CommonInterfaceList.AddMemeberInterface() {
        @Override
        public void onError(String msg) {
            if (ContactPresenter.this.mAddMemberContactView != null) {
                ContactPresenter.this.mAddMemberContactView.onError(msg);
            }
        }

        @Override
        public void onNext(BaseBean baseBean) {
            if (ContactPresenter.this.mAddMemberContactView != null) {
                ContactPresenter.this.mAddMemberContactView.onAddMemberSuccess(baseBean);
            }
        }

        @Override
        public void onCompleted() {

        }
    };
    /**
     * Like the add-member callback, this hands over the full bean regardless of status, so the
     * view decides what counts as success.
     */
    CommonInterfaceList.AddH323DeviceInterface mAddH323DeviceInterface = new CommonInterfaceList.AddH323DeviceInterface() {
        @Override
        public void onError(String msg) {
            if (ContactPresenter.this.mAddH323DeviceContactView != null) {
                ContactPresenter.this.mAddH323DeviceContactView.onError(msg);
            }
        }

        @Override
        public void onNext(BaseBean baseBean) {
            if (ContactPresenter.this.mAddH323DeviceContactView != null) {
                ContactPresenter.this.mAddH323DeviceContactView.onAddH323DeviceSuccess(baseBean);
            }
        }

        @Override
        public void onCompleted() {

        }
    };
    /**
     * The ListBean reaches the view unchanged, without a status check, so the view must inspect it
     * itself.
     */
    CommonInterfaceList.GetH3232DeviceListInterface mGetH3232DeviceListInterface =
            new CommonInterfaceList.GetH3232DeviceListInterface() {
                @Override
                public void onError(String msg) {
                    if (ContactPresenter.this.mGetH3232DeviceListView != null) {
                        ContactPresenter.this.mGetH3232DeviceListView.onError(msg);
                    }
                }

                @Override
                public void onNext(ListBean<H323DeviceBean> listBean) {
                    if (ContactPresenter.this.mGetH3232DeviceListView != null) {
                        ContactPresenter.this.mGetH3232DeviceListView.onGetH323DeviceListBean(listBean);
                    }
                }

                @Override
                public void onCompleted() {

                }
            };
    /**
     * Checks for an "ok" status, then passes the whole LocalContactListBean rather than an
     * extracted list.
     */
    private GetLocalContactInterface mGetLocalContactInterface = new GetLocalContactInterface() {
        @Override
        public void onError(String msg) {
            if (ContactPresenter.this.getLocalContactView != null) {
                ContactPresenter.this.getLocalContactView.onError(msg);
            }
        }

        @Override
        public void onNext(LocalContactListBean localContactListBean) {
            if (ContactPresenter.this.getLocalContactView != null) {
                // Any status other than "ok" becomes the error text, so the view's success method
                // sees only "ok" responses.
                if ("ok".equals(localContactListBean.getStatus())) {
                    ContactPresenter.this.getLocalContactView.onGetLocalContactSuccess(localContactListBean);
                } else {
                    ContactPresenter.this.getLocalContactView.onError(localContactListBean.getStatus());
                }
            }
        }

        @Override
        public void onCompleted() {

        }
    };
    /**
     * On an "ok" status the full bean is passed to onUpdateLocalContactSuccess; any other status
     * goes to onError.
     */
    private UpdateLocalContactInterface mUpdateLocalContactInterface = new UpdateLocalContactInterface() {
        @Override
        public void onError(String msg) {
            if (ContactPresenter.this.updateLocalContactView != null) {
                ContactPresenter.this.updateLocalContactView.onError(msg);
            }
        }

        @Override
        public void onNext(BaseBean baseBean) {
            if (ContactPresenter.this.updateLocalContactView != null) {
                if ("ok".equals(baseBean.getStatus())) {
                    ContactPresenter.this.updateLocalContactView.onUpdateLocalContactSuccess(baseBean);
                } else {
                    ContactPresenter.this.updateLocalContactView.onError(baseBean.getStatus());
                }
            }
        }

        @Override
        public void onCompleted() {

        }
    };

    /**
     * Each nested interface only fixes the onNext payload type of CommonInterface. Each callback
     * above implements onError, onNext and onCompleted for one of these types.
     */
    public interface AddContactInterface extends CommonInterface<BaseBean> {
    }

    public interface DeleteContactInterface extends CommonInterface<BaseBean> {
    }

    /**
     * The payload is the wrapper bean rather than a bare list, because the callback must read its
     * status before it unwraps the list with getList.
     */
    public interface GetContactInterface extends CommonInterface<ListUserBean> {
    }

    public interface AddContractorConcernInterface extends CommonInterface<BaseBean> {

    }

    public interface RemoveContractorConcernInterface extends CommonInterface<BaseBean> {
    }

    /**
     * These interfaces carry bare lists, so their callbacks have no status to check and treat
     * every onNext as success.
     */
    public interface GetContactAllListInterface extends CommonInterface<List<UserBean>> {
    }

    public interface GetDepartmentAllUserViewInterface extends CommonInterface<List<UserBean>> {
    }

    public interface AddGroupConcernInterface extends CommonInterface<BaseBean> {
    }

    public interface RemoveGroupConcernInterface extends CommonInterface<BaseBean> {
    }

    public interface GetGroupConcernListInterface extends CommonInterface<List<GroupBean>> {
    }

    public interface GetPrivateAndDepartmentListInterface extends CommonInterface<List<UserBean>> {
    }

    public interface GetGroupAndUserListInterface extends CommonInterface<List<SearchBean>> {
    }

    public interface GetDepartmentListInterface extends CommonInterface<List<TitleBean>> {
    }

    /**
     * Unlike the list interfaces, this one carries a bean with a status, which its callback checks
     * before reporting success.
     */
    public interface GetLocalContactInterface extends CommonInterface<LocalContactListBean> {
    }

    public interface UpdateLocalContactInterface extends CommonInterface<BaseBean> {
    }
}
