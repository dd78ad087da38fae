// Stand-in for the Microsoft Cognitive Services speech recognition client library
// (com.microsoft.cognitiveservices.speechrecognition), which cannot be had here. Only the members
// this app calls; no recognition is done locally.
package com.microsoft.cognitiveservices.speechrecognition;

/**
 * Recognition from the microphone. With no service here, starting reports the microphone on, and
 * ending reports it off followed by an end-of-dictation response with no phrases. Events are
 * delivered on the calling thread.
 */
public class MicrophoneRecognitionClient {

    private final SpeechRecognitionMode mMode;
    private final ISpeechRecognitionServerEvents mEvents;
    private String mAuthenticationUri;
    private boolean mRecording;

    MicrophoneRecognitionClient(SpeechRecognitionMode mode, ISpeechRecognitionServerEvents events) {
        mMode = mode;
        mEvents = events;
    }

    public void setAuthenticationUri(String uri) {
        mAuthenticationUri = uri;
    }

    public void startMicAndRecognition() {
        if (mRecording) {
            return;
        }
        mRecording = true;
        mEvents.onAudioEvent(true);
    }

    public void endMicAndRecognition() {
        if (!mRecording) {
            return;
        }
        mRecording = false;
        mEvents.onAudioEvent(false);
        RecognitionResult result = new RecognitionResult();
        result.RecognitionStatus = mMode == SpeechRecognitionMode.LongDictation
                ? RecognitionStatus.EndOfDictation : RecognitionStatus.RecognitionSuccess;
        mEvents.onFinalResponseReceived(result);
    }

    /**
     * Releases the client; it must not be used afterwards.
     */
    @Override
    public void finalize() {
        mRecording = false;
    }
}
