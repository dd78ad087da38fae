package com.ralnoren.khb.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.ralnoren.khb.R;
import com.ralnoren.khb.base.KHBApplication;

import java.nio.charset.Charset;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 文本工具：判空、会议时间（服务器格式 "yyyy-MM-dd HH:mm:ss"）的解析与显示、拼音首字母、语言切换
 */
public class TextUtils {

    private static final String SERVER_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * GB2312 codes where each pinyin initial starts among the first-level characters, which GB2312
     * orders by pinyin; the last entry is the end of that level.
     */
    private static final int[] GB_CODES = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1,
            0xB9FE, 0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6,
            0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    private static final char[] GB_LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ".toCharArray();

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * 解析服务器时间；格式不对时记录日志并返回当前时间
     */
    public static Calendar normalParseTime(String time) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat(SERVER_TIME, Locale.CHINA).parse(time));
        } catch (ParseException e) {
            LogUtils.e("normalParseTime: " + time);
        }
        return calendar;
    }

    /**
     * 服务器时间格式，如 2020-05-01 09:30:00
     */
    public static String getStringTime(Calendar calendar) {
        return format(calendar, SERVER_TIME);
    }

    /**
     * 日期加时间，如 2020-05-01 09:30
     */
    public static String getLongTime(Calendar calendar) {
        return format(calendar, "yyyy-MM-dd HH:mm");
    }

    /**
     * 只显示时间，如 09:30
     */
    public static String getNormalTime(Calendar calendar) {
        return format(calendar, "HH:mm");
    }

    public static Calendar getCurrentTime() {
        return Calendar.getInstance();
    }

    /**
     * 两个时间相差的小时数（保留两位小数），如 09:00 到 10:30 为 1.5
     */
    public static double compareTime(String startTime, String stopTime) {
        long millis = normalParseTime(stopTime).getTimeInMillis() - normalParseTime(startTime).getTimeInMillis();
        return Math.round(millis / 36000.0) / 100.0;
    }

    /**
     * 时长文字，如 1.5 小时为 1小时30分钟，0.5 小时为 30分钟
     */
    public static String getHM(double hours) {
        long minutes = Math.round(hours * 60);
        if (minutes < 60) {
            return minutes + "分钟";
        }
        return minutes % 60 == 0 ? minutes / 60 + "小时" : minutes / 60 + "小时" + minutes % 60 + "分钟";
    }

    public static boolean isEqualsDay(String time1, String time2) {
        return isSameDay(normalParseTime(time1), normalParseTime(time2));
    }

    public static boolean isToDay(String time) {
        return isSameDay(normalParseTime(time), getCurrentTime());
    }

    /**
     * 列表分组标题：今天、明天，或年月日
     */
    public static String parseTime(String time) {
        Context context = KHBApplication.getApp();
        Calendar calendar = normalParseTime(time);
        Calendar day = getCurrentTime();
        if (isSameDay(calendar, day)) {
            return context.getString(R.string.today_);
        }
        day.add(Calendar.DAY_OF_MONTH, 1);
        if (isSameDay(calendar, day)) {
            return context.getString(R.string.tomorrow);
        }
        return String.format(context.getString(R.string.year_month_day), calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * 会议号每四位加分隔符（从右数），如 97135354231 显示为 971-3535-4231
     */
    public static String addFlag(String id) {
        if (id == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < id.length(); i++) {
            if (i > 0 && (id.length() - i) % 4 == 0) {
                builder.append('-');
            }
            builder.append(id.charAt(i));
        }
        return builder.toString();
    }

    /**
     * 分组字母：首字的拼音首字母（大写），不是字母或汉字时为 "#"
     */
    public static String getFirstSpell(String name) {
        if (isEmpty(name)) {
            return "#";
        }
        char letter = Character.toUpperCase(getSpell(name.charAt(0)));
        return letter >= 'A' && letter <= 'Z' ? String.valueOf(letter) : "#";
    }

    /**
     * 用于搜索和排序：汉字换成拼音首字母，其他字符不变
     */
    public static String getPingYin(String name) {
        if (name == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            builder.append(getSpell(name.charAt(i)));
        }
        return builder.toString();
    }

    /**
     * 按分组字母排序（"#" 排最后），同组再按拼音
     */
    public static int compareSpell(String name1, String name2) {
        String spell1 = getFirstSpell(name1);
        String spell2 = getFirstSpell(name2);
        if (!spell1.equals(spell2)) {
            if ("#".equals(spell1)) {
                return 1;
            }
            if ("#".equals(spell2)) {
                return -1;
            }
            return spell1.compareTo(spell2);
        }
        return getPingYin(name1).compareToIgnoreCase(getPingYin(name2));
    }

    /**
     * 切换应用语言："zh"、"en"，空串为跟随系统；save 为 true 时保存到设置
     */
    public static void switchLanguage(Context context, String language, boolean save) {
        Locale locale;
        if ("zh".equals(language)) {
            locale = Locale.CHINESE;
        } else if ("en".equals(language)) {
            locale = Locale.ENGLISH;
        } else {
            locale = Resources.getSystem().getConfiguration().locale;
        }
        updateLocale(context.getResources(), locale);
        updateLocale(context.getApplicationContext().getResources(), locale);
        if (save) {
            SpUtils.saveLocalLanguage(context, language);
        }
    }

    private static void updateLocale(Resources resources, Locale locale) {
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * 汉字（GB2312一级字）返回小写拼音首字母，其他字符原样返回
     */
    private static char getSpell(char c) {
        if (c < 0x80) {
            return c;
        }
        byte[] bytes = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        if (bytes.length < 2) {
            return c;
        }
        int code = ((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff);
        for (int i = 0; i < GB_LETTERS.length; i++) {
            if (code >= GB_CODES[i] && code < GB_CODES[i + 1]) {
                return Character.toLowerCase(GB_LETTERS[i]);
            }
        }
        return c;
    }

    private static boolean isSameDay(Calendar calendar1, Calendar calendar2) {
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
                && calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR);
    }

    private static String format(Calendar calendar, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(calendar.getTime());
    }
}
