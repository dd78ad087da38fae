package com.fenronix.khb.msg;

/**
 * Recognised speech text; msgType tells the source (iFlytek chunk, Microsoft partial or final
 * phrase).
 */
public class RecMsg {

	public int msgType;
	public String msg;

	public RecMsg(int msgType, String msg) {
		this.msgType = msgType;
		this.msg = msg;
	}
}
