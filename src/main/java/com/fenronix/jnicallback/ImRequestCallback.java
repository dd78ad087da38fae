package com.fenronix.jnicallback;

/**
 * Callbacks for login, connection, user status and profile events. LOGIN_SUCCESS is the code that
 * means success. In OnLoginCallback the result code is a long while res_message is an int, and
 * OnLogoutCallback takes both as ints. OnModifyCommentNameCallback gives its error code as a
 * String. OnUserStatusUpdatedCallback delivers one user id and one status per call, even though
 * its comment speaks of arrays.
 */
public interface ImRequestCallback {

    /**
     * 登录成功
     */
    public final static int LOGIN_SUCCESS = 0;

    /**
     * 登录回调
     * @param res_code 结果代码
     * @param res_message 结果信息
     */
    void OnLoginCallback(long res_code, int res_message , int ospId);

    /**
     * 登出回调
     * @param res_code
     * @param res_message 1、用户主动登出：2、超时：3、多点登录踢出：4、服务停止：5、不知原
     */
    void OnLogoutCallback(int res_code, int res_message);

    /**
     * 获取自己个人信息的回调
     * @param json JSON数据
     */
    void OnGetBaseInfo(String json);

    /**
     * 获取用户信息的回调
     * @param recvUserId 成功接收用户id
     * @param json JSON数据
     */
    void OnGetPersonalInfo(long recvUserId , String json);

    /**
     * 信令服务器断开连接
     */
    void OnSignalDisconnected();

    /**
     * 信令服务器失败回调
     * @param summary
     */
    void OnServerFailed(String summary);

    /**
     * sdk连接信令服务器回调
     * @param code 0: 成功 ； 其他：失败
     */
    void OnConnectResponse(int code);

    /**
     * 连接通知回调
     * @param code
     */
    void OnConnectResponseCallback(int code);

    /**
     * 设置用户备注名回调
     * @param recvUserId 用户id
     * @param error_code : 0：成功；
     * 3001:用户不存在
     * 3002：请求超时；
     * 3003：其他错误
     */
    void OnModifyCommentNameCallback(long recvUserId, String error_code);

    /**
     * 用户在线状态改变回调
     * @param userid 传入用户集合的id
     * @param status 传入userid数组对应的状态
     * 0：离线；
     * 1：在线；
     * 2：未知
     */
    void OnUserStatusUpdatedCallback(long userid, int status,int paraLen ,String clientType);

    /**
     * 更改头像回调
     * @param error_code
     * @param picUrl
     * @param mTimeOutTime
     */
    void OnChangeAvatarCallback(int error_code, long mTimeOutTime, String picUrl);

    /**
     * 创建群组回调
     * @param crowdInfo
     * @param code
     */
    void OnCreateCrowdCallback(String crowdInfo, int code);

    /**
     * Reports the result of updating base info. The user id arrives as a String here, while other
     * callbacks give user ids as long values.
     */
    void OnUpdateBaseInfoCallback(long res_code, String login_user_id);
}
