package com.ralnoren.khb.bean.group;

import com.ralnoren.khb.base.BaseBean;
import com.ralnoren.khb.bean.common.UserBean;

import java.util.List;

/**
 * The members of one group; passed between the group screens as a Serializable.
 */
public class ConfGroupListUserBean extends BaseBean {

    private List<UserBean> list;

    public List<UserBean> getList() {
        return list;
    }

    public void setList(List<UserBean> list) {
        this.list = list;
    }
}
