package com.ralnoren.khb.base;

import java.io.Serializable;

/**
 * Envelope shared by the REST replies: status is "ok" on success, otherwise the server's error code
 * (e.g. "ERROR_WRONG_PASSWORD").
 */
public class BaseBean implements Serializable {

    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isSuccess() {
        return "ok".equals(status);
    }
}
