package com.ralnoren.khb.bean.group;

/**
 * An enterprise group (talk group): id, name and kind.
 */
public class GroupBean {

    private boolean isFirst = false;

    private long gid;
    private String name;
    private int kind;

    public long getGid() {
        return gid;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }
}
