package com.fenronix.core;

import android.hardware.Camera;

/**
 * 摄像头预览回调：除了预览帧，还会先收到帧的宽高。
 */
public interface IPreviewCallBack extends Camera.PreviewCallback {

    void SetFrameSize(int width, int height);
}
