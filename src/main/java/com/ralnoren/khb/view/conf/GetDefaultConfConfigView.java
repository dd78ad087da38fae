/*
 * Delivers the default conference configuration as a DefaultConfConfigBean, or an error string on
 * failure.
 */
package com.ralnoren.khb.view.conf;

import com.ralnoren.khb.bean.common.DefaultConfConfigBean;

public interface GetDefaultConfConfigView extends BaseConfView {

    void onSuccess(DefaultConfConfigBean configBean);

    void onError(String error);
}
