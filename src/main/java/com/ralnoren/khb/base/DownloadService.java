package com.ralnoren.khb.base;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.ralnoren.khb.utils.LogUtils;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Bound service that downloads the file at the "download_url" extra into the app's external files
 * directory on a background thread. Progress goes to the listener on the main thread as 0..1, and
 * 2.0 once the file is complete; the finished file's path is then saved as SpUtils' apkUrl.
 */
public class DownloadService extends Service {

    /**
     * Sent to the listener once the whole file has been written.
     */
    private static final float FINISHED = 2.0F;

    private final DownloadBinder binder = new DownloadBinder();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnProgressListener onProgressListener;
    private volatile boolean canceled;
    private volatile HttpURLConnection connection;

    @Override
    public IBinder onBind(Intent intent) {
        String url = intent.getStringExtra("download_url");
        LogUtils.e("DownloadService start " + url);
        canceled = false;
        new Thread(() -> download(url), "DownloadService").start();
        return binder;
    }

    @Override
    public void onDestroy() {
        cancel();
        super.onDestroy();
    }

    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
    }

    private void cancel() {
        canceled = true;
        HttpURLConnection conn = connection;
        if (conn != null) {
            conn.disconnect();
        }
    }

    private void download(String url) {
        File dir = getExternalFilesDir(null);
        if (dir == null) {
            dir = getFilesDir();
        }
        File file = new File(dir, Uri.parse(url).getLastPathSegment());
        InputStream in = null;
        OutputStream out = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            long total = connection.getContentLength();
            in = connection.getInputStream();
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            long done = 0;
            int lastPercent = -1;
            int read;
            while (!canceled && (read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                // Only whole-percent changes are posted, so the main thread is not flooded.
                if (total > 0 && (int) (done * 100 / total) != lastPercent) {
                    lastPercent = (int) (done * 100 / total);
                    postProgress((float) done / total);
                }
            }
            out.flush();
            if (canceled) {
                LogUtils.e("DownloadService canceled " + url);
                file.delete();
                return;
            }
            SpUtils.setApkUrl(this, file.getAbsolutePath());
            postProgress(FINISHED);
        } catch (IOException e) {
            LogUtils.e("DownloadService failed " + url + " " + e);
            file.delete();
            if (!canceled) {
                mainHandler.post(() -> ToastUtils.showShort(this, "下载失败"));
            }
        } finally {
            closeQuietly(in);
            closeQuietly(out);
            if (connection != null) {
                connection.disconnect();
                connection = null;
            }
        }
    }

    private void postProgress(float fraction) {
        mainHandler.post(() -> {
            if (onProgressListener != null) {
                onProgressListener.onProgress(fraction);
            }
        });
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Handed to the binding screen to reach the service and to stop the download.
     */
    public class DownloadBinder extends Binder {

        public DownloadService getService() {
            return DownloadService.this;
        }

        public void cancleDownLoad() {
            cancel();
        }
    }

    /**
     * Download progress: 0..1 while loading, 2.0 when finished.
     */
    public interface OnProgressListener {
        void onProgress(float fraction);
    }
}
