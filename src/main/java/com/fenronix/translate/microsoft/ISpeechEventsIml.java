/*
 * Passes speech recognition callbacks from the Microsoft speech client into the app's message
 * channel. Partial text goes out through InnerMsgManager.sendRecMsg with code 20505, and each
 * final result text goes out with code 20512. The recognition mode is read from the ISpeechHelper
 * singleton's settings. The shared microphone client is ended when a short phrase completes, when
 * long dictation reaches its end, or when audio stops. The end of a long dictation also marks the
 * helper's response status as OK.
 */
package com.fenronix.translate.microsoft;

import android.util.Log;

import com.fenronix.khb.controler.InnerMsgManager;
import com.microsoft.cognitiveservices.speechrecognition.ISpeechRecognitionServerEvents;
import com.microsoft.cognitiveservices.speechrecognition.RecognitionResult;
import com.microsoft.cognitiveservices.speechrecognition.RecognitionStatus;
import com.microsoft.cognitiveservices.speechrecognition.SpeechRecognitionMode;

public  class ISpeechEventsIml implements ISpeechRecognitionServerEvents {

    @Override
    public void onPartialResponseReceived(String s) {
        Log.i("ISpeechEventsIml", "onPartialResponseReceived = "+s);
        // Concatenating with an empty string turns a null value into the text "null" rather than
        // failing.
        InnerMsgManager.sendRecMsg(""+s, 20505);
    }

    @Override
    public void onFinalResponseReceived(RecognitionResult recognitionResult) {
        // Without settings the mode defaults to LongDictation, so only the dictation-end checks
        // below can trigger ending the mic.
        SpeechRecognitionMode recoMode = ISpeechHelper.getInstance().getISpeechSettings() != null ? ISpeechHelper.getInstance().getISpeechSettings().getSpeechRecognitionMode() : SpeechRecognitionMode.LongDictation;

        // This is true only in LongDictation mode with an end status; for example, LongDictation
        // with DictationEndSilenceTimeout gives true, while ShortPhrase always gives false.
        boolean isFinalDicationMessage = recoMode == SpeechRecognitionMode.LongDictation &&
                (recognitionResult.RecognitionStatus == RecognitionStatus.EndOfDictation ||
                        recognitionResult.RecognitionStatus == RecognitionStatus.DictationEndSilenceTimeout);
        if (ISpeechHelper.getInstance().getMicClient() != null && (ISpeechHelper.getInstance().getISpeechSettings().getSpeechRecognitionMode() == SpeechRecognitionMode.ShortPhrase || isFinalDicationMessage)) {
            // we got the final result, so we can end the mic reco.
            ISpeechHelper.getInstance().getMicClient().endMicAndRecognition();
        }

        if (isFinalDicationMessage) {
            ISpeechHelper.getInstance().setIsReceivedResponse( ISpeechHelper.FinalResponseStatus.OK);
        }

        // An end-of-dictation message sends no text; only other final responses forward their
        // results.
        if (!isFinalDicationMessage){
            Log.i("ISpeechEventsIml", "------------------------------------onFinalResponseReceived-s------------------------------------");
            // Each alternative in Results is sent as a separate message, in array order; an empty
            // array sends nothing.
            for (int i = 0; i < recognitionResult.Results.length; i++) {
                Log.i("ISpeechEventsIml", "[" + i + "]" + " Confidence=" + recognitionResult.Results[i].Confidence +
                        " Text=\"" + recognitionResult.Results[i].DisplayText + "\"");
                InnerMsgManager.sendRecMsg(""+recognitionResult.Results[i].DisplayText, 20512);
            }
            Log.i("ISpeechEventsIml", "------------------------------------onFinalResponseReceived-e------------------------------------");

        }
    }

    @Override
    public void onIntentReceived(String s) {
        Log.i("ISpeechEventsIml", "onIntentReceived = "+s);
    }

    @Override
    public void onError(int i, String s) {
        Log.i("ISpeechEventsIml", "onError =  i = "+i +" -- s = "+s);
    }

    @Override
    public void onAudioEvent(boolean b) {
        if (b) {
            Log.i("ISpeechEventsIml", "onAudioEvent = Please start speaking.");
        }
        // Audio stopping ends recognition; nothing is done if the mic client has already been
        // released.
        if (!b && ISpeechHelper.getInstance().getMicClient() != null) {
            ISpeechHelper.getInstance().getMicClient().endMicAndRecognition();
        }
    }
}
