/*
 * Holds a single conference id string alongside the fields inherited from BaseBean, read and
 * written through one getter and setter pair.
 */
package com.ralnoren.khb.bean.common;

import com.ralnoren.khb.base.BaseBean;

import java.util.List;

public class CidBean extends BaseBean {
    private List<String> str;
    private String cid;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }
}
