/*
 * Hands an ExitConfModel to the listener through one callback method.
 */
package com.fenronix.khb.callback;

import com.fenronix.khb.model.ExitConfModel;

/**
 * 主动退出会议回调监听
 */
public interface OnExitConfListener {
    void onExitConf(ExitConfModel exitConfModel);
}
