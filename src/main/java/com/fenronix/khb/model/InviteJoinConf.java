/*
 * Carries an invitation to join a conference: the conference id, whether invitees may refuse, the
 * inviter list, and the conference subject and participant key. It implements Serializable, but
 * serializing an instance also requires the list and its ConfInviter elements to be serializable.
 */
package com.fenronix.khb.model;

import java.io.Serializable;
import java.util.List;

/**
 * 邀请人参加会议
 */
public class InviteJoinConf implements Serializable{

    private long nConfID;
    private boolean canRefuseInvite;
    private List<ConfInviter> inviters;
    private String confSubject;
    private String participantKey;

    public InviteJoinConf() {
    }

    /**
     * This constructor leaves confSubject and participantKey null; they must be set through their
     * setters when needed.
     */
    public InviteJoinConf(long nConfID, boolean canRefuseInvite, List<ConfInviter> inviters) {
        this.nConfID = nConfID;
        this.canRefuseInvite = canRefuseInvite;
        this.inviters = inviters;
    }

    public long getnConfID() {
        return nConfID;
    }

    public void setnConfID(long nConfID) {
        this.nConfID = nConfID;
    }

    public boolean isCanRefuseInvite() {
        return canRefuseInvite;
    }

    public void setCanRefuseInvite(boolean canRefuseInvite) {
        this.canRefuseInvite = canRefuseInvite;
    }

    public List<ConfInviter> getInviters() {
        return inviters;
    }

    public void setInviters(List<ConfInviter> inviters) {
        this.inviters = inviters;
    }

    public String getConfSubject() {
        return confSubject;
    }

    public void setConfSubject(String confSubject) {
        this.confSubject = confSubject;
    }

    public String getParticipantKey() {
        return participantKey;
    }

    public void setParticipantKey(String participantKey) {
        this.participantKey = participantKey;
    }
}
