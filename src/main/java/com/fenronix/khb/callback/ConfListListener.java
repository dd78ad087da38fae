/*
 * Callback through which a caller receives a list of Conf entries.
 */
package com.fenronix.khb.callback;

import com.fenronix.khb.entries.Conf;

import java.util.List;

/**
 * 获取会议列表回调
 */
public interface ConfListListener {
    void onGetConfList(List<Conf> confList);
}
