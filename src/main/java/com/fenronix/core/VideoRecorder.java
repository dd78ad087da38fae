/*
 * Start and stop sending toggle encoding on the LocaSurfaceView singleton, and every method
 * returns 0.
 */
package com.fenronix.core;

public class VideoRecorder {
	private int StartSend() {
		LocaSurfaceView.getInstance().setBmEncode(true);
		
		return 0;
	}

	
	
	private int StopSend()
	{
		LocaSurfaceView.getInstance().setBmEncode(false);
		return 0;
	}
	
	private int  StartRecordVideo()
	{
		return 0;
	}
	
	private int StopRecordVideo()
	{
		return 0;
	}
}
