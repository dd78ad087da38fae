/*
 * Reports live creation with a BaseBean; failures use the onError it inherits.
 */
package com.ralnoren.khb.view.live;

import com.ralnoren.khb.base.BaseBean;

public interface CreateLiveView extends BaseLiveView {

    void onCreateLiveSuccess(BaseBean baseBean);
}
