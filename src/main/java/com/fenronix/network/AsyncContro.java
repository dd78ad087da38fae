/*
 * Holds a NetCallBack and starts a new HttpAsync for each startAsync call, passing the arguments
 * through unchanged.
 */
package com.fenronix.network;

import android.content.Context;

public class AsyncContro {

    private NetCallBack call;
    private Context ctx;

    public AsyncContro(NetCallBack call) {
        this.call = call;
    }

    public void startAsync(String... arg) {
        // A fresh task is built each time because an AsyncTask can be executed only once.
        HttpAsync httpAsync = new HttpAsync(call);
        httpAsync.execute(arg);
    }
}
