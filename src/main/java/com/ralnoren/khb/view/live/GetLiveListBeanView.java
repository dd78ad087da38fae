/*
 * Delivers a LiveListBean on success; failures arrive through the onError it inherits.
 */
package com.ralnoren.khb.view.live;

import com.ralnoren.khb.bean.live.LiveListBean;

public interface GetLiveListBeanView extends BaseLiveView {

    void onGetLiveListSuccess(LiveListBean liveListBean);

}
