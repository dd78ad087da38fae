/*
 * Delivers a ConfGroupListUserBean on success, or an error string through the onError declared
 * here.
 */
package com.ralnoren.khb.view.confgroup;

import com.ralnoren.khb.bean.group.ConfGroupListUserBean;

public interface GetConfGroupUserListView extends BaseConfGroupView {

    void onGetConfGroupUserListSuccess(ConfGroupListUserBean bean);

    void onError(String error);
}
