package com.fenronix;

import android.app.Application;

/**
 * Application subclass that only defers to the framework's default startup.
 */
public class KhbApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
