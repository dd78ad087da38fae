package com.fenronix.jnicallback;

import com.fenronix.khb.type.PermissionStatusEnum;
import com.fenronix.khb.type.PermissionTypeEnum;

/**
 * Callbacks for conference events, defined as an interface with CONF_PREPARE_SUCCESS as the
 * success value. Several parameter names do not match their types: confName is a long, rtmpUrl is
 * an int and operatorName is a long. The order of the arguments is what counts, not their names.
 * OnConfSyncCloseVideoCallback takes a boolean named duration, while the open variant takes a
 * String. onConfEnd and onEnterConf start in lower case while the others start in upper case, so
 * an implementer has to match each name exactly.
 */
public interface ConfRequestCallback {

    /**
     * 会议准备成功
     */
    public final static int CONF_PREPARE_SUCCESS = 0;

    /**
     * 有人加入会议时，会收到此回调
     *
     * @param confName   会议
     * @param joinId     加入会议的用户Id
     * @param memberInfo 加入会议的用户信息
     */
    void OnConfMemberEnterCallback(long confName, long joinId, String memberInfo);

    /**
     * 用户退出会议
     * @param confId      会议Id
     * @param confName    会议
     * @param joinId      退出Id
     * @param exitType    退出类型
     * @param reason      结束原因
     *
     */
    void OnConfMemberExitCallback(long confId, long confName, long joinId, int exitType, String reason);


    /**
     * 进入会议后，会有通知
     *
     * @param subject    主体
     * @param descriptor 主体的描述
     */
    void OnConfNotify(String subject, String descriptor);

    /**
     * 会议结束时，会有此通知
     * @param confId 会议Id
     */
    void onConfEnd(long confId);

    /**
     * 会议被禁言（被禁言后，只有主持人有权限发言）
     *
     */
    void OnConfMute();

    /**
     * 进入会议后，会让客户端显示视频
     */
    void OnConfSyncOpenVideoCallback(String duration);

    /**
     * 进入会议后，会让客户端关闭视频
     */
    void OnConfSyncCloseVideoCallback(long confName, String videoInfo, boolean duration);

    /**
     * Entering a conference reports a result code along with the conference and user ids and a
     * conference info string. No comment here defines which result means success.
     */
    void onEnterConf(long confName, long userId, String confInfo, int result);

    /**
     * 会议列表查询回调
     * @param list 会议列表
     *
     */
    @Deprecated
    void OnGetConfList(String list);



    /**
     * 成员权限状态
     *
     * @param operatorId  操作成员ID
     * @param permissionType  权限类型
     * @param permissionStatusEnum  权限状态
     */
    void OnGrantPermissionCallback(long operatorId, PermissionTypeEnum permissionType, PermissionStatusEnum permissionStatusEnum);


    /**
     * 创建混屏
     * @param session
     * @param desktopShareSession
     * @param rtmpUrl
     * @param width 混图宽
     * @param height 混图高
     */
    void OnCreateVideoMixer(String session, String desktopShareSession, int rtmpUrl, int width, long height);


    /**
     * 销毁混屏
     * @param deviceName
     */
    void OnDestroyVideoMixer(String deviceName);


    /**
     * 用户主动退出降级为客户端之后，会收到此通知
     */
    void OnKickConfCallback(int confId);


    /**
     * 创建私聊会议，服务端会回调此函数
     * @param operatorId
     * @param operatorName
     * @param confName
     * @param isHalfDuplex
     */
    void OnRecInviteJoinConf(String operatorId, long operatorName, String confName, boolean isHalfDuplex);

    /**
     * 用户已经创建会议，需要用会议ID将邀请者加入会议中，邀请者收到此通知
     * @param operatorId
     * @param confName
     */
    void OnInviteJoinConf(int operatorId, String confName);



    /**
     * 通知用户修改会议描述
     *
     */
    void OnModifyConfDesc(long confName, String desc);

    /**
     *更新Langcode
     * @param langCode
     */
    void OnUpdateLangcode(long confName, String langCode);

    /**
     * 邀请方通知退出时，被邀请方会收到此通知
     *
     *
     */
    void OnRecvCancelInviteJoinConf(long confName, long userId, String langCode);

}
