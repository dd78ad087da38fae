/*
 * Lazily creates one DocAgent that initializes the native whiteboard request and registers a
 * WBCallbackImpl on it. Since getInstance() is the only public member, obtaining the instance is
 * what sets up the whiteboard callbacks.
 */
package com.fenronix.khb.agent;

import com.fenronix.callbackimp.wbimpl.WBCallbackImpl;
import com.fenronix.jni.WBRequest;

public class DocAgent {
    private static DocAgent mInstance;
    private WBRequest mWBRequest;
    private WBCallbackImpl mCallback;

    public static DocAgent getInstance() {
        if (mInstance == null) {
            synchronized (ConfAgent.class) {
                if (mInstance == null) {
                    mInstance = new DocAgent();
                }
            }
        }
        return mInstance;
    }

    private DocAgent() {
        mWBRequest = WBRequest.getInstance();
        //初始化 注入回调
        mWBRequest.initialize(mWBRequest);
        mCallback = new WBCallbackImpl();
        mWBRequest.addCallback(mCallback);
    }
}
