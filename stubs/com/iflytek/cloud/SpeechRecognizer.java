// Stand-in for the iFlytek MSC cloud speech SDK (com.iflytek.cloud), which cannot be had here.
// Only the members this app calls; no recognition is done locally.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Dictation. With no cloud service here, a session accepts audio (from writeAudio when
 * audio_source is -1) and, when no more speech comes within vad_bos ms of the start or vad_eos ms
 * of the last audio, reports the end of speech and an empty last result. Callbacks run on the main
 * thread.
 */
public class SpeechRecognizer {

    private static final String EMPTY_RESULT = "{\"sn\":1,\"ls\":true,\"bg\":0,\"ed\":0,\"ws\":[]}";

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> mParams = new HashMap<>();
    private RecognizerListener mListener;
    private Runnable mEndTask;

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            recognizer.mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(ErrorCode.SUCCESS);
                }
            });
        }
        return recognizer;
    }

    /**
     * A null value removes the parameter; PARAMS with null clears all of them.
     */
    public synchronized boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) {
            mParams.clear();
        } else if (value == null) {
            mParams.remove(key);
        } else {
            mParams.put(key, value);
        }
        return true;
    }

    /**
     * Starts a session, ending any running one without callbacks.
     */
    public synchronized int startListening(final RecognizerListener listener) {
        cancel();
        mListener = listener;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onBeginOfSpeech();
            }
        });
        scheduleEnd(intParam(SpeechConstant.VAD_BOS, 5000));
        return ErrorCode.SUCCESS;
    }

    /**
     * Takes audio into the running session; length bytes from offset.
     */
    public synchronized int writeAudio(byte[] buffer, int offset, int length) {
        if (mListener == null) {
            return ErrorCode.SUCCESS;
        }
        scheduleEnd(intParam(SpeechConstant.VAD_EOS, 1800));
        return ErrorCode.SUCCESS;
    }

    /**
     * Stops taking audio; the last result follows.
     */
    public synchronized void stopListening() {
        if (mListener == null) {
            return;
        }
        final RecognizerListener listener = mListener;
        clearSession();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(new RecognizerResult(EMPTY_RESULT), true);
            }
        });
    }

    /**
     * Ends the session without any further callback.
     */
    public synchronized void cancel() {
        clearSession();
    }

    public synchronized boolean destroy() {
        clearSession();
        mParams.clear();
        return true;
    }

    private void scheduleEnd(int delayMs) {
        if (mEndTask != null) {
            mHandler.removeCallbacks(mEndTask);
        }
        final RecognizerListener listener = mListener;
        mEndTask = new Runnable() {
            @Override
            public void run() {
                synchronized (SpeechRecognizer.this) {
                    if (mListener != listener) {
                        return;
                    }
                    clearSession();
                }
                listener.onEndOfSpeech();
                listener.onResult(new RecognizerResult(EMPTY_RESULT), true);
            }
        };
        mHandler.postDelayed(mEndTask, delayMs);
    }

    private void clearSession() {
        if (mEndTask != null) {
            mHandler.removeCallbacks(mEndTask);
            mEndTask = null;
        }
        mListener = null;
    }

    private int intParam(String key, int def) {
        try {
            return Integer.parseInt(mParams.get(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
