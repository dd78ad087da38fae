/*
 * Conference video modes coded 0 for free, 1 for broadcast and 2 for sync, matching declaration
 * order.
 */
package com.fenronix.khb.type;

public enum VideoModeEnum {

    FREE, BROADCAST, SYNC;

    public int asInt(){
        switch (this){
            case FREE:
                return 0;
            case BROADCAST:
                return 1;
            case SYNC:
                return 2;
            default:
                return 0;
        }
    }

    public static VideoModeEnum fromInt(int mode){

        switch (mode){
            case 0:
                return FREE;
            case 1:
                return BROADCAST;
            case 2:
                return SYNC;
        }

        // Any other code, for example -1 or 3, decodes to FREE without a log, so bad input looks
        // the same as a real 0.
        return FREE;// default is free mode
    }

}
