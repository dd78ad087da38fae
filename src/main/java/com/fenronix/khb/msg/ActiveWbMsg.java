/*
 * Mutable holder pairing a message type code with a share id and a page number; the constructor
 * sets all three, and each has a getter and a setter.
 */
package com.fenronix.khb.msg;

public class ActiveWbMsg {

	private String mShareId;
	private int page;

	public ActiveWbMsg(int msgType, String shareId, int page) {
		this.msgType = msgType;
		this.mShareId = shareId;
		this.page = page;
	}
	
	public int getMsgType() {
		return msgType;
	}

	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}

	/**
	 * Declared below the accessors, but the constructor still assigns it like the other fields.
	 */
	private int msgType;

	public String getShareId() {
		return mShareId;
	}

	public void setShareId(String shareId) {
		this.mShareId = shareId;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

}
