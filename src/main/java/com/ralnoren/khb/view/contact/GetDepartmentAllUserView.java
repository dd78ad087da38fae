/*
 * Delivers all users of a department as a List of UserBean, or an error string on failure.
 */
package com.ralnoren.khb.view.contact;

import com.ralnoren.khb.bean.common.UserBean;

import java.util.List;

public interface GetDepartmentAllUserView extends BaseContactView {

    void onGetDepartmentAllUserSuccess(List<UserBean> userBeanList);

    void onError(String error);
}
