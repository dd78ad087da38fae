package com.ralnoren.khb.bean.common;

import com.ralnoren.khb.base.BaseBean;

/**
 * Reply of the mobile checks: available is the availability code of the number, token the
 * validation token.
 */
public class TokenBean extends BaseBean {

    private String token;
    private int available;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getAvailable() {
        return available;
    }

    public void setAvailable(int available) {
        this.available = available;
    }
}
