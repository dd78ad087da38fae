// Stand-in for the Microsoft Cognitive Services speech recognition client library
// (com.microsoft.cognitiveservices.speechrecognition), which cannot be had here. Only the members
// this app calls; no recognition is done locally.
package com.microsoft.cognitiveservices.speechrecognition;

/**
 * A final response: its status and the recognised phrases, best first.
 */
public class RecognitionResult {

    public RecognitionStatus RecognitionStatus;
    public RecognizedPhrase[] Results = new RecognizedPhrase[0];
}
