package com.fenronix.jnicallback;

/**
 * Callbacks for chat text and picture messages, one per event. Text arrives as raw bytes, so
 * decoding is left to the implementer. A send callback carries errorUtf8 as a String for text but
 * as bytes for pictures.
 */
public interface ChatRequestCallback {

    /**
     * 接收文本消息的回调
     * @param recvId 接收者id
     * @param chatType 消息类型
     * @param recvTime 接收消息时间
     * @param msgId 消息id
     * @param recvText 消息内容
     */
    void OnRecvChatTextCallback(long recvId, int chatType, long recvTime, long msgId, byte[] recvText);

    /**
     * 发送消息的回调
     * @param destId 接收者id
     * @param msgId 消息id
     * @param errorUtf8 错误提示（比如消息发送长度），详细可以查看SDK错误说明
     */
    void OnSendChatTextCallback(long destId, long msgId, String errorUtf8);

    /**
     * 接收图片消息的回调
     * @param destId 接收者id
     * @param chatType 消息类型
     * @param recvTime 接收消息时间
     * @param msgId 消息id
     * @param pictureData 二进制的图片数据
     * @param length 一般不需要
     */
    void OnRecvChatPictureCallback(long destId , int chatType , long recvTime , long msgId ,byte[] pictureData ,int length);

    /**
     * 发送图片消息的回调
     * @param destId 接收者id
     * @param msgId 消息id
     * @param  errorUtf8  图片路径
     * @param errorCode   错误码
     */
    void OnSendChatPictureCallback(long destId ,long msgId ,byte[] errorUtf8 ,int errorCode);
}
