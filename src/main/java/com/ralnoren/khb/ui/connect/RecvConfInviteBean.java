/*
 * A serializable value object describing an incoming conference invitation.
 * VideoOneToOneReceiveActivity reads it from the intent extra "userBean" and uses the conference
 * id, inviter id, nickname and password to answer or join. It has plain getters and setters with
 * no validation, and toString lists every field for logging.
 */
package com.ralnoren.khb.ui.connect;

import java.io.Serializable;

public class RecvConfInviteBean implements Serializable {
    /**
     * The ids and start time are boxed Long, so an unset value stays null. Callers that unbox or
     * concatenate them get an exception or the text "null".
     */
    private Long userId;
    private Long confId;
    private String nickName;
    /**
     * canRefuse defaults to false when never set.
     */
    private boolean canRefuse;
    private Long confUserId;
    private Long confStartTime;
    /**
     * A primitive int, so an unset password reads as 0. The receive screen turns it into the
     * string "0" when joining.
     */
    private int confPassword;

    private String confSubject;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getConfId() {
        return confId;
    }

    public void setConfId(Long confId) {
        this.confId = confId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public boolean isCanRefuse() {
        return canRefuse;
    }

    public void setCanRefuse(boolean canRefuse) {
        this.canRefuse = canRefuse;
    }

    public Long getConfUserId() {
        return confUserId;
    }

    public void setConfUserId(Long confUserId) {
        this.confUserId = confUserId;
    }

    public Long getConfStartTime() {
        return confStartTime;
    }

    public void setConfStartTime(Long confStartTime) {
        this.confStartTime = confStartTime;
    }

    public String getConfSubject() {
        return confSubject;
    }

    public void setConfSubject(String confSubject) {
        this.confSubject = confSubject;
    }

    public int getConfPassword() {
        return confPassword;
    }

    public void setConfPassword(int confPassword) {
        this.confPassword = confPassword;
    }

    @Override
    public String toString() {
        return "RecvConfInviteBean{" +
                "userId=" + userId +
                ", nickName='" + nickName + '\'' +
                ", canRefuse=" + canRefuse +
                ", confUserId=" + confUserId +
                ", confId=" + confId +
                ", confPassword=" + confPassword +
                ", confStartTime=" + confStartTime +
                ", confSubject='" + confSubject + '\'' +
                '}';
    }
}
