package com.ralnoren.khb.bean.contact;

/**
 * An H.323 device of the address book: name and IP.
 */
public class H323DeviceBean {

    private boolean isFirst = false;

    private String device_name;
    private String ip;

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }
}
