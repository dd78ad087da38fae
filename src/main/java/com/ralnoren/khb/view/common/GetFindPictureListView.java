package com.ralnoren.khb.view.common;

import com.ralnoren.khb.bean.common.PictureList;

/**
 * Success delivers the find page's carousel pictures; onError is inherited from BaseCommonView.
 */
public interface GetFindPictureListView extends BaseCommonView {

    void onGetFindPictureListView(PictureList data);
}
