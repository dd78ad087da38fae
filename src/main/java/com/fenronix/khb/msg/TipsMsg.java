package com.fenronix.khb.msg;

/**
 * Conference tip shown to the user as a toast.
 */
public class TipsMsg {

	private int msgType;
	private String msg;

	public TipsMsg(int msgType, String msg) {
		this.msgType = msgType;
		this.msg = msg;
	}

	public int getMsgType() {
		return msgType;
	}

	public String getMsg() {
		return msg;
	}
}
