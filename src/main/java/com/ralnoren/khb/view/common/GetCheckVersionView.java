package com.ralnoren.khb.view.common;

import okhttp3.ResponseBody;

/**
 * Success hands over the raw version-check body, which the view reads and closes; onError is
 * inherited from BaseCommonView.
 */
public interface GetCheckVersionView extends BaseCommonView {

    void onSuccess(ResponseBody data);
}
