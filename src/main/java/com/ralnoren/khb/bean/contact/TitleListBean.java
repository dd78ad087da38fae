package com.ralnoren.khb.bean.contact;

import com.ralnoren.khb.base.BaseBean;

import java.util.List;

/**
 * Response wrapper for the department list.
 */
public class TitleListBean extends BaseBean {

    private List<TitleBean> list;

    public List<TitleBean> getList() {
        return list;
    }

    public void setList(List<TitleBean> list) {
        this.list = list;
    }
}
