/*
 * Keeps one shared microphone recognition client, plus the settings, activity and final-response
 * status that the event callbacks read back. init builds the client from the settings only when
 * none exists. start re-runs init with the stored activity and settings, so init must be called
 * once before start. stop and relese end recognition and drop the client, so the next start builds
 * a new one.
 */
package com.fenronix.translate.microsoft;

import android.app.Activity;

import com.microsoft.cognitiveservices.speechrecognition.DataRecognitionClient;
import com.microsoft.cognitiveservices.speechrecognition.MicrophoneRecognitionClient;
import com.microsoft.cognitiveservices.speechrecognition.SpeechRecognitionServiceFactory;

import java.lang.ref.WeakReference;

public class ISpeechHelper {

    DataRecognitionClient dataClient = null;
    MicrophoneRecognitionClient micClient = null;
    private ISpeechSettings iSpeechSettings;
    /**
     * Held weakly so the helper does not keep the activity alive; start reads it back through
     * get().
     */
    private WeakReference<Activity> mActivity;
    /**
     * Starts as NotReceived; ISpeechEventsIml sets it to OK when a long dictation ends.
     */
    FinalResponseStatus isReceivedResponse = FinalResponseStatus.NotReceived;

    public ISpeechSettings getISpeechSettings() {
        return iSpeechSettings;
    }

    private static ISpeechHelper mISpeechHelper;

    private ISpeechHelper() {

    }

    /**
     * Lazily creates the single instance on first call.
     */
    public static ISpeechHelper getInstance() {
        if (mISpeechHelper == null) {
            mISpeechHelper = new ISpeechHelper();
        }
        return mISpeechHelper;
    }

    public void init(Activity mainActivity, ISpeechSettings iSpeechSettings) {
        mActivity = new WeakReference<Activity>(mainActivity);
        this.iSpeechSettings = iSpeechSettings;
        // An existing client is reused, so changed settings only reach the client after relese has
        // cleared it.
        if (micClient == null) {
            micClient = SpeechRecognitionServiceFactory.createMicrophoneClient(mainActivity,
                    iSpeechSettings.getSpeechRecognitionMode(),
                    iSpeechSettings.getLanguage(),
                    iSpeechSettings.getiSpeechRecognitionServerEvents(),
                    iSpeechSettings.getPrimaryKey());
            // Sets the endpoint from which the client obtains its authentication token.
            micClient.setAuthenticationUri("https://api.cognitive.microsoft.com/sts/v1.0/issueToken");
        }

    }
    public void start() {
        // Re-initialising first means a start after relese builds a fresh client instead of using
        // null.
        init(mActivity.get(), iSpeechSettings);
        micClient.startMicAndRecognition();
    }
    public void stop() {
        relese();
    }

    public DataRecognitionClient getDataClient() {
        return dataClient;
    }

    public MicrophoneRecognitionClient getMicClient() {
        return micClient;
    }

    public ISpeechHelper.FinalResponseStatus getIsReceivedResponse() {
        return isReceivedResponse;
    }

    public void setIsReceivedResponse(ISpeechHelper.FinalResponseStatus isReceivedResponse) {
        this.isReceivedResponse = isReceivedResponse;
    }
    public void relese(){
        if (micClient != null){
            micClient.endMicAndRecognition();
            try {
                micClient.finalize();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            // Clearing the field lets the null checks in the event callbacks skip ending a
            // released client.
            micClient = null;
        }
    }

    public enum FinalResponseStatus { NotReceived, OK, Timeout }
}
