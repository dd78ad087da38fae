package com.ralnoren.khb.view.common;

import com.ralnoren.khb.bean.common.ServerListBean;

/**
 * Success delivers the seeding (live) server list; onError is inherited from BaseCommonView.
 */
public interface GetSeedingServerListView extends BaseCommonView {

    void onGetSeedingServerListSuccess(ServerListBean data);
}
