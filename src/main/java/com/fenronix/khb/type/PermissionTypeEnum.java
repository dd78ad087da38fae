/*
 * Permission kinds coded 1 to 4 in declaration order: control, operator, speak and chair. Both
 * directions throw on anything unmapped.
 */
package com.fenronix.khb.type;

public enum PermissionTypeEnum {

    PERMISSION_TYPE_CONTROL, PERMISSION_TYPE_OPERATOR, PERMISSION_TYPE_SPEAK, PERMISSION_TYPE_CHAIR;

    public static PermissionTypeEnum fromInt(int type) {

        switch (type) {
            case 1:
                return PERMISSION_TYPE_CONTROL;
            case 2:
                return PERMISSION_TYPE_OPERATOR;
            case 3:
                return PERMISSION_TYPE_SPEAK;
            case 4:
                return PERMISSION_TYPE_CHAIR;
            default:
                // Unmapped codes such as 0 or 5 throw IllegalArgumentException, so a bad code
                // fails as soon as it is decoded.
                throw new IllegalArgumentException("permission type: " + type + " can't match");
        }
    }

    public int asInt() {
        switch (this) {
            case PERMISSION_TYPE_CONTROL:
                return 1;
            case PERMISSION_TYPE_OPERATOR:
                return 2;
            case PERMISSION_TYPE_SPEAK:
                return 3;
            case PERMISSION_TYPE_CHAIR:
                return 4;
        }
        // Required because the switch has no default. With the four current constants it is not
        // reached.
        throw new IllegalArgumentException("permission can't match");
    }

}
