/*
 * Wraps three private SharedPreferences files, named by USER_INFO, MES_NOTIFY and CONF, in typed
 * save and get methods. USER_INFO holds the profile, token, server address and login values;
 * MES_NOTIFY holds notification flags, language, codec flags, the apk url and free-form keys; CONF
 * holds the meeting server, local contacts, cloud values and switch maps. Every write goes through
 * an editor and apply(), so a later read in the same process sees it at once while the disk write
 * happens afterwards. Readers pass a default for missing keys, and the save and get sides of a
 * value must use the same key spelling and the same type.
 */
package com.ralnoren.khb.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralnoren.khb.bean.common.ServerBean;
import com.ralnoren.khb.bean.common.UserInfoBean;
import com.ralnoren.khb.bean.setting.MesNotifyBean;

import java.util.Map;
import java.util.Set;

public class SpUtils {

    /**
     * Profile file name. Every method reads this field at call time, and it is public and not
     * final, so reassigning it moves all later profile reads and writes to another file.
     */
    public static String USER_INFO = "userInfo";

    /**
     * Besides message flags, this file also holds the language, apk url, codec flags and every key
     * written by addString.
     */
    public static String MES_NOTIFY = "mes_notify";


    /**
     * Holds the meeting server, local contact, cloud version, web file url, both switch maps and
     * the user name types.
     */
    public static String CONF = "conf";

    /**
     * Keys have to match those read by getUserInfo, such as "nickname" or "selfConf". Entries
     * whose value is null are skipped, so an older stored value for that key stays instead of
     * being cleared. Every pair, values included, is logged.
     */
    public static void saveUserInfo(Context context, Map<String, String> map) {
        SharedPreferences sp = context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            LogUtils.e(entry.getKey() + "===" + entry.getValue());
            if (entry.getValue() != null) {
                editor.putString(entry.getKey(), entry.getValue());
            }
        }
        // One apply() writes all entries of the map together.
        editor.apply();

    }


    /**
     * Stores value with the putter that matches its runtime type. A null key, a null value or an
     * unsupported type such as Double puts nothing, so no stored value changes. A Set is cast
     * unchecked and must hold only Strings. getUserInfo reads "is_owner" with getInt, so that key
     * has to be saved here as an Integer; the other profile keys are read back as strings.
     */
    public static void saveUserInfo(Context context, String key, Object value) {
        SharedPreferences sp = context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (key != null) {
            if (value instanceof Integer) {
                editor.putInt(key, (int) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (long) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (boolean) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (float) value);
            } else if (value instanceof Set) {
                editor.putStringSet(key, (Set<String>) value);
            } else if (value instanceof String) {
                editor.putString(key, String.valueOf(value));
            }
        }
        editor.apply();

    }

    /**
     * Builds a new bean on each call; absent string keys come back as "" and "is_owner" as 0.
     * "selfConf" and "confName" are camel case while the rest use underscores, and writers must
     * spell them the same way.
     */
    public static UserInfoBean getUserInfo(Context context) {
        SharedPreferences sp = context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE);
        UserInfoBean infoBean = new UserInfoBean();
        infoBean.setUid(sp.getString("uid", ""));
        infoBean.setMobile(sp.getString("mobile", ""));
        infoBean.setNickname(sp.getString("nickname", ""));
        infoBean.setEmail(sp.getString("email", ""));
        infoBean.setFace(sp.getString("face", ""));
        infoBean.setSelf_conf(sp.getString("selfConf", ""));
        infoBean.setConf_name(sp.getString("confName", ""));
        // Same key that savePrivateConfPassword writes, so saving the private password also
        // changes this field.
        infoBean.setNormal_password(sp.getString("normal_password", ""));
        infoBean.setAudio_auto_link(sp.getString("audio_auto_link", ""));
        infoBean.setAuto_silence(sp.getString("auto_silence", ""));
        infoBean.setAuto_camera_on(sp.getString("auto_camera_on", ""));
        infoBean.setShow_conf_duration(sp.getString("show_conf_duration", ""));
        infoBean.setBeauty_camera(sp.getString("beauty_camera", ""));
        infoBean.setCompany_name(sp.getString("company_name", ""));
        infoBean.setPremium(sp.getString("premium", ""));
        infoBean.setRole(sp.getString("role", ""));
        infoBean.setIs_owner(sp.getInt("is_owner", 0));
        return infoBean;

    }

    /**
     * 获取token
     *
     * @param context
     * @return
     */
    public static String getToken(Context context) {
        SharedPreferences sp = context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE);
        // "" both when no token was ever saved and after clearToken.
        return sp.getString("token", "");
    }


    public static void savePrivateConfPassword(Context context, String pwd) {
        SharedPreferences sp = context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Shares the "normal_password" key that getUserInfo reads.
        editor.putString("normal_password", pwd);
        editor.apply();
    }

    /**
     * 获取个人会议密码
     *
     * @param context
     * @return
     */
    public static String getPrivateConfPassword(Context context) {
        SharedPreferences sp = context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE);
        return sp.getString("normal_password", "");
    }

    /**
     * 保存消息提示设置
     *
     * @param context
     */
    public static void saveMesNotify(Context context, boolean mesNotify, boolean shake, boolean voice, boolean showContact) {
        SharedPreferences sp = context.getSharedPreferences(MES_NOTIFY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // All four flags are written on every call, so a caller changing one must pass the current
        // values of the others.
        editor.putBoolean("mesNotify", mesNotify);
        editor.putBoolean("shake", shake);
        editor.putBoolean("voice", voice);
        editor.putBoolean("showContact", showContact);
        editor.apply();
    }

    /**
     * 获取消息提示设置
     *
     * @param context
     */
    public static MesNotifyBean getMesNotify(Context context) {
        SharedPreferences sp = context.getSharedPreferences(MES_NOTIFY, Context.MODE_PRIVATE);
        MesNotifyBean notifyBean = new MesNotifyBean();
        // Each flag reads false until saveMesNotify has stored it.
        notifyBean.setMesNotify(sp.getBoolean("mesNotify", false));
        notifyBean.setShake(sp.getBoolean("shake", false));
        notifyBean.setVoice(sp.getBoolean("voice", false));
        notifyBean.setShowContact(sp.getBoolean("showContact", false));
        return notifyBean;
    }

    /**
     * 清除token
     *
     * @param context
     */
    public static void clearToken(Context context) {
        SharedPreferences sp = context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Writes "" instead of removing the key, so getToken gives "" in both cases and the other
        // profile keys are untouched.
        editor.putString("token", "");
        editor.apply();
    }


    /**
     * 保存服务器地址和端口号
     *
     * @param context
     * @param server
     * @param port
     */
    public static void saverServerPort(Context context, String server, String port) {
        SharedPreferences sp = context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Kept under "server" and "port" in the profile file; the invitation links in
        // OneShareUtils read them back through getServerPort.
        editor.putString("server", server);
        editor.putString("port", port);
        editor.apply();
    }

    public static ServerBean getServerPort(Context context) {
        SharedPreferences sp = context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE);
        ServerBean serverBean = new ServerBean();
        // The default host and "80" apply until saverServerPort runs; the port is kept as a
        // string.
        serverBean.setServerUrl(sp.getString("server", "video.meeting.example"));
        serverBean.setPort(sp.getString("port", "80"));
        return serverBean;
    }

    /**
     * 保存会议服务器地址和端口号
     *
     * @param context
     * @param server
     * @param port
     */
    public static void saverConfServerPort(Context context, String server, String port) {
        SharedPreferences sp = context.getSharedPreferences(CONF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Same key names as saverServerPort but in the CONF file, so the two pairs never overwrite
        // each other.
        editor.putString("server", server);
        editor.putString("port", port);
        editor.apply();
    }

    public static ServerBean getConfServerPort(Context context) {
        SharedPreferences sp = context.getSharedPreferences(CONF, Context.MODE_PRIVATE);
        ServerBean serverBean = new ServerBean();
        // Defaults are empty here, unlike getServerPort, so "" means no meeting server has been
        // saved.
        serverBean.setServerUrl(sp.getString("server", ""));
        serverBean.setPort(sp.getString("port", ""));
        return serverBean;
    }

    public static void saveLocalContact(Context context, String per) {
        SharedPreferences sp = context.getSharedPreferences(CONF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // The whole contact value is kept as a single string.
        editor.putString("localContact", per);
        editor.apply();
    }

    public static String getLocalContact(Context context) {
        SharedPreferences sp = context.getSharedPreferences(CONF, Context.MODE_PRIVATE);
        return sp.getString("localContact", "");
    }


    public static void addString(Context context, String key, String per) {
        // Free-form key in the MES_NOTIFY file. It must differ from the boolean keys kept there
        // ("mesNotify", "shake", "voice", "showContact", "enCode", "bianMa"): a string written
        // under one replaces the flag, and getBoolean on it then throws ClassCastException.
        SharedPreferences sp = context.getSharedPreferences(MES_NOTIFY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, per);
        editor.apply();
    }

    public static String getString(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(MES_NOTIFY, Context.MODE_PRIVATE);
        // "" for any key that was never written.
        return sp.getString(key, "");
    }

    public static void saveLocalLanguage(Context context, String per) {
        SharedPreferences sp = context.getSharedPreferences(MES_NOTIFY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("language", per);
        editor.apply();
    }

    public static String getLocalLanguage(Context context) {
        SharedPreferences sp = context.getSharedPreferences(MES_NOTIFY, Context.MODE_PRIVATE);
        // "" until a language has been saved.
        return sp.getString("language", "");
    }

    public static String getApkUrl(Context context){
        SharedPreferences sp = context.getSharedPreferences(MES_NOTIFY, Context.MODE_PRIVATE);
        // "" until setApkUrl has stored a url.
        return sp.getString("apkUrl", "");
    }

    public static void setApkUrl(Context context,String url){
        SharedPreferences sp = context.getSharedPreferences(MES_NOTIFY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("apkUrl", url);
        editor.apply();
    }

    /**
     * 保存平板登录的账号，下次登录时预填
     */
    public static void saveAccountNumber(Context context, String account) {
        SharedPreferences sp = context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE);
        // Kept under "accountNumber"; getAccountNumber returns "" until this has run.
        sp.edit().putString("accountNumber", account).apply();
    }

    public static String getAccountNumber(Context context) {
        SharedPreferences sp = context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE);
        return sp.getString("accountNumber", "");
    }

    /**
     * 服务器地址的协议头（http:// 或 https://）
     */
    public static void saveHttp(Context context, String http) {
        SharedPreferences sp = context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE);
        sp.edit().putString("http", http).apply();
    }

    public static String getHttp(Context context) {
        SharedPreferences sp = context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE);
        return sp.getString("http", "http://");
    }

    /**
     * 保存完整的接口地址（协议头、服务器、端口）
     */
    public static void saveMainUrl(Context context, String mainUrl) {
        SharedPreferences sp = context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE);
        // Kept in the profile file under "mainUrl".
        sp.edit().putString("mainUrl", mainUrl).apply();
    }

    /**
     * 码率是否限制（会议设置的码率选项）
     */
    public static void setEnCodeSetting(Context context, boolean enCode) {
        SharedPreferences sp = context.getSharedPreferences(MES_NOTIFY, Context.MODE_PRIVATE);
        // Read back by getEnCodeSetting, which defaults to false.
        sp.edit().putBoolean("enCode", enCode).apply();
    }

    public static boolean getEnCodeSetting(Context context) {
        SharedPreferences sp = context.getSharedPreferences(MES_NOTIFY, Context.MODE_PRIVATE);
        return sp.getBoolean("enCode", false);
    }

    /**
     * 硬件编码设置，重新启动后起效
     */
    public static void setBianMaSetting(Context context, boolean bianMa) {
        SharedPreferences sp = context.getSharedPreferences(MES_NOTIFY, Context.MODE_PRIVATE);
        sp.edit().putBoolean("bianMa", bianMa).apply();
    }

    public static boolean getBianMaSetting(Context context) {
        SharedPreferences sp = context.getSharedPreferences(MES_NOTIFY, Context.MODE_PRIVATE);
        // false until setBianMaSetting has stored a value.
        return sp.getBoolean("bianMa", false);
    }

    /**
     * 云端版本号、文件地址和功能开关（服务器配置后取回）
     */
    public static void savecloudversion(Context context, String version) {
        SharedPreferences sp = context.getSharedPreferences(CONF, Context.MODE_PRIVATE);
        // Kept in CONF under "cloudVersion".
        sp.edit().putString("cloudVersion", version).apply();
    }

    public static void savewebFileUrl(Context context, String webFileUrl) {
        SharedPreferences sp = context.getSharedPreferences(CONF, Context.MODE_PRIVATE);
        sp.edit().putString("webFileUrl", webFileUrl).apply();
    }

    public static void saveSwitches(Context context, Map<String, Boolean> switches) {
        // Both switch savers write through saveBooleans into the same CONF file, so a key present
        // in both maps keeps the value from whichever call ran last.
        saveBooleans(context, switches);
    }

    public static void saveConfModeSwitches(Context context, Map<String, Boolean> switches) {
        saveBooleans(context, switches);
    }

    public static void saveUserNameType(Context context, Map<String, String> names) {
        SharedPreferences.Editor editor = context.getSharedPreferences(CONF, Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, String> entry : names.entrySet()) {
            // Unlike saveUserInfo(Map), null values are not skipped but passed straight to
            // putString.
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

    private static void saveBooleans(Context context, Map<String, Boolean> map) {
        SharedPreferences.Editor editor = context.getSharedPreferences(CONF, Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, Boolean> entry : map.entrySet()) {
            // Each value is unboxed, so a null Boolean throws NullPointerException before apply()
            // and none of the map is saved.
            editor.putBoolean(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }
}
