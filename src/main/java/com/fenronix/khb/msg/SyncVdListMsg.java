package com.fenronix.khb.msg;

import com.fenronix.khb.model.SyncVdModel;

import java.util.List;

/**
 * Synchronised open, close or move of a list of videos.
 */
public class SyncVdListMsg {

	private int msgType;
	private List<SyncVdModel> list;

	public SyncVdListMsg(int msgType, List<SyncVdModel> list) {
		this.msgType = msgType;
		this.list = list;
	}

	public int getMsgType() {
		return msgType;
	}

	public List<SyncVdModel> getList() {
		return list;
	}
}
