/*
 * Holds the same pen, brush, id and points data as Label and serializes it to one-line XML with a
 * fixed TRoundRectMeta root. Label, by contrast, takes its element name from labelType. The output
 * has a Points element, a Pen element built from the pen's color and width, and a Brush element
 * whose attributes are all constants.
 */
package com.fenronix.khb.bean.data;

import android.graphics.Point;

import java.io.Serializable;
import java.util.List;

public abstract class LabelToXml implements Serializable {
	private static final long serialVersionUID = 1L;
	private Brush brush;
	private String id;
	private Pen pen;
	private List<Point> points;
	private Object pointsStr;

	public Brush getBrush() {
		return brush;
	}

	public void setBrush(Brush brush) {
		this.brush = brush;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Pen getPen() {
		return pen;
	}

	public void setPen(Pen pen) {
		this.pen = pen;
	}

	public List<Point> getPoints() {
		return points;
	}

	public void setPoints(List<Point> points) {
		this.points = points;
	}

	@Override
	public String toString() {
		return "Label [pen=" + pen + ", points=" + points + ", id=" + id + ", brush=" + brush + "]";
	}

	/**
	 * transform object to xml
	 * @return
	 */
	public String toXml() {
		// No newlines are written, so the whole document is a single line. The ID sits in braces
		// with a space after the opening one: id "7" gives ID="{ 7}". A non-null pen is required,
		// and the brush field is never read.
		StringBuilder sb = new StringBuilder();
		sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");

		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("<TRoundRectMeta ID=\"{ ").append(getId()).append("}\">");
		sb.append(stringBuilder.toString());
		sb.append(getPointsStr(getPoints()));
		// pen
		StringBuilder penbBuilder = new StringBuilder();
		penbBuilder.append("<Pen Align=\"PenAlignmentCenter\" ");
		penbBuilder.append("Color=\"").append(getPen().getColor()).append("\"");
		penbBuilder.append(" DashStyle=\"DashStyleSolid\" EndCap=\"lcdRound\" LineJoin=\"LineJoinRound\" StartCap=\"lcdRound\" Width=\"");
		penbBuilder.append(getPen().getWidth()).append( "\"/>");
		sb.append(penbBuilder.toString());

		StringBuilder brushBuilder = new StringBuilder();
		brushBuilder.append("<Brush BrushType=\"bteSolid\" HatchBackColor=\"-1\"");
		brushBuilder.append(" HatchForeColor=\"-16777216\" HatchStyle=\"HatchStyleHorizontal\"");
		brushBuilder.append(" SolidColor=\"0\"/></TRoundRectMeta>");
		sb.append(brushBuilder.toString());
		return sb.toString();
	}

	public String getPointsStr(List<Point> points) {
		// Points (1,2),(3,4) give "<Points>1 2 3 4</Points>", with no trailing newline. A null or
		// empty list gives an empty string.
		if (points == null || points.size() == 0) {
			return "";
		}
		StringBuilder pointsBuilder = new StringBuilder();
		pointsBuilder.append("<Points>");
		boolean first = true;
		for (Point point : points) {
			// separate consecutive points with a space
			if (!first) {
				pointsBuilder.append(" ");
			}
			first = false;
			pointsBuilder.append(point.x);
			pointsBuilder.append(" ");
			pointsBuilder.append(point.y);
		}
		pointsBuilder.append("</Points>");
		return pointsBuilder.toString();
	}

}
