/*
 * Mutable holder pairing a message type code with a single string extra.
 */
package com.fenronix.khb.msg;

public class ShareMsg {

	private int msgType;
	private String extra1;
	/**
	 * Taken from the wall clock when the object is created; no getter or setter exposes it.
	 */
	private long timestamp = System.currentTimeMillis();

	public ShareMsg(int msgType, String extra1) {
		this.msgType = msgType;
		this.extra1 = extra1;
	}

	public int getMsgType() {
		return msgType;
	}

	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}

	public String getExtra1() {
		return extra1;
	}

	public void setExtra1(String extra1) {
		this.extra1 = extra1;
	}

}
