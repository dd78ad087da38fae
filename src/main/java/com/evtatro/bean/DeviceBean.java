package com.evtatro.bean;

/**
 * 设置页设备列表的一项：设备名和状态（1 为当前使用）
 */
public class DeviceBean {

    private String name;
    private int status;
    /**
     * 本机摄像头的序号
     */
    private int index;

    public DeviceBean(String name, int status) {
        this.name = name;
        this.status = status;
    }

    public DeviceBean(String name, int status, int index) {
        this(name, status);
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
