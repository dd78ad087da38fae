// Stand-in for the Microsoft Cognitive Services speech recognition client library
// (com.microsoft.cognitiveservices.speechrecognition), which cannot be had here. Only the members
// this app calls; no recognition is done locally.
package com.microsoft.cognitiveservices.speechrecognition;

/**
 * ShortPhrase ends after one phrase; LongDictation goes on until the end of dictation.
 */
public enum SpeechRecognitionMode {
    ShortPhrase, LongDictation
}
