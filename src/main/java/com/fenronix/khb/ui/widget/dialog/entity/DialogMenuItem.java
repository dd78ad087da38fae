package com.fenronix.khb.ui.widget.dialog.entity;

/**
 * 列表对话框的一项：文字、文字颜色、图标（0 表示无图标）
 */
public class DialogMenuItem {
    public String operName;
    public int textColor;
    public int resId;

    public DialogMenuItem(String operName, int textColor, int resId) {
        this.operName = operName;
        this.textColor = textColor;
        this.resId = resId;
    }
}
