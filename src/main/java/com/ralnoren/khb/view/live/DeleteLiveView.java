/*
 * Reports live deletion with a BaseBean; failures use the onError it inherits.
 */
package com.ralnoren.khb.view.live;

import com.ralnoren.khb.base.BaseBean;

public interface DeleteLiveView extends BaseLiveView {

    void onDeleteLiveSuccess(BaseBean baseBean);
}
