/*
 * Implements the preview callback with empty bodies, so frames and frame-size updates are ignored.
 */
package com.fenronix.core;

import android.hardware.Camera;

public class EncoderPreviewCallBack implements IPreviewCallBack{

	@Override
	public void onPreviewFrame(byte[] data, Camera arg1) {
	}
	@Override
	public void SetFrameSize(int width, int height) {
		
	}


}
