/*
 * Permission request states coded 1 to 3 in declaration order.
 */
package com.fenronix.khb.type;

public enum PermissionStatusEnum {

    NORMAL, APPLYING, GRANTED;

    public int asInt() {
        switch (this) {
            case NORMAL:
                return 1;
            case APPLYING:
                return 2;
            case GRANTED:
                return 3;
        }
        // Reached only if a constant without a case is added; that constant would then encode as
        // 1, the same as NORMAL.
        return 1;

    }

    public static PermissionStatusEnum fromInt(int status) {
        switch (status) {
            case 1:
                return NORMAL;
            case 2:
                return APPLYING;
            case 3:
                return GRANTED;
        }
        // Codes outside 1 to 3, including 0, throw instead of defaulting.
        throw new IllegalArgumentException("status = " + status + " is illegal status");
    }


}
