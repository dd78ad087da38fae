/*
 * Mutable holder describing a device change: a message type code, a client id, a device id, and
 * whether the device was added, updated or removed.
 */
package com.fenronix.khb.msg;

public class DeviceMsg {

	/**
	 * Kind of change the message reports; no integer mapping is defined for it.
	 */
	public enum ActionType {
		REMOVE, UPDATE, ADD
	}

	private int msgType;
	private ActionType actionType;
	private String deviceId;
	private long clientId;

	public DeviceMsg(int msgType, long clientId, String deviceId,
			ActionType actionType) {
		this.msgType = msgType;
		this.clientId = clientId;
		this.deviceId = deviceId;
		this.actionType = actionType;

	}

	public int getMsgType() {
		return msgType;
	}

	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public ActionType getActionType() {
		return actionType;
	}
	
	/**
	 * The client id can be set only through the constructor, because no setter exists for it.
	 */
	public long getClientId() {
		return clientId;
	}

	public void setActionType(ActionType actionType) {
		this.actionType = actionType;
	}

}
