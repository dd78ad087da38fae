// Stand-in for the Microsoft Cognitive Services speech recognition client library
// (com.microsoft.cognitiveservices.speechrecognition), which cannot be had here. Only the members
// this app calls; no recognition is done locally.
package com.microsoft.cognitiveservices.speechrecognition;

/**
 * Events from the recognition service.
 */
public interface ISpeechRecognitionServerEvents {

    void onPartialResponseReceived(String response);

    void onFinalResponseReceived(RecognitionResult response);

    void onIntentReceived(String payload);

    void onError(int errorCode, String response);

    /**
     * true when the microphone starts capturing, false when it stops.
     */
    void onAudioEvent(boolean recording);
}
