/*
 * Represents one search hit that is either a user or a group. type says which kind it is, and the
 * matching userBean or groupBean field holds the data. No code here checks that the filled bean
 * agrees with type.
 */
package com.ralnoren.khb.bean.common;

import com.ralnoren.khb.base.BaseBean;
import com.ralnoren.khb.bean.group.GroupBean;

public class SearchBean extends BaseBean {
    private UserBean userBean;
    private GroupBean groupBean;
    private TYPE type;

    public enum TYPE {GROUP, USER}

    public TYPE getType() {
        return type;
    }

    public void setType(TYPE type) {
        this.type = type;
    }

    public GroupBean getGroupBean() {
        return groupBean;
    }

    public void setGroupBean(GroupBean groupBean) {
        this.groupBean = groupBean;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

}
