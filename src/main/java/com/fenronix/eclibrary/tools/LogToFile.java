package com.fenronix.eclibrary.tools;

import android.content.Context;

import com.fenronix.xview.utils.Utils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 把日志追加写入应用目录下的 log/yyyy-MM-dd.log；init 之前写入的日志被忽略。
 */
public class LogToFile {

    private static File sLogDir;

    public static synchronized void init(Context context) {
        sLogDir = new File(Utils.getAppRootFile(context), "log");
        sLogDir.mkdirs();
    }

    public static synchronized void write(String level, String tag, String msg) {
        if (sLogDir == null) {
            return;
        }
        Date now = new Date();
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now);
        String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now);
        try (FileWriter writer = new FileWriter(new File(sLogDir, day + ".log"), true)) {
            writer.write(time + " " + level + "/" + tag + ": " + msg + "\n");
        } catch (IOException ignored) {
            // 写日志失败不影响业务
        }
    }
}
