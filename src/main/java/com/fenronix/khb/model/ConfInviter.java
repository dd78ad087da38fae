package com.fenronix.khb.model;

import java.io.Serializable;

/**
 * 会议的被邀请人,包括被邀请人的Id和昵称
 */
public class ConfInviter implements Serializable {

    /**
     * 被邀请人的Id
     */
    private long userId;

    /**
     * 被邀请人的昵称
     */
    private String nickName;

    public ConfInviter(long userId, String nickName) {
        this.userId = userId;
        this.nickName = nickName;
    }

    public long getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }
}
