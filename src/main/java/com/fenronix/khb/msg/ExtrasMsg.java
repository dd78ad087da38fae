/*
 * Mutable holder pairing a message type code with an Android Bundle of extra values. The Bundle is
 * stored as the reference passed in.
 */
package com.fenronix.khb.msg;

import android.os.Bundle;

public class ExtrasMsg {

	private int msgType;
	private Bundle extras;

	public ExtrasMsg(int msgType, Bundle bundle) {
		this.msgType = msgType;
		this.extras = bundle;
	}

	public int getMsgType() {
		return msgType;
	}

	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}

	public Bundle getExtras() {
		return extras;
	}

	public void setExtras(Bundle extras) {
		this.extras = extras;
	}

}
