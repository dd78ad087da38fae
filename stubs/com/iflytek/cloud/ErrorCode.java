// Stand-in for the iFlytek MSC cloud speech SDK (com.iflytek.cloud), which cannot be had here.
// Only the members this app calls; no recognition is done locally.
package com.iflytek.cloud;

/**
 * Result codes of the SDK calls.
 */
public class ErrorCode {

    public static final int SUCCESS = 0;
}
