package com.ralnoren.khb.bean.common;

import com.ralnoren.khb.base.BaseBean;

/**
 * Reply of the avatar upload: the stored face path.
 */
public class ImageBean extends BaseBean {

    private String face;

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }
}
