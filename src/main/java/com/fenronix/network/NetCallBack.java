/*
 * Receives HttpAsync outcomes: a string, a bitmap, or an error message.
 */
package com.fenronix.network;

import android.graphics.Bitmap;

public interface NetCallBack {

    void resultStr(String result);

    void resultBitmap(Bitmap bitmap);

    void erro(String erro);

}
