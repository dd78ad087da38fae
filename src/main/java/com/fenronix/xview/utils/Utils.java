package com.fenronix.xview.utils;

import android.content.Context;

import com.fenronix.khb.Holder;

import java.io.File;

/**
 * 应用本地目录工具
 */
public class Utils {

    /**
     * 应用根目录：外部存储的应用私有目录，不可用时为内部 files 目录。使用 Holder 里的 Context。
     */
    public static String getAppRootFile() {
        return getAppRootFile(Holder.getInstance().getContext());
    }

    public static String getAppRootFile(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }
}
