package com.fenronix.khb.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.fenronix.core.RemotePlayerManger;
import com.fenronix.core.VideoPlayer;

import java.nio.ByteBuffer;

/**
 * 一路视频的渲染：一个 SurfaceView 和向它送帧的 VideoPlayer。远端视频的控件登记到 RemotePlayerManger。
 */
public class VideoHelper {

    private final String mSzDevid;
    private final SurfaceView mView;
    private final VideoPlayer mVideoPlayer;
    private long mNativeObj;
    private Bitmap mFrame;

    public VideoHelper(Context context, String szDevid, boolean isSelf) {
        mSzDevid = szDevid;
        mView = new SurfaceView(context);
        mVideoPlayer = new VideoPlayer();
        mVideoPlayer.setVideoHeler(this);
        if (!isSelf) {
            RemotePlayerManger.getInstance().addRemoteSurfaceView(szDevid, mView);
        }
    }

    public String getSzDevid() {
        return mSzDevid;
    }

    public SurfaceView getView() {
        return mView;
    }

    public VideoPlayer getVideoPlayer() {
        return mVideoPlayer;
    }

    public void setNativeObj(long ptr) {
        mNativeObj = ptr;
    }

    /**
     * 把一帧画到控件上，按控件大小缩放。len 为 width*height*2 时按 RGB565，width*height*4 时按 RGBA，
     * 其他长度或 surface 未就绪时丢弃该帧。
     */
    public synchronized void playVideo(byte[] buf, int len, int width, int height) {
        Bitmap.Config config;
        if (len == width * height * 2) {
            config = Bitmap.Config.RGB_565;
        } else if (len == width * height * 4) {
            config = Bitmap.Config.ARGB_8888;
        } else {
            return;
        }
        if (mFrame == null || mFrame.getWidth() != width || mFrame.getHeight() != height
                || mFrame.getConfig() != config) {
            mFrame = Bitmap.createBitmap(width, height, config);
        }
        mFrame.copyPixelsFromBuffer(ByteBuffer.wrap(buf, 0, len));

        SurfaceHolder holder = mView.getHolder();
        Canvas canvas = holder.lockCanvas();
        if (canvas == null) {
            return;
        }
        canvas.drawBitmap(mFrame, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
        holder.unlockCanvasAndPost(canvas);
    }
}
