package com.ralnoren.khb.utils;

import android.content.Context;
import android.widget.Toast;

import com.ralnoren.khb.R;

/**
 * Toast工具
 */
public class ToastUtils {

    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void show(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }

    /**
     * Shows a readable text for a failure: the server's status code (e.g. "ERROR_WRONG_PASSWORD")
     * or the text of a network exception passed on by the models. Unknown codes are shown as is.
     */
    public static void showErrorStatus(Context context, String status) {
        showShort(context, getErrorText(context, status));
    }

    private static String getErrorText(Context context, String status) {
        if (status == null || status.isEmpty()) {
            return context.getString(R.string.no_net);
        }
        switch (status) {
            case "ERROR_WRONG_PASSWORD":
                return context.getString(R.string.password_error);
            case "ERROR_USER_NOT_FOUND":
                return context.getString(R.string.phone_or_account_not_exit);
            case "ERROR_INVALID_FORM":
                return context.getString(R.string.please_input_certain_phoneoraccount);
            default:
                break;
        }
        // Models pass transport failures as Throwable.toString(), e.g. "java.net.ConnectException"
        if (status.contains("Exception") || status.contains("timeout")) {
            return context.getString(R.string.no_net);
        }
        return status;
    }
}
