/*
 * Converts a byte array of audio from one sample rate to another by running it through SSRC. The
 * converted bytes and their data size are returned together as a Pair. If SSRC throws IOException,
 * null is returned.
 */
package com.fenronix.translate;

import android.support.v4.util.Pair;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class SampleUtils {

  /**
   * Collects SSRC output in an in-memory stream that belongs to this call, so the finally block
   * closes it along with the input stream.
   */
  public static Pair resample(byte[] data, int inLen, int from, int to)  {

    ByteArrayInputStream bais = new ByteArrayInputStream(data);
    ByteArrayOutputStream baos = new ByteArrayOutputStream();

    try {
      SSRC ssrc = new SSRC(bais, baos, inLen, from, to, 2, 2, 1, Integer.MAX_VALUE, 0.0, 0, true);

      byte[] buf = ssrc.getOutBuffer();
      int length = ssrc.getBufferDataSize();
      Log.e("len", "resample: " + length);
      return new Pair(buf, length);
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      try {
        bais.close();
        baos.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }

    // Reached only when SSRC threw IOException.
    return null;
  }

  /**
   * SSRC writes into the caller's outputStream, which is left open. Only the input stream created
   * here is closed.
   */
  public static Pair resample(byte[] data, int inLen, OutputStream outputStream, int from, int to)  {

    ByteArrayInputStream bais = new ByteArrayInputStream(data);

    try {
      SSRC ssrc = new SSRC(bais, outputStream, inLen, from, to, 2, 2, 1, Integer.MAX_VALUE, 0.0, 0, true);

      byte[] buf = ssrc.getOutBuffer();
      int length = ssrc.getBufferDataSize();
      Log.e("multilingual", "resample: " + length);
      return new Pair(buf, length);
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      try {
        bais.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }

    return null;
  }



}
