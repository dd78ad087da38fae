/*
 * Wraps a list of ConfBean entries alongside the inherited BaseBean fields, with a plain getter
 * and setter.
 */
package com.ralnoren.khb.bean.common;

import com.ralnoren.khb.base.BaseBean;

import java.util.List;

public class ConfListBean extends BaseBean {

    private List<ConfBean> list;

    public List<ConfBean> getList() {
        return list;
    }

    public void setList(List<ConfBean> list) {
        this.list = list;
    }


}
