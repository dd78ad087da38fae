/*
 * Key names for Bundle entries that describe a video resolution change: width, height and bit
 * rate.
 */
package com.fenronix.khb.msg;

public class ExtrasMsgKey {

	public static String DEVICE_VIDEO_CHANGE_RESOLUTION_WIDTH = "Width";
	public static String DEVICE_VIDEO_CHANGE_RESOLUTION_HEIGHT = "Height";
	public static String DEVICE_VIDEO_CHANGE_RESOLUTION_BITRATE = "BitRate";

}
