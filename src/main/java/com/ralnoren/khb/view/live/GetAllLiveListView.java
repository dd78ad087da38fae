/*
 * Delivers the all-live-list result as a BaseBean; failures use the onError it inherits.
 */
package com.ralnoren.khb.view.live;

import com.ralnoren.khb.base.BaseBean;

public interface GetAllLiveListView extends BaseLiveView {

    void onGetAllLiveListSuccess(BaseBean baseBean);
}
