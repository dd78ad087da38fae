/*
 * Delivers a ConfGroupListBean on success, or an error string; this onError is declared here,
 * because the base declares none.
 */
package com.ralnoren.khb.view.confgroup;

import com.ralnoren.khb.bean.group.ConfGroupListBean;

public interface GetConfGroupListView extends BaseConfGroupView {

    void onGetConfGroupListSuccess(ConfGroupListBean confGroupListBean);

    void onError(String error);
}
