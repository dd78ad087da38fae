/*
 * Forwards decoded frames and a native pointer to an attached VideoHelper. Both private hooks do
 * nothing until setVideoHeler has supplied a helper.
 */
package com.fenronix.core;

import com.fenronix.khb.utils.VideoHelper;

import java.io.FileOutputStream;

public class VideoPlayer {
	private FileOutputStream file;
	private VideoHelper mVideoHelper;

	public void setVideoHeler(VideoHelper helper) {
		mVideoHelper = helper;
	}

	private void OnPlayVideo(byte[] vout_buf, int len, int width, int height) {
		if (mVideoHelper != null) {
			mVideoHelper.playVideo(vout_buf, len, width, height);
		}
	}
	
	private void OnSetNativeObj(long ptr){
		if (mVideoHelper != null) {
			mVideoHelper.setNativeObj(ptr);
		}
	}
	
}
