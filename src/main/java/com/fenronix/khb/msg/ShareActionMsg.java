package com.fenronix.khb.msg;

/**
 * Share started, ended or video backup requested; self tells whether this client is the sharer.
 */
public class ShareActionMsg {

	private int msgType;
	private boolean self;

	public ShareActionMsg(int msgType) {
		this.msgType = msgType;
	}

	public ShareActionMsg(int msgType, boolean self) {
		this.msgType = msgType;
		this.self = self;
	}

	public int getMsgType() {
		return msgType;
	}

	public boolean isSelf() {
		return self;
	}
}
