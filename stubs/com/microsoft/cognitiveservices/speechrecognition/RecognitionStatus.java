// Stand-in for the Microsoft Cognitive Services speech recognition client library
// (com.microsoft.cognitiveservices.speechrecognition), which cannot be had here. Only the members
// this app calls; no recognition is done locally.
package com.microsoft.cognitiveservices.speechrecognition;

/**
 * Status of a final response.
 */
public enum RecognitionStatus {
    RecognitionSuccess, EndOfDictation, DictationEndSilenceTimeout
}
