/*
 * Describes a video sync target (device id, user id, position and a syncing flag) and renders it
 * as a video XML element. The setters for pos, destClientId and IsSyncing take Strings and parse
 * them, so non-numeric input throws NumberFormatException, while the constructor takes typed
 * values.
 */
package com.fenronix.khb.model;

public class SyncVdModel {

    /**
     * 视频设备ID
     */
    private String destDeviceId;

    /**
     * 用户Id
     */
    private long destClientId;

    /**
     * 视频的位置
     */
    private int pos;


    private int IsSyncing ;


    public SyncVdModel() {
    }

    public SyncVdModel(String destDeviceId, long destClientId, int pos) {
        this.destDeviceId = destDeviceId;
        this.destClientId = destClientId;
        this.pos = pos;
    }

    public String getDestDeviceId() {
        return destDeviceId;
    }

    public void setDestDeviceId(String destDeviceId) {
        this.destDeviceId = destDeviceId;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(String value) {
        this.pos = Integer.parseInt(value);
    }

    public long getDestClientId() {
        return destClientId;
    }

    public void setDestClientId(String value) {
        this.destClientId = Long.parseLong(value);
    }

    /**
     * True only when the parsed value is exactly 1; the default 0 and every other number read as
     * false.
     */
    public boolean getIsSyncing() {
        return IsSyncing==1;
    }

    public void setIsSyncing(String value) {
        this.IsSyncing = Integer.parseInt(value);
    }

    /**
     * IsSyncing='1', Full='0' and PageId='0' are always written, whatever the IsSyncing field
     * holds. getWrapperSignal emits the same element without the <xml> wrapper and with a trailing
     * space.
     */
    public String getSyncSignal() {
        return "<xml><video DstDeviceID='" + destDeviceId + "' DstUserID='" + destClientId
                + "' Full='0' PageId='0' IsSyncing='1' Pos='" + pos + "'/></xml>";
    }
    public String getWrapperSignal() {
        return "<video DstDeviceID='" + destDeviceId + "' DstUserID='" + destClientId
                + "' Full='0' PageId='0' IsSyncing='1' Pos='" + pos + "'/> ";
    }
}
