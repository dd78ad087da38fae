// Stand-in for the iFlytek usage-statistics SDK (com.iflytek.sunflower), which cannot be had here.
// Only the members this app calls.
package com.iflytek.sunflower;

import android.content.Context;

/**
 * Usage statistics. There is no statistics service here, so events are dropped.
 */
public class FlowerCollector {

    public static void onEvent(Context context, String eventId) {
    }
}
