package com.ralnoren.khb.view.common;

import com.ralnoren.khb.bean.common.ServerListBean;

/**
 * Success delivers the REST server's address list; onError is inherited from BaseCommonView.
 */
public interface GetServerListView extends BaseCommonView {

    void onGetServerListSuccess(ServerListBean data);
}
