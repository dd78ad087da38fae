package com.ralnoren.khb.bean.common;

import com.ralnoren.khb.base.BaseBean;

/**
 * Login reply: the session token and the user's profile.
 */
public class LoginDataBean extends BaseBean {

    private String token;
    private UserInfoBean userInfoBean;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    public void setUserInfoBean(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }
}
