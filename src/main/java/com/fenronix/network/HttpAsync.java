/*
 * Runs one HTTP request off the UI thread and delivers its outcome to a NetCallBack on the UI
 * thread. The first argument picks the kind of request: "GET" fetches text from arg[1], "POST"
 * sends arg[2] to arg[1], and anything else downloads a bitmap from arg[1].
 */
package com.fenronix.network;

import android.graphics.Bitmap;
import android.os.AsyncTask;

public class HttpAsync extends AsyncTask<String, Void, Object> {
    private NetCallBack call;
    HttpGetUtils getUtils = new HttpGetUtils();
    HttpPostUtils postUtils = new HttpPostUtils();
    HttpBitmapUtils bitmapUtils = new HttpBitmapUtils();

    /**
     * Written in doInBackground and read in onPostExecute. It records whether the result is a
     * String (true) or a Bitmap (false), so the cast there matches.
     */
    private boolean flag = true;

    public HttpAsync(NetCallBack call) {
        this.call = call;
    }

    @Override
    protected Object doInBackground(String... arg) {

        Object result;
        // The comparison is case-sensitive, so "get" or "post" fall through to the bitmap branch.
        if (arg[0].equals("GET")) {
            flag = true;
            result = getUtils.getStr(arg[1]);
        } else if (arg[0].equals("POST")) {
            flag = true;
            result = postUtils.PostStr(arg[1], arg[2]);
        } else {
            flag = false;
            result = bitmapUtils.downBitmap(arg[1]);
        }
        return result;
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);

        // A null from any helper is reported through erro with a fixed network-error message.
        if (result == null)
            call.erro("网络连接出错");
        else {
            if (flag) {
                String str = (String) result;
                call.resultStr(str);
            } else {
                Bitmap bm = (Bitmap) result;
                call.resultBitmap(bm);
            }
        }

    }

}
