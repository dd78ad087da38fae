/*
 * Gives each chat send and receive callback of ChatRequestCallback an empty body, so a subclass
 * overrides only the events it handles; being abstract, it has to be subclassed before an instance
 * can be made.
 */
package com.fenronix.jnicallbackimp;

import com.fenronix.jnicallback.ChatRequestCallback;

public abstract class ChatRequestCallbackImp implements ChatRequestCallback {
    @Override
    public void OnSendChatTextCallback(long clientId, long timestamp, String textContext) {

    }

    @Override
    public void OnSendChatPictureCallback(long clientId, long timestamp, byte[] data, int dataLen) {

    }

    @Override
    public void OnRecvChatTextCallback(long srcClientId, int dstClientId, long sendTime, long arrivalTime, byte[] data) {

    }

    @Override
    public void OnRecvChatPictureCallback(long srcClientId, int dstClientId, long sendTime, long arrivalTime, byte[] dataBuf, int size) {

    }
}
