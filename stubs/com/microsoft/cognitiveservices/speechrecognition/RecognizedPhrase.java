// Stand-in for the Microsoft Cognitive Services speech recognition client library
// (com.microsoft.cognitiveservices.speechrecognition), which cannot be had here. Only the members
// this app calls; no recognition is done locally.
package com.microsoft.cognitiveservices.speechrecognition;

/**
 * One recognised phrase of a final response.
 */
public class RecognizedPhrase {

    public String DisplayText;
    public double Confidence;
}
