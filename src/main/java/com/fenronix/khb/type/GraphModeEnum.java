/*
 * Picture modes encoded as 1, 4 and 3. The codes skip 2 and do not follow declaration order.
 */
package com.fenronix.khb.type;

public enum GraphModeEnum {

    DATA,LECTURER,GALLERY;

    /**
     * With the three current constants the default branch is never reached; a new constant would
     * throw here until it is given a code.
     */
    public int asInt(){
        switch (this){
            case DATA:
                return 1;
            case LECTURER:
                return 4;
            case GALLERY:
                return 3;
            default:
                throw new IllegalArgumentException("argument illegal");
        }
    }

    /**
     * 1 课件
     * 3 教室图像
     * 4 单讲者（教室优先）
     */
    public static GraphModeEnum fromInt(int mode) {
        // Any code other than 1, 3 and 4, such as 2, throws IllegalArgumentException instead of
        // falling back to a default.
        switch (mode) {
            case 1:
                return DATA;
            case 3:
                return GALLERY;
            case 4:
                return LECTURER;
            default:
                throw new IllegalArgumentException("argument mode =" + mode + " illegal");

        }
    }

}
