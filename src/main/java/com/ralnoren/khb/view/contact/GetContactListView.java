/*
 * Delivers contacts as a List of UserBean on success, or an error string on failure.
 */
package com.ralnoren.khb.view.contact;

import com.ralnoren.khb.bean.common.UserBean;

import java.util.List;

public interface GetContactListView extends BaseContactView {

    void onGetContactListSuccess(List<UserBean> userBeanList);

    void onError(String error);
}
