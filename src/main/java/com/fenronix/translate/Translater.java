/*
 * Groups incoming audio chunks into windows and forwards each full window to a background
 * Scheduler. On that thread the audio is resampled from 48000 to 16000 and also written to a file.
 * The result is then handed to a cloud SpeechRecognizer. Recognition results come back through
 * mRecognizerListener, are parsed to text and sent out through InnerMsgManager. Audio is ignored
 * until the recognizer's init callback succeeds, and setTime may resize the window at any time.
 */
package com.fenronix.translate;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.util.Pair;
import android.util.Log;

import com.fenronix.khb.controler.InnerMsgManager;
import com.fenronix.khb.utils.KhbLog;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class Translater {

  private SpeechRecognizer mIat;
  private Context mContext;
  private static byte[] rec_buffer;
  // 消息通知录音时间,单位：s
  private static AtomicInteger time = new AtomicInteger(4);

  private boolean mTranslateEnable = false;

  static {
    // Sized at 96000 bytes per unit of time. With the default time of 4 this is 48*2*4*1000 =
    // 384000 bytes.
    rec_buffer = new byte[48 * 2 * time.get() * 1000];
  }

  private static int changeTime;
  private static boolean change;
  private AtomicBoolean init = new AtomicBoolean(false);
  private Scheduler mScheduler;
  /**
   * Added to the resampled data size to form the length passed to writeAudio.
   */
  int silence = 32000;

  /**
   * Recognizer creation completes asynchronously in mInitListener. If audioTestRes.pcm cannot be
   * opened, os stays null.
   */
  public Translater(Context context) {
    this.mContext = context;
    mIat = SpeechRecognizer.createRecognizer(context, mInitListener);
    mIat.setParameter("vad_bos", "6000");

    File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/audioTestRes.pcm");
    try {
      os = new FileOutputStream(file);
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    }

    mScheduler = new Scheduler() {
      @Override
      public void handleBuffer(byte[] buffer) {
        Log.e("threadThread", "handleBuffer: " +  Thread.currentThread().getName());
        // SSRC also copies its output into os while producing the returned buffer.
        Pair pair = SampleUtils.resample(buffer, buffer.length, os, 48000, 16000);

        if (pair != null) {
          sendToRecognition((byte[]) pair.first, ((int) pair.second) + silence);

        }
      }
    };

  }

  private OutputStream os;


  public void onGetAudioData(ByteBuffer audioData, int sampleSize) {

    // Chunks are dropped until onInit reports success and sets init.
    if (init.get() && audioData != null) {
      // Uses the same class lock as the static synchronized setTime, so change and changeTime are
      // read together. Reallocating the buffer and resetting the counters discards any partly
      // filled window.
      synchronized (Translater.class) {
        if (change) {
          change = false;
          time.set(changeTime);
          rec_buffer = new byte[48 * 2 * time.get() * 1000];

          tmpSize = 0;
          tmpNum = 0;
        }
      }

      // array() throws if the ByteBuffer is not array-backed, and the buffer's array offset is
      // ignored. tmpSize plus sampleSize must fit in rec_buffer, or arraycopy throws.
      System.arraycopy(audioData.array(), 0, rec_buffer, tmpSize, sampleSize);

      tmpSize = tmpSize + sampleSize;
      tmpNum++;

      // Flushes after time*100-10 chunks, for example 390 chunks with time 4.
      if (tmpNum >= time.get() * 100 - 10) {
        // Copies the window so the scheduler thread owns its own array while rec_buffer is
        // refilled from offset 0.
        byte[] temp = new byte[tmpSize];
        System.arraycopy(rec_buffer, 0, temp, 0, tmpSize);
        mScheduler.sendBuffer(temp);
        Log.e("threadThread", "sendMessage: " + Thread.currentThread().getName());
        tmpSize = 0;
        tmpNum = 0;
      }
    }

  }


  /**
   * Only records the request; the next onGetAudioData call applies it.
   */
  public static synchronized void setTime(int changeTime) {
    change = true;
    Translater.changeTime = changeTime;
  }


  /**
   * 开始听写并写入音频数据
   *
   * @param buffer 音频数据
   * @param len    写入长度
   */
  private void sendToRecognition(byte[] buffer, int len) {
    Log.e("multilingual", "sendToRecognition: "+len);
    // Each window starts a new listening session before its audio is written.
    mIat.startListening(mRecognizerListener);
    mIat.writeAudio(buffer, 0, len);
  }


  private int tmpNum = 0;
  private int tmpSize = 0;

  /**
   * On success it applies setParam and only then sets init, which opens the gate in
   * onGetAudioData.
   */
  private InitListener mInitListener = new InitListener() {

    @Override
    public void onInit(int code) {
      if (code != 0) {
        KhbLog.e("SpeechRecognizer init() code ERROR:= " + code);
      }
      if (code == 0) {
        KhbLog.e("mic", "SpeechRecognizer init() success = " + code);
        setParam();
        mIat.setParameter("audio_source", "" + -1);
        init.set(true);
      }
    }
  };



  /**
   * Setting params to null clears earlier settings first. This is why vad_bos ends up 4000 rather
   * than the 6000 set in the constructor.
   */
  public void setParam() {
    // 清空参数
    mIat.setParameter("params", null);

    // 设置听写引擎
    mIat.setParameter("engine_type", "cloud");
    // 设置返回结果格式
    mIat.setParameter("result_type", "json");
    //设置语言
    mIat.setParameter("language", "zh_cn");
    // 设置语言区域
    mIat.setParameter("accent", "mandarin");

    // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
    mIat.setParameter("vad_bos", "4000");

    // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入，
    // 自动停止录音
    mIat.setParameter("vad_eos", "1000");

    // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
    mIat.setParameter("asr_ptt", "1");

    mIat.setParameter("audio_source", "" + -1);
  }

  //听写监听器
  private RecognizerListener mRecognizerListener = new RecognizerListener() {

    @Override
    public void onBeginOfSpeech() {
      // 此回调表示：sdk内部录音机已经准备好了，用户可以开始语音输入
      KhbLog.e("mic","onBeginOfSpeech");
    }

    @Override
    public void onError(SpeechError error) {

      KhbLog.e("mic","onError"+error);
      if (mTranslateEnable && error.getErrorCode() == 14002) {
        KhbLog.e(error.getPlainDescription(true) + "\n请确认是否已开通翻译功能");
      } else {
        KhbLog.e(error.getPlainDescription(true));
      }
    }

    @Override
    public void onEndOfSpeech() {
      // 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入
      KhbLog.e("mic","onEndOfSpeech");
    }

    @Override
    public void onResult(RecognizerResult results, boolean isLast) {
      // Only non-final results are printed and forwarded; the final result is ignored.
      if (!isLast) {
        printResult(results);
      }

    }

    @Override
    public void onVolumeChanged(int volume, byte[] data) {
    }

    @Override
    public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
    }
  };


  /**
   * Keyed by the result's sn field. Because printResult clears the map after each send, every
   * message holds just the current result.
   */
  private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();

  private void printResult(RecognizerResult results) {
    String text = JsonParser.parseIatResult(results.getResultString());

    String sn = null;
    // 读取json结果中的sn字段
    try {
      JSONObject resultJson = new JSONObject(results.getResultString());
      // optString gives an empty string when sn is absent. If the JSON fails to parse, sn stays
      // null and a null key is stored.
      sn = resultJson.optString("sn");
    } catch (JSONException e) {
      e.printStackTrace();
    }

    mIatResults.put(sn, text);

    StringBuffer resultBuffer = new StringBuffer();
    for (String key : mIatResults.keySet()) {
      resultBuffer.append(mIatResults.get(key));
    }

    // The joined text is sent with message code 20504.
    InnerMsgManager.sendRecMsg(resultBuffer.toString(), 20504);
    Log.e("multilingual", "printResult: " + resultBuffer.toString());


    // Clearing here means no text accumulates across results.
    mIatResults.clear();

  }


  /**
   * Quits the scheduler thread, then stops listening, cancels and destroys the recognizer, and
   * finally closes the file stream.
   */
  public void stop() {
    mScheduler.stop();
    mIat.stopListening();
    if (null != mIat) {
      // 退出时释放连接
      mIat.cancel();
      mIat.destroy();
    }
    if (os != null) {
      try {
        os.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }


}
