/*
 * Holds the language, event listener, subscription key and recognition mode that
 * ISpeechHelper.init passes to the speech service factory to build the microphone client. Changing
 * a value after the client exists does not alter that client. ISpeechEventsIml also reads the mode
 * back to decide when a final response ends recognition.
 */
package com.fenronix.translate.microsoft;

import com.microsoft.cognitiveservices.speechrecognition.ISpeechRecognitionServerEvents;
import com.microsoft.cognitiveservices.speechrecognition.SpeechRecognitionMode;

public class ISpeechSettings {
    private String language;
    /**
     * Receives all recognition callbacks of the client built from these settings, such as
     * ISpeechEventsIml.
     */
    private ISpeechRecognitionServerEvents iSpeechRecognitionServerEvents;
    /**
     * Passed as the key argument to createMicrophoneClient.
     */
    private String primaryKey;
    /**
     * ShortPhrase makes every final response end the mic; LongDictation waits for a dictation end
     * status.
     */
    private SpeechRecognitionMode speechRecognitionMode;
    public ISpeechSettings() {
    }

    public ISpeechSettings(String language, ISpeechRecognitionServerEvents iSpeechRecognitionServerEvents, String primaryKey, SpeechRecognitionMode speechRecognitionMode) {
        this.language = language;
        this.iSpeechRecognitionServerEvents = iSpeechRecognitionServerEvents;
        this.primaryKey = primaryKey;
        this.speechRecognitionMode = speechRecognitionMode;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public ISpeechRecognitionServerEvents getiSpeechRecognitionServerEvents() {
        return iSpeechRecognitionServerEvents;
    }

    public void setiSpeechRecognitionServerEvents(ISpeechRecognitionServerEvents iSpeechRecognitionServerEvents) {
        this.iSpeechRecognitionServerEvents = iSpeechRecognitionServerEvents;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    public SpeechRecognitionMode getSpeechRecognitionMode() {
        return speechRecognitionMode;
    }

    public void setSpeechRecognitionMode(SpeechRecognitionMode speechRecognitionMode) {
        this.speechRecognitionMode = speechRecognitionMode;
    }
}
