package com.ralnoren.khb.view.common;

import com.ralnoren.khb.bean.common.PictureList;

/**
 * Success delivers the conference page's carousel pictures; onError is inherited from
 * BaseCommonView.
 */
public interface GetConfPictureListView extends BaseCommonView {

    void onGetConfPictureListSuccess(PictureList data);
}
