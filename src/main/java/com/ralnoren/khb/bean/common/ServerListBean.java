/*
 * Wraps a list of ServerBean entries alongside the inherited BaseBean fields, with a plain getter
 * and setter.
 */
package com.ralnoren.khb.bean.common;

import com.ralnoren.khb.base.BaseBean;

import java.util.List;

public class ServerListBean extends BaseBean {
    private List<ServerBean> list;

    public List<ServerBean> getList() {
        return list;
    }

    public void setList(List<ServerBean> list) {
        this.list = list;
    }
}
