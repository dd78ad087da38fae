/*
 * Delivers a single ConfBean of conference details on success, or an error string on failure.
 */
package com.ralnoren.khb.view.conf;

import com.ralnoren.khb.bean.common.ConfBean;

public interface GetConfInfoView extends BaseConfView {

    void onGetConfInfoSuccess(ConfBean confInfoBeanList);

    void onError(String error);
}
