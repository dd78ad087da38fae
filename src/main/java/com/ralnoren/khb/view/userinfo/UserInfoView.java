/*
 * Receives the fetched UserInfoBean on success, or an error message to show the user.
 */
package com.ralnoren.khb.view.userinfo;

import com.ralnoren.khb.bean.common.UserInfoBean;

public interface UserInfoView extends BaseUserInfoView {
    void getUserInfoSuccess(UserInfoBean infoBean);

    void onError(String message);
}
