package com.fenronix.khb.ui.base;

/**
 * 视频控制
 */

public interface VideoController {

    /**
     * 刷新布局方式
     */
    void refreshVideoLayout(int userCount);

    /**
     * 移除用户
     *
     * @param peerId 用户ID
     * @param devId  用户设备
     */
    void removeVd(long peerId, String devId);


    /**
     * 降码流操作
     *
     * @param peerId  用户ID
     * @param devId   用户设备
     * @return 返回操作结果
     */
    int closeVd(long peerId, String devId, boolean reduces);


    /**
     * 根据结果来判断是否尝试关闭视频
     */
    int tryOpenVd(long peerId, String devId, int opResult);


    /**
     * 手动打开视频控件
     */
    void manualOpenVd(long peerId, String devId);


    /**
     * 手动关闭打开的视频
     */
    void manualCloseVd(long peerId, String devId);


    /**
     * 关闭广播视频
     */
    void cancelCastVideo(long peerId, String devId);


    /**
     * 转播视频
     */
    void broadCastVideo(long peerId, String devId);
}
