package com.ralnoren.khb.base;

/**
 * EventBus message about the conference server connection: code 1 connected, 0 not connected or
 * login failed; msg is the text to show.
 */
public class BaseEventBusBean {

    private int code;
    private String msg;

    public BaseEventBusBean(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
