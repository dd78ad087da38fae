package com.ralnoren.khb.bean.live;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.ralnoren.khb.utils.TextUtils;

/**
 * One live session of the live list, passed to its details screen as a Parcelable. live_status is
 * 1 booked, 2 live, 5 periodic; the natural order is by start_time, ascending.
 */
public class LiveBean implements Parcelable, Comparable<LiveBean> {

    private String cid;
    private String name;
    private String start_time;
    private String stop_time;
    private String normal_password;
    private int live_status;
    private String detail;
    private boolean isFirst = false;

    public LiveBean() {
    }

    protected LiveBean(Parcel in) {
        cid = in.readString();
        name = in.readString();
        start_time = in.readString();
        stop_time = in.readString();
        normal_password = in.readString();
        live_status = in.readInt();
        detail = in.readString();
        isFirst = in.readByte() != 0;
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

    public String getNormal_password() {
        return normal_password;
    }

    public void setNormal_password(String normal_password) {
        this.normal_password = normal_password;
    }

    public int getLive_status() {
        return live_status;
    }

    public void setLive_status(int live_status) {
        this.live_status = live_status;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cid);
        dest.writeString(name);
        dest.writeString(start_time);
        dest.writeString(stop_time);
        dest.writeString(normal_password);
        dest.writeInt(live_status);
        dest.writeString(detail);
        dest.writeByte((byte) (isFirst ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LiveBean> CREATOR = new Creator<LiveBean>() {
        @Override
        public LiveBean createFromParcel(Parcel in) {
            return new LiveBean(in);
        }

        @Override
        public LiveBean[] newArray(int size) {
            return new LiveBean[size];
        }
    };

    @Override
    public int compareTo(@NonNull LiveBean bean) {
        return TextUtils.normalParseTime(start_time).compareTo(TextUtils.normalParseTime(bean.start_time));
    }
}
