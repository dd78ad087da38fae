// Stand-in for the iFlytek MSC cloud speech SDK (com.iflytek.cloud), which cannot be had here.
// Only the members this app calls; no recognition is done locally.
package com.iflytek.cloud;

/**
 * A recognition error with its code.
 */
public class SpeechError {

    private final int errorCode;
    private final String description;

    public SpeechError(int errorCode, String description) {
        this.errorCode = errorCode;
        this.description = description;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * The description, followed by the code when withCode is true.
     */
    public String getPlainDescription(boolean withCode) {
        return withCode ? description + "(错误码:" + errorCode + ")" : description;
    }
}
