/*
 * Delivers live details as a LiveDetailsBean; failures use the onError it inherits.
 */
package com.ralnoren.khb.view.live;

import com.ralnoren.khb.bean.live.LiveDetailsBean;

public interface GetLiveDetailsView extends BaseLiveView {

    void onGetLiveDetailsSuccess(LiveDetailsBean bean);
}
