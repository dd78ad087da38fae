/*
 * Moves byte buffers off the caller's thread. Each sendBuffer posts the array to a handler on a
 * dedicated HandlerThread, started in the constructor. There the subclass's handleBuffer processes
 * buffers one at a time, in posting order.
 */
package com.fenronix.translate;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

public abstract class Scheduler {

  private HandlerThread mResampleThread;
  private Handler mHandler;

  public Scheduler() {
    mResampleThread = new HandlerThread("resampleThread");
    mResampleThread.start();

    mHandler = new Handler(mResampleThread.getLooper()) {
      @Override
      public void handleMessage(Message msg) {
        byte[] buffer = (byte[]) msg.obj;

        handleBuffer(buffer);
      }
    };
  }

  public abstract void handleBuffer(byte[] buffer);

  public void sendBuffer(byte[] buffer) {
    Message message = Message.obtain();
    message.obj = buffer;
    mHandler.sendMessage(message);
  }

  /**
   * quit() drops messages still queued, so buffers not yet handled are never processed.
   */
  public void stop() {
    mResampleThread.quit();
  }

}
