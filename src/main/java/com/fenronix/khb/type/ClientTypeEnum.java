/*
 * Client kinds decoded from an integer code: 1 is PC, 2 is cell phone, and any other value is
 * UNKNOWN.
 */
package com.fenronix.khb.type;

public enum ClientTypeEnum {

    PC,CELL_PHONE,UNKNOWN;

    public static ClientTypeEnum fromInt(int type){
        switch (type){
            case 1:
                return PC;
            case 2:
                return CELL_PHONE;
            default:
                return UNKNOWN;
        }
    }
}
