/*
 * Holds default conference options as plain string fields with getters and setters and no logic of
 * its own. The class comment marks the values as Y or N. Unlike the other beans in this package it
 * extends nothing and is not Parcelable.
 */
package com.ralnoren.khb.bean.common;

/**
 * 默认会议配置信息
 * Y N
 */
public class DefaultConfConfigBean {
    private String status;
    /**
     * Stored as the raw string like every option here; nothing in this class maps it to a boolean,
     * so callers compare against the Y or N text themselves.
     */
    private String audio_auto_link;
    private String auto_silence;
    private String auto_camera_on;
    private String show_conf_duration;


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAudio_auto_link() {
        return audio_auto_link;
    }

    public void setAudio_auto_link(String audio_auto_link) {
        this.audio_auto_link = audio_auto_link;
    }

    public String getAuto_silence() {
        return auto_silence;
    }

    public void setAuto_silence(String auto_silence) {
        this.auto_silence = auto_silence;
    }

    public String getAuto_camera_on() {
        return auto_camera_on;
    }

    public void setAuto_camera_on(String auto_camera_on) {
        this.auto_camera_on = auto_camera_on;
    }

    public String getShow_conf_duration() {
        return show_conf_duration;
    }

    public void setShow_conf_duration(String show_conf_duration) {
        this.show_conf_duration = show_conf_duration;
    }

    /*美颜开关*/
    private String beauty_camera;

    /**
     * beauty_camera is declared below the other accessors but is a string option like the rest.
     */
    public String getBeauty_camera() {
        return beauty_camera;
    }

    public void setBeauty_camera(String beauty_camera) {
        this.beauty_camera = beauty_camera;
    }
}
