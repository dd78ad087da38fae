// Stand-in for the iFlytek MSC cloud speech SDK (com.iflytek.cloud), which cannot be had here.
// Only the members this app calls; no recognition is done locally.
package com.iflytek.cloud;

/**
 * Told when a recognizer has finished initialising.
 */
public interface InitListener {

    void onInit(int code);
}
