/*
 * Delivers one ConfBean through onGetSelfConfInfoSuccess, or an error string; onError matches the
 * inherited declaration.
 */
package com.ralnoren.khb.view.conf;

import com.ralnoren.khb.bean.common.ConfBean;

public interface GetSelfConfInfoView extends BaseConfView {

    void onGetSelfConfInfoSuccess(ConfBean confBean);

    void onError(String error);
}
