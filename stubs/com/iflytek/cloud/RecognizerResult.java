// Stand-in for the iFlytek MSC cloud speech SDK (com.iflytek.cloud), which cannot be had here.
// Only the members this app calls; no recognition is done locally.
package com.iflytek.cloud;

/**
 * One dictation result, as JSON text.
 */
public class RecognizerResult {

    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
