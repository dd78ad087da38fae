package com.ralnoren.khb.bean.confid;

import org.litepal.crud.DataSupport;

/**
 * A conference id entered successfully, stored with LitePal per user (userId "-1" without
 * login) for the join screen's history.
 */
public class ConfIdBean extends DataSupport {

    private String confId;
    private String userId;

    public String getConfId() {
        return confId;
    }

    public void setConfId(String confId) {
        this.confId = confId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
