/*
 * Delivers the group concern list as GroupBean items, or an error string; onError redeclares the
 * inherited method.
 */
package com.ralnoren.khb.view.contact;

import com.ralnoren.khb.bean.group.GroupBean;

import java.util.List;

public interface GetGroupConcernListView extends BaseContactView {
    void onGetGroupConcernListSuccess(List<GroupBean> mGroupList);

    void onError(String error);
}
