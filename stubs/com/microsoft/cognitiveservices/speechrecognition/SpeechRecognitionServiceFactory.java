// Stand-in for the Microsoft Cognitive Services speech recognition client library
// (com.microsoft.cognitiveservices.speechrecognition), which cannot be had here. Only the members
// this app calls; no recognition is done locally.
package com.microsoft.cognitiveservices.speechrecognition;

import android.app.Activity;

/**
 * Creates recognition clients.
 */
public class SpeechRecognitionServiceFactory {

    public static MicrophoneRecognitionClient createMicrophoneClient(Activity activity, SpeechRecognitionMode mode,
                                                                     String language,
                                                                     ISpeechRecognitionServerEvents events,
                                                                     String primaryKey) {
        return new MicrophoneRecognitionClient(mode, events);
    }
}
