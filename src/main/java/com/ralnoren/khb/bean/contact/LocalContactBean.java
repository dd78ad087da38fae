package com.ralnoren.khb.bean.contact;

import android.support.annotation.NonNull;

import com.ralnoren.khb.utils.TextUtils;

/**
 * A phone address-book entry; is_user and is_friend are 1 when the number belongs to a registered
 * user and to a friend. The natural order is by the nickname's pinyin initial.
 */
public class LocalContactBean implements Comparable<LocalContactBean> {

    private String nickname;
    private String mobile;
    private String email;
    private int is_user;
    private int is_friend;
    private boolean first;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public int getIs_user() {
        return is_user;
    }

    public void setIs_user(int is_user) {
        this.is_user = is_user;
    }

    public int getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(int is_friend) {
        this.is_friend = is_friend;
    }

    public boolean getFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    @Override
    public int compareTo(@NonNull LocalContactBean bean) {
        return TextUtils.compareSpell(nickname, bean.nickname);
    }
}
