package com.ralnoren.khb.view.common;

import com.ralnoren.khb.bean.common.ServerListBean;

/**
 * Success delivers the video server list; onError is inherited from BaseCommonView.
 */
public interface GetVideoServeristView extends BaseCommonView {

    void onGetVideoServeristSuccess(ServerListBean data);
}
