package com.fenronix.handler;

import android.os.Handler;
import android.os.Looper;

import com.fenronix.handler.runable.Action;

import java.util.concurrent.CountDownLatch;

/**
 * 把 Action 切换到主线程(UI 线程)执行。
 */
public class Run {

    /**
     * 投递到主线程，立即返回。
     */
    public static void onUiAsync(final Action action) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                action.call();
            }
        });
    }

    /**
     * 在主线程执行，并等到执行完才返回；已在主线程时直接执行。
     */
    public static void onUiSync(final Action action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.call();
            return;
        }
        final CountDownLatch done = new CountDownLatch(1);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    action.call();
                } finally {
                    done.countDown();
                }
            }
        });
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
