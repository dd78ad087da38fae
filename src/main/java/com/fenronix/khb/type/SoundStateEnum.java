/*
 * Sound states coded 1 for NORMAL and 3 for OPENED; 2 is unused.
 */
package com.fenronix.khb.type;

import com.fenronix.khb.utils.KhbLog;

public enum SoundStateEnum {

    NORMAL, OPENED;

    public int asInt(){

        switch (this){
            case NORMAL:
                return 1;
            case OPENED:
                return 3;
        }
        return 1;
    }

    public static SoundStateEnum formInt(int type) {

        switch (type) {
            case 1:
                return NORMAL;
            case 3:
                return OPENED;
            default:
                // Unknown codes, 2 included, are logged and treated as NORMAL instead of throwing.
                KhbLog.e("int to soundState is error state:" + type);
                return NORMAL;
        }
    }
}
