package com.ralnoren.khb.bean.group;

import com.ralnoren.khb.base.BaseBean;

import java.util.List;

/**
 * Response wrapper for a list of groups; the list may be null when absent.
 */
public class ConfGroupListBean extends BaseBean {

    private List<GroupBean> list;

    public List<GroupBean> getList() {
        return list;
    }

    public void setList(List<GroupBean> list) {
        this.list = list;
    }
}
