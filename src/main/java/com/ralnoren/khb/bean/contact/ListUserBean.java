package com.ralnoren.khb.bean.contact;

import com.ralnoren.khb.base.BaseBean;
import com.ralnoren.khb.bean.common.UserBean;

import java.util.List;

/**
 * Response wrapper for a list of users; the list may be null when absent.
 */
public class ListUserBean extends BaseBean {

    private List<UserBean> list;

    public List<UserBean> getList() {
        return list;
    }

    public void setList(List<UserBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "ListUserBean{status=" + getStatus() + ", list=" + (list == null ? null : list.size()) + "}";
    }
}
