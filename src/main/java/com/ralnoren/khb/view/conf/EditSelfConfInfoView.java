/*
 * Reports an edit of the user's own conference info, passing a ConfBean on success or an error
 * string.
 */
package com.ralnoren.khb.view.conf;

import com.ralnoren.khb.bean.common.ConfBean;

public interface EditSelfConfInfoView extends BaseConfView {

    void onSuccess(ConfBean confBean);

    void onError(String error);
}
