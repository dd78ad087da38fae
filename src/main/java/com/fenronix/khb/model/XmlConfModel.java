/*
 * Mirrors the attributes of a conference element as strings and writes them back out as one conf
 * element for a signal. Most fields are set and read verbatim through String setters. A few typed
 * overloads (the boolean setFreeapply, setLockconf and setSyncdesktop, and setVideoMode with
 * VideoModeEnum) translate a value into attribute text. getSignalStr reads every field in one pass
 * and passes only subject and rollingmessage through escapeAttr, so a setter's value appears only
 * if it runs before that call. No field has a default, so a fresh instance renders every attribute
 * as null.
 */
package com.fenronix.khb.model;

import com.fenronix.khb.type.VideoModeEnum;

public class XmlConfModel {
    /**
     * Each field is a String holding the attribute text exactly as getSignalStr will write it.
     * There is no parsing or range check, and each field stays null until a setter runs.
     */
    private String datauitype;
    private String endtime;
    private String freeapply;
    private String haskey;
    private String id;
    private String isquickmode;
    private String layout;
    private String lockchat;
    private String lockconf;
    private String lockfiletrans;
    private String lockpollingvideo;
    private String lockrecord;
    private String mode;
    private String rollingmessage;
    private String starttime;
    private String subject;
    private String syncdesktop;
    private String syncdocument;
    /**
     * Filled either verbatim by setSyncvideo or through setVideoMode, which writes "0", "1" or
     * "2"; whichever runs last wins.
     */
    private String syncvideo;
    private String userlayout;
    private String userlistmode;
    private String videoh323;
    private String videomixer;
    private String videosip;
    private String shareuserid;
    private String videotosipdevid;
    private String videotosipid;
    private String videowall;

    public String getDatauitype() {
        return datauitype;
    }

    public void setDatauitype(String datauitype) {
        this.datauitype = datauitype;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getFreeapply() {
        return freeapply;
    }

    public void setFreeapply(String freeapply) {
        this.freeapply = freeapply;
    }

    /**
     * Maps true to "0" and false to "1", the reverse of setLockconf and setSyncdesktop. So
     * setFreeapply(true) stores "0", and the signal shows freeapply='0'.
     */
    public void setFreeapply(boolean isnot) {
        this.freeapply = isnot ? "0" : "1";
    }

    public String getHaskey() {
        return haskey;
    }

    public void setHaskey(String haskey) {
        this.haskey = haskey;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsquickmode() {
        return isquickmode;
    }

    public void setIsquickmode(String isquickmode) {
        this.isquickmode = isquickmode;
    }

    public String getLayout() {
        return layout;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public String getLockchat() {
        return lockchat;
    }

    public void setLockchat(String lockchat) {
        this.lockchat = lockchat;
    }

    public String getLockconf() {
        return lockconf;
    }

    public void setLockconf(String lockconf) {
        this.lockconf = lockconf;
    }

    /**
     * True stores "1" and false stores "0". The String overload above stores any text unchanged,
     * including values other than "0" and "1".
     */
    public void setLockconf(boolean islock) {
        if (islock) {
            lockconf = "1";
        } else {
            lockconf = "0";
        }
    }

    public String getLockfiletrans() {
        return lockfiletrans;
    }

    public void setLockfiletrans(String lockfiletrans) {
        this.lockfiletrans = lockfiletrans;
    }

    public String getLockpollingvideo() {
        return lockpollingvideo;
    }

    public void setLockpollingvideo(String lockpollingvideo) {
        this.lockpollingvideo = lockpollingvideo;
    }

    public String getLockrecord() {
        return lockrecord;
    }

    public void setLockrecord(String lockrecord) {
        this.lockrecord = lockrecord;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getRollingmessage() {
        return rollingmessage;
    }

    public void setRollingmessage(String rollingmessage) {
        this.rollingmessage = rollingmessage;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }


    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSyncdesktop() {
        return syncdesktop;
    }

    public void setSyncdesktop(String syncdesktop) {
        this.syncdesktop = syncdesktop;
    }

    /**
     * Same mapping as setLockconf: true gives "1", false gives "0".
     */
    public void setSyncdesktop(boolean syncdesktop) {
        this.syncdesktop = syncdesktop ? "1" : "0";
    }

    public String getSyncdocument() {
        return syncdocument;
    }

    public void setSyncdocument(String syncdocument) {
        this.syncdocument = syncdocument;
    }

    public String getSyncvideo() {
        return syncvideo;
    }

    public void setSyncvideo(String syncvideo) {
        this.syncvideo = syncvideo;
    }

    /**
     * FREE gives "0", BROADCAST "1" and SYNC "2". A constant not listed here falls through the
     * switch and leaves syncvideo as it was. A null argument throws NullPointerException, because
     * a switch on an enum dereferences its value.
     */
    public void setVideoMode(VideoModeEnum videoMode) {
        switch (videoMode) {
            case FREE:
                this.syncvideo = "0";
                break;
            case BROADCAST:
                this.syncvideo = "1";
                break;
            case SYNC:
                this.syncvideo = "2";
                break;
        }
    }

    public String getUserlayout() {
        return userlayout;
    }

    public void setUserlayout(String userlayout) {
        this.userlayout = userlayout;
    }

    public String getUserlistmode() {
        return userlistmode;
    }

    public void setUserlistmode(String userlistmode) {
        this.userlistmode = userlistmode;
    }

    public String getVideoh323() {
        return videoh323;
    }

    public void setVideoh323(String videoh323) {
        this.videoh323 = videoh323;
    }

    public String getVideomixer() {
        return videomixer;
    }

    public void setVideomixer(String videomixer) {
        this.videomixer = videomixer;
    }

    public String getVideosip() {
        return videosip;
    }

    public void setVideosip(String videosip) {
        this.videosip = videosip;
    }

    public String getVideotosipdevid() {
        return videotosipdevid;
    }

    public void setVideotosipdevid(String videotosipdevid) {
        this.videotosipdevid = videotosipdevid;
    }

    public String getVideotosipid() {
        return videotosipid;
    }

    public void setVideotosipid(String videotosipid) {
        this.videotosipid = videotosipid;
    }

    public String getVideowall() {
        return videowall;
    }

    public void setVideowall(String videowall) {
        this.videowall = videowall;
    }

    public String getShareuserid() {
        return shareuserid;
    }

    public void setShareuserid(String shareuserid) {
        this.shareuserid = shareuserid;
    }

    /**
     * Builds a single conf element with one attribute per line, in a fixed order. The subject and
     * rolling message are escaped for use in an attribute; other values are inserted as they
     * are. Unset fields appear as the literal null. The result has no xml
     * wrapper and ends with a newline, so callers have to place it inside an enclosing element.
     */
    public String getSignalStr() {
        // Attributes are emitted in the same order as the fields are declared, one per line after
        // a ten-space indent, with the element itself indented four spaces. Changing that order
        // changes the signal text that callers receive.
        return "    <conf datauitype='" + this.datauitype + "'\n" +
                "          endtime='" + this.endtime + "'\n" +
                "          freeapply='" + this.freeapply + "'\n" +
                "          haskey='" + this.haskey + "'\n" +
                "          id='" + this.id + "'\n" +
                "          isquickmode='" + this.isquickmode + "'\n" +
                "          layout='" + this.layout + "'\n" +
                "          lockchat='" + this.lockchat + "'\n" +
                "          lockconf='" + this.lockconf + "'\n" +
                "          lockfiletrans='" + this.lockfiletrans + "'\n" +
                "          lockpollingvideo='" + this.lockpollingvideo + "'\n" +
                "          lockrecord='" + this.lockrecord + "'\n" +
                "          mode='" + this.mode + "'\n" +
                "          rollingmessage='" + escapeAttr(this.rollingmessage) + "'\n" +
                "          starttime='" + this.starttime + "'\n" +
                "          subject='" + escapeAttr(this.subject) + "'\n" +
                "          syncdesktop='" + this.syncdesktop + "'\n" +
                "          syncdocument='" + this.syncdocument + "'\n" +
                "          syncvideo='" + this.syncvideo + "'\n" +
                "          userlayout='" + this.userlayout + "'\n" +
                "          userlistmode='" + this.userlistmode + "'\n" +
                "          videoh323='" + this.videoh323 + "'\n" +
                "          videomixer='" + this.videomixer + "'\n" +
                "          videosip='" + this.videosip + "'\n" +
                "          shareuserid='" + this.shareuserid + "'\n" +
                "          videotosipdevid='" + this.videotosipdevid + "'\n" +
                "          videotosipid='" + this.videotosipid + "'\n" +
                "          videowall='" + this.videowall + "'"
                + "/>\n";

    }

    /**
     * Replaces & first, then <, >, ' and ", so entities produced by later steps are not escaped
     * again; if & came last, "<" would end up as &amp;lt; instead of &lt;. Example: Q&A 'x'
     * becomes Q&amp;A &apos;x&apos;.
     */
    private static String escapeAttr(String value) {
        // A null value stays null rather than becoming an empty string, so getSignalStr prints
        // null for it just as it does for the unescaped fields.
        if (value == null) {
            return null;
        }
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("'", "&apos;").replace("\"", "&quot;");
    }
}
