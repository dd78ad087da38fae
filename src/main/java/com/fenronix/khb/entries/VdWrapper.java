/*
 * Pairs a client id with one of that client's video device ids, exposed both as public fields and
 * through accessors.
 */
package com.fenronix.khb.entries;

/**
 * 
 * 记录视频设备对象与终端对象的映射关系
 *
 */
public class VdWrapper {
	public long clientId;
	public String vdId;
	public VdWrapper(long clientId, String vdId) {
		this.clientId = clientId;
		this.vdId = vdId;
	}
	public long getClientId() {
		return clientId;
	}
	public void setClientId(long clientId) {
		this.clientId = clientId;
	}
	public String getVdId() {
		return vdId;
	}
	public void setVdId(String vdId) {
		this.vdId = vdId;
	}
	
	
}
