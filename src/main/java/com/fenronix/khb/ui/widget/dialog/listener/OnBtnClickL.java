package com.fenronix.khb.ui.widget.dialog.listener;

/**
 * 对话框按钮点击监听
 */
public interface OnBtnClickL {
    void onBtnClick();
}
