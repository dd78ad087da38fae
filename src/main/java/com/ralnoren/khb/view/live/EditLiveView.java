/*
 * Reports a live edit with a LiveDetailsBean; failures use the onError it inherits.
 */
package com.ralnoren.khb.view.live;

import com.ralnoren.khb.bean.live.LiveDetailsBean;

public interface EditLiveView extends BaseLiveView {

    void onEditLiveSuccess(LiveDetailsBean bean);
}
