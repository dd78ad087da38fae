/*
 * Pairs a user id with a video device id. Both are set by the only constructor and can be replaced
 * through setters, with no checks.
 */
package com.fenronix.khb.model;

public class SyncCloseModel {

    /**
     * 用户Id
     */
    private long clientId;


    /**
     * 视频设备Id
     */
    private String vdId;



    public SyncCloseModel(long clientId, String vdId) {
        this.clientId = clientId;
        this.vdId = vdId;
    }


    public long getClientId() {
        return clientId;
    }

    public void setClientId(long clientId) {
        this.clientId = clientId;
    }

    public String getVdId() {
        return vdId;
    }

    public void setVdId(String vdId) {
        this.vdId = vdId;
    }
}
