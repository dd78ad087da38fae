/*
 * Holds a conference-exit event: the conference id, a time value, the exiting client's id, an exit
 * code and an email. Nothing is validated or converted. The no-argument constructor leaves the
 * numbers at 0 and the email null until setters fill them.
 */
package com.fenronix.khb.model;

public class ExitConfModel {

    /**
     * 退会的会议Id
     */
    private long confId;

    /**
     * 时间
     */
    private long nTime;
    /**
     * 退会用户
     */
    private long clientId;
    /**
     * 退会代码
     */
    private int exitCode;

    /**
     * 退会用户的邮箱地址
     */
    private String email;

    public ExitConfModel() {
    }

    /**
     * Arguments are stored in this order with no checks; confId, nTime and clientId are all long,
     * so swapping them still compiles.
     */
    public ExitConfModel(long confId, long nTime, long clientId, int exitCode, String email) {
        this.confId = confId;
        this.nTime = nTime;
        this.clientId = clientId;
        this.exitCode = exitCode;
        this.email = email;
    }

    public long getConfId() {
        return confId;
    }

    public void setConfId(long confId) {
        this.confId = confId;
    }

    public long getnTime() {
        return nTime;
    }

    public void setnTime(long nTime) {
        this.nTime = nTime;
    }

    public long getClientId() {
        return clientId;
    }

    public void setClientId(long clientId) {
        this.clientId = clientId;
    }

    public int getExitCode() {
        return exitCode;
    }

    public void setExitCode(int exitCode) {
        this.exitCode = exitCode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
