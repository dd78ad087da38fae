package com.ralnoren.khb.bean.common;

import com.ralnoren.khb.base.BaseBean;

import java.util.List;

/**
 * Response wrapper for a list of items; the list may be null when absent.
 */
public class ListBean<T> extends BaseBean {

    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
