// Stand-in for the iFlytek MSC cloud speech SDK (com.iflytek.cloud), which cannot be had here.
// Only the members this app calls; no recognition is done locally.
package com.iflytek.cloud;

import android.content.Context;

/**
 * Process-wide SDK set-up with the application's parameters (e.g. "appid=..."). There is no cloud
 * service to register with here, so it only hands back the utility object.
 */
public class SpeechUtility {

    private static SpeechUtility sUtility;

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (sUtility == null) {
            sUtility = new SpeechUtility();
        }
        return sUtility;
    }
}
