package com.fenronix.khb.type;

/**
 * 参会者的在线状态
 */
public enum ClientStatusEnum {

    ONLINE, OFFLINE
}
