package com.ralnoren.khb.bean.common;

import com.ralnoren.khb.base.BaseBean;

/**
 * The signed-in user's profile (GET /api/account/self/ and the user part of the login reply).
 * The conference switches (audio_auto_link etc.) are "1" or "0".
 */
public class UserInfoBean extends BaseBean {

    private String uid;
    private String mobile;
    private String nickname;
    private String email;
    private String face;
    private String self_conf;
    private String conf_name;
    private String normal_password;
    private String audio_auto_link;
    private String auto_silence;
    private String auto_camera_on;
    private String show_conf_duration;
    private String beauty_camera;
    private String company_name;
    private String premium;
    private String role;
    private int is_owner;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getSelf_conf() {
        return self_conf;
    }

    public void setSelf_conf(String self_conf) {
        this.self_conf = self_conf;
    }

    public String getConf_name() {
        return conf_name;
    }

    public void setConf_name(String conf_name) {
        this.conf_name = conf_name;
    }

    public String getNormal_password() {
        return normal_password;
    }

    public void setNormal_password(String normal_password) {
        this.normal_password = normal_password;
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

    public String getBeauty_camera() {
        return beauty_camera;
    }

    public void setBeauty_camera(String beauty_camera) {
        this.beauty_camera = beauty_camera;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getPremium() {
        return premium;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public int getIs_owner() {
        return is_owner;
    }

    public void setIs_owner(int is_owner) {
        this.is_owner = is_owner;
    }
}
