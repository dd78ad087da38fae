/*
 * Delivers the private and department lists together as UserBean items, or an error string;
 * onError repeats the inherited declaration.
 */
package com.ralnoren.khb.view.contact;

import com.ralnoren.khb.bean.common.UserBean;

import java.util.List;

public interface GetPrivateAndDepartmentListView extends BaseContactView {

    void onGetPrivateAndDepartmentListSuccess(List<UserBean> userBeanList);

    void onError(String error);

}
