package com.fenronix.xview.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 会议内设置的本地存储：同声传译、直播地址/类型/分辨率、字幕开关
 */
public class SPUtil {

    private static final String FILE_NAME = "xview_setting";

    private static final String KEY_MULTI_LANGUAGES = "multi_languages";
    private static final String KEY_MULTI_LANGUAGE_SOUND = "multi_language_sound";
    private static final String KEY_MULTI_LANGUAGE_SUBTITLE_SWITCH = "multi_language_subtitle_switch";
    private static final String KEY_LIVE_PUSH_ADDRESS = "live_push_address";
    private static final String KEY_LIVE_PULL_ADDRESS = "live_pull_address";
    private static final String KEY_LIVE_TYPE = "live_type";
    private static final String KEY_LIVE_RESOLUTION = "live_resolution";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 同声传译语言：0 中文，1 英文
     */
    public static int getMultiLanguages(Context context) {
        return sp(context).getInt(KEY_MULTI_LANGUAGES, 0);
    }

    public static void setMultiLanguages(Context context, int language) {
        sp(context).edit().putInt(KEY_MULTI_LANGUAGES, language).apply();
    }

    /**
     * 会议声音：0 原声，1 同传
     */
    public static int getMultiLanguageSound(Context context) {
        return sp(context).getInt(KEY_MULTI_LANGUAGE_SOUND, 0);
    }

    public static void setMultiLanguageSound(Context context, int sound) {
        sp(context).edit().putInt(KEY_MULTI_LANGUAGE_SOUND, sound).apply();
    }

    /**
     * 实时字幕开关
     */
    public static boolean getMultiLanguageSubtitleSwitch(Context context) {
        return sp(context).getBoolean(KEY_MULTI_LANGUAGE_SUBTITLE_SWITCH, false);
    }

    public static void setMultiLanguageSubtitleSwitch(Context context, boolean open) {
        sp(context).edit().putBoolean(KEY_MULTI_LANGUAGE_SUBTITLE_SWITCH, open).apply();
    }

    /**
     * 保存直播服务器地址，isPush 为 true 时是推流(实时直播)地址，否则是拉流(延时直播)地址
     */
    public static void setLiveAddress(Context context, String address, boolean isPush) {
        sp(context).edit().putString(isPush ? KEY_LIVE_PUSH_ADDRESS : KEY_LIVE_PULL_ADDRESS, address).apply();
    }

    /**
     * 直播地址：所选服务器地址后接流名，例如 "rtmp://host/live" 和 "123" 得到 "rtmp://host/live/123"；
     * 没有保存地址时为 ""
     */
    public static String getLiveAddress(Context context, String streamName, boolean isPush) {
        String address = sp(context).getString(isPush ? KEY_LIVE_PUSH_ADDRESS : KEY_LIVE_PULL_ADDRESS, "");
        if (address == null || address.isEmpty()) {
            return "";
        }
        return address.endsWith("/") ? address + streamName : address + "/" + streamName;
    }

    /**
     * 直播类型：1 实时直播，2 延时直播
     */
    public static int getLiveType(Context context) {
        return sp(context).getInt(KEY_LIVE_TYPE, 1);
    }

    public static void setLiveType(Context context, int type) {
        sp(context).edit().putInt(KEY_LIVE_TYPE, type).apply();
    }

    /**
     * 直播分辨率类型，见 AppDataUtils.getResolutionFromType：0 90P，1 360P，2 720P
     */
    public static int getLiveResolution(Context context) {
        return sp(context).getInt(KEY_LIVE_RESOLUTION, 1);
    }

    public static void setLiveResolution(Context context, int resolution) {
        sp(context).edit().putInt(KEY_LIVE_RESOLUTION, resolution).apply();
    }
}
