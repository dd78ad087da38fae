package com.fenronix.khb.callback;

/**
 * 登陆与断开连接监听
 */
public interface LoginImListener {

    /**
     * 登陆信息反馈
     * @param loginStatus 登陆状态
     * @param reason 错误原因
     * @param serverTime 服务器时间
     */
    void onLoginMsg(int loginStatus, int reason, String serverTime);

    /**
     * 断开连接原因
     * @param errorCode 错误码
     */
    void onDisConnectMsg(String errorCode);
}
