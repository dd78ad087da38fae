/*
 * Reports conference creation with a CidBean on success, or with an error string on failure.
 */
package com.ralnoren.khb.view.conf;

import com.ralnoren.khb.bean.common.CidBean;

public interface CreateConfView extends BaseConfView {

    void onCreateConfSuccess(CidBean cidBean);

    void onError(String error);
}
