package com.fenronix.khb.ui.widget.dialog.listener;

import android.view.View;
import android.widget.AdapterView;

/**
 * 底部列表对话框的列表项点击监听
 */
public interface OnSheetItemClickL {
    void onItemClick(AdapterView<?> parent, View view, int position, long id);
}
