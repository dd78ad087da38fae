package com.ralnoren.khb.bean.live;

import com.ralnoren.khb.base.BaseBean;

import java.util.List;

/**
 * Response wrapper for a list of live sessions; the list may be null when absent.
 */
public class LiveListBean extends BaseBean {

    private List<LiveBean> list;

    public List<LiveBean> getList() {
        return list;
    }

    public void setList(List<LiveBean> list) {
        this.list = list;
    }
}
