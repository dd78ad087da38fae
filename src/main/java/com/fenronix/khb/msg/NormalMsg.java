/*
 * Mutable holder for a message type code plus two optional arguments, an int and a long. Four
 * constructors cover the combinations, and any argument left out keeps Java's default of zero.
 */
package com.fenronix.khb.msg;

public class NormalMsg {

	private int msgType;
	private int arg0;
	private long arg1;

	public NormalMsg(int msgType) {
		this.msgType = msgType;
	}

	public int getMsgType() {
		return msgType;
	}

	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}

	public long getArg1() {
		return arg1;
	}

	public void setArg1(long arg1) {
		this.arg1 = arg1;
	}

	public NormalMsg(int msgType, int arg0) {
		super();
		this.msgType = msgType;
		this.arg0 = arg0;
	}
	
	public NormalMsg(int msgType, int arg0,long arg1) {
		super();
		this.msgType = msgType;
		this.arg0 = arg0;
		this.arg1 = arg1;
	}

	public int getArg0() {
		return arg0;
	}

	public void setArg0(int arg0) {
		this.arg0 = arg0;
	}

	/**
	 * Sets arg1 but not arg0. A call such as new NormalMsg(t, 5) binds to the int overload, so
	 * pass 5L to reach this one.
	 */
	public NormalMsg(int msgType, long arg1) {
		super();
		this.msgType = msgType;
		this.arg1 = arg1;
	}

}
