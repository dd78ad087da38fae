/*
 * Delivers departments as a List of TitleBean through onSuccess, or an error string through
 * onError.
 */
package com.ralnoren.khb.view.contact;

import com.ralnoren.khb.bean.contact.TitleBean;

import java.util.List;

public interface GetDepartmentListView extends BaseContactView {

    void onSuccess(List<TitleBean> titleBean);

    void onError(String error);
}
