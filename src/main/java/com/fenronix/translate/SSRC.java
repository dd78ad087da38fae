package com.fenronix.translate;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

/**
 * Sample-rate converter for interleaved signed little-endian PCM, by band-limited (windowed sinc)
 * interpolation with a Kaiser window. The whole conversion runs in the constructor: the result is
 * written to the output stream and also kept, see getOutBuffer and getBufferDataSize.
 */
public class SSRC {

    /**
     * Zero crossings of the sinc on each side of the kernel, counted at the lower of the two rates.
     */
    private static final int ZEROS = 32;
    /**
     * Kaiser window shape, about 80 dB stop-band attenuation.
     */
    private static final double BETA = 7.86;
    /**
     * Pass band as a share of the lower Nyquist frequency; the rest is the transition band.
     */
    private static final double ROLLOFF = 0.91;
    /**
     * Kernel table points per input sample, interpolated linearly in between.
     */
    private static final int OVERSAMPLE = 512;

    private byte[] outBuffer;
    private int bufferDataSize;

    /**
     * @param in       source PCM
     * @param out      receives the converted PCM
     * @param inLength bytes of source PCM to read
     * @param sfrq     source rate in Hz
     * @param dfrq     destination rate in Hz
     * @param bps      bytes per source sample (1 to 4)
     * @param dbps     bytes per destination sample (1 to 4)
     * @param nch      channels
     * @param length   most source frames to convert
     * @param att      attenuation in dB, 0 for unity gain
     * @param dither   0 for none, otherwise triangular dither of one destination step
     * @param twopass  true to scale the whole result down when it would clip instead of clipping
     */
    public SSRC(InputStream in, OutputStream out, int inLength, int sfrq, int dfrq, int bps, int dbps,
                int nch, int length, double att, int dither, boolean twopass) throws IOException {
        int frames = Math.min(inLength / (bps * nch), length);
        byte[] raw = new byte[frames * bps * nch];
        int read = 0;
        while (read < raw.length) {
            int n = in.read(raw, read, raw.length - read);
            if (n < 0) {
                break;
            }
            read += n;
        }
        frames = read / (bps * nch);

        double ratio = (double) dfrq / sfrq;
        // cut-off in cycles per source sample
        double fc = 0.5 * Math.min(1.0, ratio) * ROLLOFF;
        double halfWidth = ZEROS / (2 * fc);
        double[] kernel = makeKernel(fc, halfWidth);
        int taps = (int) Math.ceil(halfWidth);

        int outFrames = (int) ((long) frames * dfrq / sfrq);
        double[] result = new double[outFrames * nch];
        double peak = 0;
        for (int n = 0; n < outFrames; n++) {
            long pos = (long) n * sfrq;
            int base = (int) (pos / dfrq);
            double frac = (double) (pos % dfrq) / dfrq;
            for (int c = 0; c < nch; c++) {
                double sum = 0;
                for (int k = Math.max(0, base - taps + 1); k <= base + taps && k < frames; k++) {
                    double h = kernelAt(kernel, Math.abs(base - k + frac));
                    if (h != 0) {
                        sum += h * sample(raw, (k * nch + c) * bps, bps);
                    }
                }
                result[n * nch + c] = sum;
                peak = Math.max(peak, Math.abs(sum));
            }
        }

        double full = 1L << (8 * dbps - 1);
        double gain = Math.pow(10, -att / 20);
        if (twopass && peak * gain > (full - 1) / full) {
            gain = (full - 1) / full / peak;
        }
        Random random = new Random();
        bufferDataSize = result.length * dbps;
        outBuffer = new byte[bufferDataSize];
        for (int i = 0; i < result.length; i++) {
            double v = result[i] * gain * full;
            if (dither != 0) {
                v += random.nextDouble() - random.nextDouble();
            }
            long s = Math.round(v);
            s = Math.max((long) -full, Math.min((long) full - 1, s));
            for (int b = 0; b < dbps; b++) {
                outBuffer[i * dbps + b] = (byte) (s >> (8 * b));
            }
        }
        out.write(outBuffer, 0, bufferDataSize);
        out.flush();
    }

    /**
     * Converted PCM; only the first getBufferDataSize() bytes are data.
     */
    public byte[] getOutBuffer() {
        return outBuffer;
    }

    public int getBufferDataSize() {
        return bufferDataSize;
    }

    /**
     * Windowed sinc h(d) = 2fc·sinc(2fc·d)·I0(β·√(1-(d/W)²))/I0(β) for d in [0, W], tabulated.
     */
    private static double[] makeKernel(double fc, double halfWidth) {
        int size = (int) Math.ceil(halfWidth * OVERSAMPLE) + 1;
        double[] table = new double[size];
        double i0Beta = I0Bessel.value(BETA);
        for (int i = 0; i < size; i++) {
            double d = (double) i / OVERSAMPLE;
            double u = d / halfWidth;
            if (u >= 1) {
                break;
            }
            double x = 2 * fc * d;
            double sinc = x == 0 ? 1 : Math.sin(Math.PI * x) / (Math.PI * x);
            table[i] = 2 * fc * sinc * I0Bessel.value(BETA * Math.sqrt(1 - u * u)) / i0Beta;
        }
        return table;
    }

    private static double kernelAt(double[] table, double d) {
        double pos = d * OVERSAMPLE;
        int i = (int) pos;
        if (i >= table.length - 1) {
            return 0;
        }
        return table[i] + (table[i + 1] - table[i]) * (pos - i);
    }

    /**
     * Signed little-endian sample scaled to [-1, 1).
     */
    private static double sample(byte[] raw, int offset, int bytes) {
        int v = 0;
        for (int b = 0; b < bytes; b++) {
            v |= (raw[offset + b] & 0xFF) << (8 * b);
        }
        int shift = 32 - 8 * bytes;
        v = (v << shift) >> shift;
        return v / (double) (1L << (8 * bytes - 1));
    }
}
