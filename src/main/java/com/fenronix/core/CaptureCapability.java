package com.fenronix.core;

/**
 * Orders capture sizes by pixel area, so 640×480 ranks above 320×240, and sizes with equal area
 * compare equal whatever their shape.
 */
public class CaptureCapability implements Comparable<CaptureCapability> {
	public int width = 0;
	public int height = 0;
	
	public CaptureCapability(int width, int height){
		this.width = width;
		this.height = height;
	}
	@Override
	public int compareTo(CaptureCapability capability) {
	    return new Integer(width*height).compareTo(capability.width*capability.height);
	}
}
