/*
 * Delivers the login data after a successful login call, or an error message string.
 */
package com.ralnoren.khb.view.regitser;

import com.ralnoren.khb.bean.common.LoginDataBean;

public interface LoginCallBackRegisterView extends BaseRegisterView {
    void onSuccess(LoginDataBean dataBean);

    void onError(String message);
}
