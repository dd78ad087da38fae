/*
 * Signals the preparation outcome through a success or a fail callback, neither carrying details.
 */
package com.fenronix.khb.callback;

/**
 * 准备工作结束监听
 */
public interface PrepareListener {

    void onPreparedSuccess();

    void onPreparedFail();
}
