/*
 * Base whiteboard annotation. It holds the share, page and id it belongs to, plus its pen, brush
 * and point list, and serializes itself to XML whose root element is named by labelType.
 * changeLabelData and sendLabelData build that XML and push it through WBRequest as a change or an
 * append. deleteSelf removes the annotation by its id. The shape subclasses add nothing, so the
 * element name stays TFreedomLineMeta unless setLabelType is called.
 */
package com.fenronix.khb.bean.data;

import android.graphics.Point;

import com.fenronix.jni.WBRequest;
import com.fenronix.khb.utils.KhbLog;

import java.io.Serializable;
import java.util.List;

public abstract class Label implements Serializable {

	private static final long serialVersionUID = 1L;

	private String shareId;
	private String labelType = "TFreedomLineMeta";
	private int pageId;
	private Brush brush;
	private String id;
	private Pen pen;
	private List<Point> points;

	public String getLabelType() {
		return labelType;
	}

	public void setLabelType(String labelType) {
		this.labelType = labelType;
	}

	public String getShareId() {
		return shareId;
	}

	public void setShareId(String shareId) {
		this.shareId = shareId;
	}

	public int getPageId() {
		return pageId;
	}

	public void setPageId(int pageId) {
		this.pageId = pageId;
	}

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
		// Requires a non-null pen, because getPen() is dereferenced for color and width. The brush
		// field is never written, and a null id appears as the text "null".
		StringBuilder sb = new StringBuilder();
		sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n");

		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("<").append(labelType).append(" ID=\"").append(getId()).append("\">\n");
		sb.append(stringBuilder.toString());
		sb.append(getPointsStr(getPoints()));
		// pen
		StringBuilder penbBuilder = new StringBuilder();
		penbBuilder.append("<Pen Align=\"PenAlignmentCenter\" ");
		penbBuilder.append("Color=\"").append(getPen().getColor()).append("\"");
		penbBuilder.append(" DashStyle=\"DashStyleSolid\" EndCap=\"lcdRound\" LineJoin=\"LineJoinRound\" StartCap=\"lcdRound\" Width=\"");
		penbBuilder.append(getPen().getWidth()).append( "\"/>\n");
		sb.append(penbBuilder.toString());
		
		sb.append("</").append(labelType).append(">");

		return sb.toString();
	}

	public String getPointsStr(List<Point> points) {
		// Null or empty points give an empty string, so the XML then has no Points element. Every
		// coordinate is preceded by a space, and trim drops the first one: points (1,2),(3,4) give
		// "<Points>1 2 3 4</Points>" followed by a newline.
		String pointStr = "";
		if (points == null || points.size() == 0) {
			return "";
		}
		StringBuilder pointsBuilder = new StringBuilder();
		pointStr = "<Points>";
		for (Point point : points) {
			pointsBuilder.append(" ");
			pointsBuilder.append(point.x);
			pointsBuilder.append(" ");
			pointsBuilder.append(point.y);
		}
		pointStr += pointsBuilder.toString().trim();
		pointStr += ("</Points>\n");
		return pointStr;
	}
	
	/**
	 * 只改
	 */
	public void changeLabelData() {
		/* send order */
		String labelStr = toXml();

        // The length sent is labelStr.length(), the Java char count of the XML.
        WBRequest.getInstance().ChangeWBoardData(shareId, pageId, id, labelStr, labelStr.length(), true);

        KhbLog.e("shareId: "+shareId + " pageId: " + pageId + " id: "+ id + " labelStr:" + labelStr);
	}

	public void sendLabelData(){
        String labelStr = toXml();

        WBRequest.getInstance().AppendWBoardData(shareId, pageId, id, labelStr, labelStr.length(), true);

        KhbLog.e("shareId: "+shareId + " pageId: " + pageId + " id: "+ id + " labelStr:" + labelStr);
    }

	/**
	 * Uses the shareId and pageId passed in, not the label's own fields, together with the label's
	 * id.
	 */
	public void deleteSelf(String shareId, int pageId) {
		WBRequest.getInstance().RemoveWBoardData(shareId, pageId, id);
	}
}
