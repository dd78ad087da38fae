/*
 * Result holder for a parsed video-device list: a LongSparseArray mapping long keys to lists of
 * VideoDevice, plus the id of the default device. Both fields stay null until set.
 */
package com.fenronix.khb.model;

import android.support.v4.util.LongSparseArray;

import com.fenronix.khb.entries.VideoDevice;

import java.util.List;

public class ParseVdListModel {
    private LongSparseArray<List<VideoDevice>> list;
    private String defaultVdId;

    public String getDefaultVdId() {
        return defaultVdId;
    }

    public void setDefaultVdId(String defaultVdId) {
        this.defaultVdId = defaultVdId;
    }

    public LongSparseArray<List<VideoDevice>> getList() {
        return list;
    }

    public void setList(LongSparseArray<List<VideoDevice>> list) {
        this.list = list;
    }
}
