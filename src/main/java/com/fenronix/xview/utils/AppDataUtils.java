/*
 * Static lookups that map configuration integers to video sizes, labels and language codes, and
 * that build the translation request URL and JSON body. Each mapping falls back to a fixed default
 * for values it does not list. The resolution and live-type label arrays must stay in step with
 * their single-value methods.
 */
package com.fenronix.xview.utils;

import android.util.Pair;

import com.ralnoren.khb.base.CommonData;

import org.json.JSONObject;

/**
 * 用于存放一些本地数据
 */

public class AppDataUtils {


    /**
     * Global mutable flag shared across the app, starting false.
     */
    public static boolean SWICH_TRANSLATE = false;
    /**
     * 根据配置值获取分辨率的实际画面比例宽高
     */
    public static Pair<Integer,Integer> getResolutionFromType(int type) {
        // Unknown types fall back to 640x360, the same as type 1; for example type 5 gives
        // 640x360.
        Pair<Integer,Integer> ret = new Pair<>(640,360);
        switch (type){
            case 0:
                ret = new Pair<>(160,90);
                break;
            case 1:
                ret = new Pair<>(640,360);
                break;
            case 2:
                ret = new Pair<>(1280,720);
                break;
            default:
                break;
        }
        return ret;
    }

    public static String getResolutionTextFromType(int type){
        // The fallback matches the default size above, so an unknown type reads "360P".
        String retText = "360P";
        switch (type){
            case 0:
                retText = "90P";
                break;
            case 1:
                retText = "360P";
                break;
            case 2:
                retText = "720P";
                break;
            default:
                break;
        }
        return retText;
    }

    //分辨率的文本和位置关系要和上面的方法保持一致
    public static String[] getResolutionTextFromTypeArray(){
        // Array index equals the type, so index 2 is "720P", as getResolutionTextFromType(2)
        // returns.
        return new String[]{"90P","360P","720P"};
    }

    public static String getLiveTypeTextFromType(int type){
        // Only type 1 gives the real-time label; 0, 2 and any other value give the delayed label.
        String retText = "延时直播";
        if (type == 1){
            retText = "实时直播";
        }else if (type == 2){
            retText = "延时直播";
        }
        return retText;
    }

    public static String[] getLiveTypeTextFromTypeArray(){
        // Holds the labels in real-time, then delayed order.
        return new String[]{"实时直播","延时直播"};
    }

    /**
     * 获取多语言翻译语言索引
     * @return 0 表示中文，1，表示英文
     */
    public static int multiLanguageStrToIndex( String language) {
        // Comparing from the literal makes null safe; null and any unknown code give 0, the same
        // as "zh".
        int index = 0;
        if ("zh".equals(language)){
            index = 0;
        }else if ("en".equals(language)){
            index = 1;
        }
        return index;
    }
    /**
     * 获取多语言翻译目标语言，与取值语言互为相反
     * @return 0 表示英文，1，表示中文
     */
    public static String getMultiLanguageTargetLanguage(int index) {
        // Returns the opposite of the index's own language: 0 gives "en", and 1 or any other value
        // gives "zh".
        String targetLanguage = "zh";
        if (index == 0){
            targetLanguage = "en";
        }else if (index == 1){
            targetLanguage = "zh";
        }
        return targetLanguage;
    }

    /**
     * 多语言索引值转换为语言缩写字符串
     */
    public static String multiLanguageIndexToStr(int index) {
        // Inverse of multiLanguageStrToIndex; indexes other than 1 give "zh".
        String language = "zh";
        if (index == 0){
            language = "zh";
        }else if (index == 1){
            language = "en";
        }
        return language;
    }

    /**
     * 翻译服务在所设置的服务器上
     */
    public static String getMultilingualTransleUrl() {
        return CommonData.mainUrl + "/mt/translate";
    }
    /**
     * 构建url参数
     */
    public static String getMultilingualTransleUrlParams(String srcLanguage, String tgtLanguage, String textString, boolean isTranslate,
                                                         boolean isPlayAudio) {
        // Only the text is escaped through JSONObject.quote, and a null text becomes the string
        // "null"; the language codes are inserted raw, so they must not contain quotes. Example:
        // ("zh","en","hi",true,false) gives {"srcLanguage": "zh","tgtLanguage": "en","text":
        // "hi","tts": true,"ttsDown": false}.
        String key = "{\"srcLanguage\": \"" + srcLanguage + "\",\"tgtLanguage\": \"" + tgtLanguage + "\",\"text\": "+JSONObject.quote(String.valueOf(textString))+
                ",\"tts\": "+ isTranslate + ",\"ttsDown\": "+isPlayAudio+"}";
        return key;
    }

}
