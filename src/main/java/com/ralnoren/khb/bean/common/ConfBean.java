/*
 * Carries one conference's settings as plain fields and lets it pass between Android components as
 * a Parcelable. The Parcel constructor and writeToParcel walk the same 32 values in the same
 * order, so the two must always change together. compareTo orders conferences by start_time,
 * parsed with the pattern yyyy-MM-dd HH:mm:ss, and the per-instance rollBack flag set through
 * sortRollBack picks ascending or descending order. The flags isFirst, rollBack and selected stay
 * out of the Parcel, so a rebuilt copy falls back to their initial values.
 */
package com.ralnoren.khb.bean.common;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ConfBean implements Parcelable, Comparable<ConfBean> {

    private String status;

    private String cid;
    private String name;
    /**
     * Kept as a String; nothing in this class converts it to a number.
     */
    private String max_member;
    /**
     * compareTo parses this with yyyy-MM-dd HH:mm:ss; SimpleDateFormat is lenient by default, so
     * out-of-range parts such as month 13 roll over into the next year instead of failing.
     */
    private String start_time;
    private String stop_time;
    private String normal_password;
    private String main_password;
    private int conf_status;
    private String detail;
    private int schedule_type;
    private int link_type;

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    /**
     * Not written to the Parcel, so a copy rebuilt from one always starts false.
     */
    private boolean isFirst = false;
    /**
     * True makes compareTo rank earlier start times first, false ranks later ones first; not
     * parceled, so a rebuilt copy is back to true.
     */
    private boolean rollBack = true;//排序

    /*平板会议列表中是否选中，1 为选中*/
    private transient int selected;

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    /*多久重复一次*/
    private int repeat;

    public int getRepeat() {
        return repeat;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    /*会议滚动广播内容*/
    private String banner_content;
    /*文字颜色*/
    private String banner_color;
    /*文字大小*/
    private String banner_size;
    /*广播条背景色*/
    private String banner_background;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getConf_status() {
        return conf_status;
    }

    public void setConf_status(int conf_status) {
        this.conf_status = conf_status;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }


    /**
     * These fifteen option strings are stored raw and never interpreted here; they are parceled as
     * one run between link_type and the banner fields, in this declaration order.
     */
    private String host_video;
    private String member_video;
    private String text_broadcast;
    private String text_chat;
    private String share;
    private String rotate;
    private String remote_support;
    private String file_transfer;
    private String remote_camera;
    private String multi_camera;
    private String before_host;
    private String user_only;
    private String public_conf;
    private String live_conf;
    private String notify_cancel;

    public String getNormal_password() {
        return normal_password;
    }

    public void setNormal_password(String normal_password) {
        this.normal_password = normal_password;
    }

    public String getMain_password() {
        return main_password;
    }

    public void setMain_password(String main_password) {
        this.main_password = main_password;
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

    public String getText_broadcast() {
        return text_broadcast;
    }

    public void setText_broadcast(String text_broadcast) {
        this.text_broadcast = text_broadcast;
    }

    public String getText_chat() {
        return text_chat;
    }

    public void setText_chat(String text_chat) {
        this.text_chat = text_chat;
    }

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public String getRotate() {
        return rotate;
    }

    public void setRotate(String rotate) {
        this.rotate = rotate;
    }

    public String getRemote_support() {
        return remote_support;
    }

    public void setRemote_support(String remote_support) {
        this.remote_support = remote_support;
    }

    public String getFile_transfer() {
        return file_transfer;
    }

    public void setFile_transfer(String file_transfer) {
        this.file_transfer = file_transfer;
    }

    public String getRemote_camera() {
        return remote_camera;
    }

    public void setRemote_camera(String remote_camera) {
        this.remote_camera = remote_camera;
    }

    public String getMulti_camera() {
        return multi_camera;
    }

    public void setMulti_camera(String multi_camera) {
        this.multi_camera = multi_camera;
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

    public String getPublic_conf() {
        return public_conf;
    }

    public void setPublic_conf(String public_conf) {
        this.public_conf = public_conf;
    }

    public String getLive_conf() {
        return live_conf;
    }

    public void setLive_conf(String live_conf) {
        this.live_conf = live_conf;
    }

    public String getNotify_cancel() {
        return notify_cancel;
    }

    public void setNotify_cancel(String notify_cancel) {
        this.notify_cancel = notify_cancel;
    }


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

    public String getMax_member() {
        return max_member;
    }

    public void setMax_member(String max_member) {
        this.max_member = max_member;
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

    public int getSchedule_type() {
        return schedule_type;
    }

    public void setSchedule_type(int schedule_type) {
        this.schedule_type = schedule_type;
    }

    public int getLink_type() {
        return link_type;
    }

    public void setLink_type(int link_type) {
        this.link_type = link_type;
    }

    /**
     * Lets callers fill an instance through the setters; reference fields start null, ints 0,
     * isFirst false and rollBack true.
     */
    public ConfBean() {
    }

    /**
     * Field initializers run before this body, so isFirst, rollBack and selected keep their
     * initial values. Each readString or readInt consumes the next slot, so the order here must
     * match writeToParcel exactly; a swapped or missing line shifts every later field.
     */
    protected ConfBean(Parcel in) {
        status = in.readString();
        cid = in.readString();
        name = in.readString();
        max_member = in.readString();
        start_time = in.readString();
        stop_time = in.readString();
        normal_password = in.readString();
        main_password = in.readString();
        // The four ints sit between strings at the same positions as the writeInt calls, so the
        // read type must match at each slot.
        conf_status = in.readInt();
        detail = in.readString();
        schedule_type = in.readInt();
        link_type = in.readInt();
        host_video = in.readString();
        member_video = in.readString();
        text_broadcast = in.readString();
        text_chat = in.readString();
        share = in.readString();
        rotate = in.readString();
        remote_support = in.readString();
        file_transfer = in.readString();
        remote_camera = in.readString();
        multi_camera = in.readString();
        before_host = in.readString();
        user_only = in.readString();
        public_conf = in.readString();
        live_conf = in.readString();
        notify_cancel = in.readString();
        banner_content = in.readString();
        banner_color = in.readString();
        banner_size = in.readString();
        banner_background = in.readString();
        repeat = in.readInt();
    }

    /**
     * Writes 28 strings and 4 ints. A new field travels only if a read of the same type is added
     * at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(cid);
        dest.writeString(name);
        dest.writeString(max_member);
        dest.writeString(start_time);
        dest.writeString(stop_time);
        dest.writeString(normal_password);
        dest.writeString(main_password);
        dest.writeInt(conf_status);
        dest.writeString(detail);
        dest.writeInt(schedule_type);
        dest.writeInt(link_type);
        dest.writeString(host_video);
        dest.writeString(member_video);
        dest.writeString(text_broadcast);
        dest.writeString(text_chat);
        dest.writeString(share);
        dest.writeString(rotate);
        dest.writeString(remote_support);
        dest.writeString(file_transfer);
        dest.writeString(remote_camera);
        dest.writeString(multi_camera);
        dest.writeString(before_host);
        dest.writeString(user_only);
        dest.writeString(public_conf);
        dest.writeString(live_conf);
        dest.writeString(notify_cancel);
        dest.writeString(banner_content);
        dest.writeString(banner_color);
        dest.writeString(banner_size);
        dest.writeString(banner_background);
        dest.writeInt(repeat);
    }

    /**
     * Zero declares that the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable contract needs this public static field; the platform uses it to rebuild
     * single instances through the Parcel constructor and to allocate typed arrays.
     */
    public static final Creator<ConfBean> CREATOR = new Creator<ConfBean>() {
        @Override
        public ConfBean createFromParcel(Parcel in) {
            return new ConfBean(in);
        }

        @Override
        public ConfBean[] newArray(int size) {
            return new ConfBean[size];
        }
    };


    /**
     * Sets the direction for this instance only. compareTo reads the receiver's flag and ignores
     * the argument's, so the order a sort gives depends on the flags of whichever elements it
     * calls compareTo on.
     */
    public void sortRollBack(boolean rollBack) {
        this.rollBack = rollBack;
    }

    /**
     * Builds a fresh SimpleDateFormat on each call because that class holds mutable parse state;
     * the fixed locale keeps parsing independent of the device default. Example: this at 10:00:00
     * and the other at 11:00:00 on the same day gives -1 with rollBack true and 1 with it false.
     */
    @Override
    public int compareTo(@NonNull ConfBean bean) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date date1 = null;
        Date date2 = null;
        // Each parse has its own try, so a bad value on one side still lets the other side be
        // parsed; a failure is only printed and leaves that date null.
        try {
            date1 = format.parse(this.start_time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            date2 = format.parse(bean.start_time);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // An unparseable start_time counts as the earliest time; equal times compare as 0.
        long time1 = date1 == null ? Long.MIN_VALUE : date1.getTime();
        long time2 = date2 == null ? Long.MIN_VALUE : date2.getTime();
        // Uses explicit comparisons rather than subtracting the two longs, because the difference
        // can overflow once Long.MIN_VALUE is involved.
        if (time1 == time2) {
            return 0;
        } else if (time1 < time2) {
            // With rollBack false both signs flip, so the order becomes latest first and
            // unparseable start times move to the end instead of the front.
            if (rollBack) {
                return -1;
            } else {
                return 1;
            }
        } else {

            if (rollBack) {
                return 1;
            } else {
                return -1;
            }
        }
    }
}
