package com.fenronix.khb.msg;

import com.fenronix.khb.bean.data.Label;

/**
 * Whiteboard label event for one page of a board: a label added, the page cleared, or a label id
 * removed.
 */
public class LabMsg {

	private int msgType;
	private String wbId;
	private int pageId;
	private Label label;
	private String labelId;

	public LabMsg(int msgType, String wbId, int pageId) {
		this.msgType = msgType;
		this.wbId = wbId;
		this.pageId = pageId;
	}

	public LabMsg(int msgType, String wbId, int pageId, Label label) {
		this(msgType, wbId, pageId);
		this.label = label;
	}

	public LabMsg(int msgType, int pageId, String wbId, String labelId) {
		this(msgType, wbId, pageId);
		this.labelId = labelId;
	}

	public int getMsgType() {
		return msgType;
	}

	public String getWbId() {
		return wbId;
	}

	public int getPageId() {
		return pageId;
	}

	public Label getLabel() {
		return label;
	}

	public String getLabelId() {
		return labelId;
	}
}
