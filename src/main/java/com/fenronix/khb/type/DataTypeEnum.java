/*
 * Shared data kinds with a two-way integer code: NONE is 0, and WB through DESKTOP are 1 to 5 in
 * declaration order.
 */
package com.fenronix.khb.type;

public enum DataTypeEnum {

    NONE, WB, DOC, FILECAB, FILEUPLOAD,DESKTOP;
    
    public int toInt(){
        switch (this){
            case WB:
                return 1;
            case DOC:
                return 2;
            case FILECAB:
                return 3;
            case FILEUPLOAD:
                return 4;
            case DESKTOP:
                return 5;
            case NONE:
                return 0;
            default:
                return 0;
        }
    }

    /**
     * Unknown codes map to NONE instead of throwing. For example, formInt(7) returns NONE, and
     * toInt then gives 0, so only codes 0 to 5 survive a round trip.
     */
    public static DataTypeEnum formInt(int type){
        switch (type){
            case 1:
                return WB;
            case 2:
                return DOC;
            case 3:
                return FILECAB;
            case 4:
                return FILEUPLOAD;
            case 5:
                return DESKTOP;
            default:
                return NONE;
        }
    }

}
