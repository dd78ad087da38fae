package com.ralnoren.khb.bean.common;

import android.support.annotation.NonNull;

import com.ralnoren.khb.utils.TextUtils;

import java.io.Serializable;

/**
 * A contact or group member as the contact lists show it. status is only the selection state in
 * the choose-contact screens; the natural order is by the nickname's pinyin initial (see
 * TextUtils.compareSpell).
 */
public class UserBean implements Serializable, Comparable<UserBean> {

    /**
     * NORMAL: not chosen, BRIGHT: chosen, DARK: chosen before and locked.
     */
    public enum UserStatus {NORMAL, BRIGHT, DARK}

    private boolean isFirst = false;

    private String uid;
    private String username;
    private String nickname;
    private String face;
    private String mobile;
    private String email;
    private String company_name;
    private String department_name;
    private String role;
    private String rid;
    private UserStatus status;
    private String headerName;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getDepartment_name() {
        return department_name;
    }

    public void setDepartment_name(String department_name) {
        this.department_name = department_name;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public UserStatus getStatus() {
        return status;
    }

    public void setStatus(UserStatus status) {
        this.status = status;
    }

    public String getHeaderName() {
        return headerName;
    }

    public void setHeaderName(String headerName) {
        this.headerName = headerName;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    @Override
    public int compareTo(@NonNull UserBean bean) {
        return TextUtils.compareSpell(nickname, bean.nickname);
    }
}
