/*
 * Holds a conference id and the list of inviters for a cancel-join request. The list is stored as
 * the same reference that is passed in, with no copy and no null check.
 */
package com.fenronix.khb.model;

import java.util.List;

public class CancelJoinConf {
    /**
     * 会议Id
     */
    private long nConfID;
    /**
     * 邀请人信息
     */
    private List<ConfInviter> inviters;

    public CancelJoinConf() {
    }

    public CancelJoinConf(long nConfID, List<ConfInviter> inviters) {
        this.nConfID = nConfID;
        this.inviters = inviters;
    }

    public long getnConfID() {
        return nConfID;
    }

    public void setnConfID(long nConfID) {
        this.nConfID = nConfID;
    }

    public List<ConfInviter> getInviters() {
        return inviters;
    }

    public void setInviters(List<ConfInviter> inviters) {
        this.inviters = inviters;
    }
}
