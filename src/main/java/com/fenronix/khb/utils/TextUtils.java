package com.fenronix.khb.utils;

/**
 * 文本显示工具
 */
public class TextUtils {

    /**
     * 会议号分组显示：从左起每 3 位加一个空格，例如 "123456789" 得到 "123 456 789"；null 得到 ""
     */
    public static String addFlag(String id) {
        if (id == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < id.length(); i++) {
            if (i > 0 && i % 3 == 0) {
                sb.append(' ');
            }
            sb.append(id.charAt(i));
        }
        return sb.toString();
    }
}
