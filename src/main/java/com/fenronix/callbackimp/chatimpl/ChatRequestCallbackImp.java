/*
 * An abstract adapter that gives each of the four chat callbacks an empty body, so concrete chat
 * handlers override only the picture or text events they handle. Received text arrives as a byte
 * array, while sent text arrives as a String.
 */
package com.fenronix.callbackimp.chatimpl;

import com.fenronix.jnicallback.ChatRequestCallback;

public abstract class ChatRequestCallbackImp implements ChatRequestCallback {
    @Override
    public void OnRecvChatPictureCallback(long nSessionID, int nSessionType, long dwSendUserID, long dwRecvUserID, byte[] pPicData, int nPicSize) {
    }

    @Override
    public void OnRecvChatTextCallback(long nSessionID, int nSessionType, long dwSendUserID, long dwRecvUserID, byte[] pTextData) {

    }

    @Override
    public void OnSendChatPictureCallback(long nSessionID, long dwRecvUserID, byte[] pPicData, int nPicSize) {

    }

    @Override
    public void OnSendChatTextCallback(long nSessionID, long dwRecvUserID, String pTextData) {

    }
}
