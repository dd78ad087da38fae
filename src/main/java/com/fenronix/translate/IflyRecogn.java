/*
 * Keeps one shared wrapper around an iFlytek SpeechRecognizer for continuous dictation. init
 * creates the recognizer, and its init listener sets init and begins listening as soon as the SDK
 * reports success. start clears the stop flag and begins listening only once initialised. Each end
 * of speech starts a new session unless stop has been called. Every result is turned into text and
 * sent with InnerMsgManager.sendRecMsg using code 20504. destory stops and releases the recognizer
 * and clears the singleton.
 */
package com.fenronix.translate;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import com.fenronix.khb.controler.InnerMsgManager;
import com.fenronix.khb.utils.T;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.sunflower.FlowerCollector;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class IflyRecogn {
    private static final String TAG = "IflyRecogn";
    /**
     * Created by the first get call; later calls ignore their Context argument. destory sets it
     * back to null, so the next get builds a new instance.
     */
    public static IflyRecogn Instance;
    /**
     * A weak reference, so the singleton does not keep the Context alive. mContext.get() returns
     * null once the Context has been collected.
     */
    private WeakReference<Context> mContext;
    // 语音听写对象
    private SpeechRecognizer mIat;
    private String mEngineType = "cloud";
    private boolean mTranslateEnable = false;
    // 用HashMap存储听写结果
    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();

    private IflyRecogn(Context con) {
        mContext = new WeakReference<>(con);
    }

    public static IflyRecogn get(Context con) {
        if (Instance == null) {
            Instance = new IflyRecogn(con);
        }
        return Instance;
    }

    /**
     * Listening begins automatically once the SDK reports success, even without a call to start.
     */
    public void init() {
        Log.e(TAG, "init: ");
        // 使用SpeechRecognizer对象，可根据回调消息自定义界面；
        mIat = SpeechRecognizer.createRecognizer(mContext.get(), mInitListener);
    }

    /**
     * 开始讲话
     */
    public void start() {
        // Clearing stop lets onEndOfSpeech restart listening again after an earlier stop.
        stop = false;
        startCollector();
    }


    /**
     * 激活收集器
     */
    private void startCollector() {
        // Returns silently before initialisation succeeds. A start made that early still takes
        // effect, because onInit calls startCollector itself.
        if (!init) return;
        FlowerCollector.onEvent(mContext.get(), "iat_recognize");
        // Parameters are applied again before every session, including each automatic restart.
        setParam(); // 设置参数

        // On a non-SUCCESS code a short toast shows the code and no session begins. The code is
        // kept in ret.
        ret = mIat.startListening(mRecognizerListener);
        if (ret != ErrorCode.SUCCESS) {
            T.showShort(mContext.get(), "听写失败,错误码：" + ret);
        } else {
            Log.e(TAG, "start collector ");
        }
    }

    /**
     * 参数设置
     */
    public void setParam() {

        // Passing null for PARAMS clears earlier settings, so each session starts from the same
        // set below.
        mIat.setParameter(SpeechConstant.PARAMS, null);
        // 设置听写引擎
        mIat.setParameter(SpeechConstant.ENGINE_TYPE, mEngineType);
        // 设置返回结果格式
        mIat.setParameter(SpeechConstant.RESULT_TYPE, "json");

        //在线时启用同声传译功能
        // 设置是否在线时使用同声传译
        mTranslateEnable = false;
        if (mTranslateEnable) {
            Log.i(TAG, "translate enable");
            mIat.setParameter(SpeechConstant.ASR_SCH, "1");
            mIat.setParameter(SpeechConstant.ADD_CAP, "translate");
            mIat.setParameter(SpeechConstant.TRS_SRC, "its");
        }

        // 设置语言
        String language = "zh_cn";
        // language is fixed at "zh_cn", so the Chinese branch is the one taken.
        if (language.equals("en_us")) {
            // 设置语言
            mIat.setParameter(SpeechConstant.LANGUAGE, "en_us");
            // 设置语言区域
            mIat.setParameter(SpeechConstant.ACCENT, null);

            if (mTranslateEnable) {
                mIat.setParameter(SpeechConstant.ORI_LANG, "en");
                mIat.setParameter(SpeechConstant.TRANS_LANG, "cn");
            }
        } else {
            // 设置语言
            mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
            // 设置语言区域
            mIat.setParameter(SpeechConstant.ACCENT, "zh_cn");


            if (mTranslateEnable) {
                mIat.setParameter(SpeechConstant.ORI_LANG, "cn");
                mIat.setParameter(SpeechConstant.TRANS_LANG, "en");
            }
        }

        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter(SpeechConstant.VAD_BOS, "6000");

        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mIat.setParameter(SpeechConstant.VAD_EOS, "4000");

        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter(SpeechConstant.ASR_PTT, "0");

        // 设置音频保存路径，保存音频格式支持pcm、wav，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
        // 设置听写音频的保存格式为wav
        mIat.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, Environment.getExternalStorageDirectory() + "/msc/iat.wav");

    }

    private void printResult(RecognizerResult results) {
        // The plain text comes from JsonParser.parseIatResult on the raw result string. The sn
        // field is read separately from the same string.
        String text = JsonParser.parseIatResult(results.getResultString());

        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            // optString gives "" when sn is absent. If the string is not valid JSON, sn stays
            // null, which the LinkedHashMap accepts as a key.
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The map is cleared after every send, so it holds only this entry. For example, results
        // with sn 1 "你好" and sn 2 "世界" are sent as two separate messages, not as "你好世界".
        mIatResults.put(sn, text);

        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }
        Log.e(TAG, "printResult: " + resultBuffer.toString());
        // 写入识别内容
        InnerMsgManager.sendRecMsg(resultBuffer.toString(), 20504);
        mIatResults.clear();

    }

    /**
     * Set true only by a successful onInit and reset by destory. startCollector checks it.
     */
    private boolean init = false;
    /**
     * 初始化监听器。
     */
    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            Log.d(TAG, "SpeechRecognizer init() code = " + code);
            if (code != ErrorCode.SUCCESS) {
                // On failure a toast shows the code and init stays false, so startCollector keeps
                // returning early until init is called again.
                T.showShort(mContext.get(), "初始化失败，错误码：" + code);
            } else {
                init = true;
                startCollector();
            }
        }
    };
    /**
     * Holds the return code of the most recent startListening call.
     */
    private int ret = 0;

    /**
     * 听写监听器。
     */
    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
            // 此回调表示：sdk内部录音机已经准备好了，用户可以开始语音输入
            Log.e(TAG, "开始说话");
        }

        @Override
        public void onError(SpeechError error) {
            if (mTranslateEnable && error.getErrorCode() == 14002) {
                Log.e(TAG, error.getPlainDescription(true) + "\n请确认是否已开通翻译功能");
            } else {
                Log.e(TAG, error.getPlainDescription(true));
            }
        }

        @Override
        public void onEndOfSpeech() {
            // 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入
            Log.e(TAG, "结束说话");
            // This restart is what makes dictation continuous: each finished utterance opens a new
            // session until stop sets the flag.
            if (!stop) startCollector();
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            Log.d(TAG, results.getResultString());
            // isLast is ignored, so every result callback, partial or final, is parsed and sent on
            // its own.
            if (!mTranslateEnable) {
                printResult(results);
            }
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            Log.e(TAG, "当前正在说话，音量大小：" + volume);
            Log.d(TAG, "返回音频数据：" + data.length);
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    private boolean stop = false;

    public void stop() {
        // The flag is set before cancelling, so an onEndOfSpeech that follows does not start a new
        // session.
        stop = true;
        if (mIat != null) {
            mIat.cancel();
            mIat.stopListening();
        }
    }

    public void destory() {

        stop();
        // init and Instance are reset only when a recognizer exists. Afterward get returns a fresh
        // object, and init must be called again before start has any effect.
        if (mIat != null) {
            init = false;
            mIat.cancel();
            mIat.destroy();
            mIat = null;
            Instance = null;
        }
    }
}
