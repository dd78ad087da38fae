package com.fenronix.khb.bean.data;

import java.io.Serializable;

/**
 * Stroke of a label: ARGB colour and width in bitmap pixels, written as the Pen element's Color and
 * Width attributes.
 */
public class Pen implements Serializable {

	private static final long serialVersionUID = 1L;

	private int color;
	private int width;

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	@Override
	public String toString() {
		return "Pen [color=" + color + ", width=" + width + "]";
	}
}
