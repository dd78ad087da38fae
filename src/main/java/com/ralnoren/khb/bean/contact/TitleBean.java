package com.ralnoren.khb.bean.contact;

/**
 * One department: its id and name.
 */
public class TitleBean {

    private String did;
    private String name;

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
