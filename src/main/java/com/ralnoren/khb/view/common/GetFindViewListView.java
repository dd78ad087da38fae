package com.ralnoren.khb.view.common;

import com.ralnoren.khb.bean.common.PictureList;

/**
 * Success delivers the find page's grid pictures; onError is inherited from BaseCommonView.
 */
public interface GetFindViewListView extends BaseCommonView {

    void onGetFindViewListSuccess(PictureList data);
}
