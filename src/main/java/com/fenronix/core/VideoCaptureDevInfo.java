package com.fenronix.core;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.List;

/**
 * 本机摄像头列表(android.hardware.Camera)和默认采集设备。
 */
public class VideoCaptureDevInfo {

    public List<VideoCaptureDevice> deviceList = new ArrayList<>();

    private VideoCaptureDevice mDefaultDevice;

    public static class VideoCaptureDevice {
        public String deviceUniqueName;
        public int index;
        public boolean frontCamera;
        public int orientation;
    }

    /**
     * 枚举摄像头，名称形如 "Camera 1, Facing front, Orientation 270"
     */
    public static VideoCaptureDevInfo CreateVideoCaptureDevInfo() {
        VideoCaptureDevInfo info = new VideoCaptureDevInfo();
        int count = Camera.getNumberOfCameras();
        for (int i = 0; i < count; i++) {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(i, cameraInfo);
            VideoCaptureDevice device = new VideoCaptureDevice();
            device.index = i;
            device.frontCamera = cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
            device.orientation = cameraInfo.orientation;
            device.deviceUniqueName = "Camera " + i + ", Facing " + (device.frontCamera ? "front" : "back")
                    + ", Orientation " + cameraInfo.orientation;
            info.deviceList.add(device);
        }
        return info;
    }

    /**
     * 设置默认采集设备，找不到该名称时返回 -1
     */
    public int SetDefaultDevName(String deviceUniqueName) {
        for (VideoCaptureDevice device : deviceList) {
            if (device.deviceUniqueName.equals(deviceUniqueName)) {
                mDefaultDevice = device;
                return 0;
            }
        }
        return -1;
    }
}
