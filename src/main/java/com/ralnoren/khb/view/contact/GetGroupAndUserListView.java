/*
 * Delivers groups and users together as a List of SearchBean, or an error string on failure.
 */
package com.ralnoren.khb.view.contact;

import com.ralnoren.khb.bean.common.SearchBean;

import java.util.List;

public interface GetGroupAndUserListView extends BaseContactView {

    void onSuccess(List<SearchBean> searchBeanList);

    void onError(String error);
}
