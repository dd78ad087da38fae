// Stand-in for the Microsoft Cognitive Services speech recognition client library
// (com.microsoft.cognitiveservices.speechrecognition), which cannot be had here. Only the members
// this app calls; no recognition is done locally.
package com.microsoft.cognitiveservices.speechrecognition;

/**
 * Client for recognising audio handed in by the application; the app only names the type.
 */
public class DataRecognitionClient {
}
