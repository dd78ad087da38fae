package com.ralnoren.khb.bean.live;

import com.ralnoren.khb.base.BaseBean;

/**
 * One live session as the edit screen loads and saves it; the switches (host_video etc.) are "1"
 * or "0", repeat indexes the repeat options.
 */
public class LiveDetailsBean extends BaseBean {

    private String cid;
    private String name;
    private String start_time;
    private String stop_time;
    private String main_password;
    private String normal_password;
    private int repeat;
    private String detail;
    private String banner_content;
    private String banner_color;
    private String banner_size;
    private String banner_background;
    private String host_video;
    private String member_video;
    private String before_host;
    private String user_only;
    private String open_live;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getStop_time() {
        return stop_time;
    }

    public void setStop_time(String stop_time) {
        this.stop_time = stop_time;
    }

    public String getMain_password() {
        return main_password;
    }

    public void setMain_password(String main_password) {
        this.main_password = main_password;
    }

    public String getNormal_password() {
        return normal_password;
    }

    public void setNormal_password(String normal_password) {
        this.normal_password = normal_password;
    }

    public int getRepeat() {
        return repeat;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getBanner_content() {
        return banner_content;
    }

    public void setBanner_content(String banner_content) {
        this.banner_content = banner_content;
    }

    public String getBanner_color() {
        return banner_color;
    }

    public void setBanner_color(String banner_color) {
        this.banner_color = banner_color;
    }

    public String getBanner_size() {
        return banner_size;
    }

    public void setBanner_size(String banner_size) {
        this.banner_size = banner_size;
    }

    public String getBanner_background() {
        return banner_background;
    }

    public void setBanner_background(String banner_background) {
        this.banner_background = banner_background;
    }

    public String getHost_video() {
        return host_video;
    }

    public void setHost_video(String host_video) {
        this.host_video = host_video;
    }

    public String getMember_video() {
        return member_video;
    }

    public void setMember_video(String member_video) {
        this.member_video = member_video;
    }

    public String getBefore_host() {
        return before_host;
    }

    public void setBefore_host(String before_host) {
        this.before_host = before_host;
    }

    public String getUser_only() {
        return user_only;
    }

    public void setUser_only(String user_only) {
        this.user_only = user_only;
    }

    public String getOpen_live() {
        return open_live;
    }

    public void setOpen_live(String open_live) {
        this.open_live = open_live;
    }
}
