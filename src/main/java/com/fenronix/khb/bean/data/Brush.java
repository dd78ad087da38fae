package com.fenronix.khb.bean.data;

import java.io.Serializable;

/**
 * Fill of a closed label, as the Brush element's BrushType and SolidColor attributes.
 */
public class Brush implements Serializable {

	private static final long serialVersionUID = 1L;

	private String brushType = "bteSolid";
	private int solidColor;

	public String getBrushType() {
		return brushType;
	}

	public void setBrushType(String brushType) {
		this.brushType = brushType;
	}

	public int getSolidColor() {
		return solidColor;
	}

	public void setSolidColor(int solidColor) {
		this.solidColor = solidColor;
	}

	@Override
	public String toString() {
		return "Brush [brushType=" + brushType + ", solidColor=" + solidColor + "]";
	}
}
