/*
 * Describes one video device of a client: its id, owning client, open and disabled state, bitrate
 * and frame rate kept as strings, type, and live-broadcast flags. Equality compares only the id,
 * so two instances with the same id are equal whatever their other fields hold.
 */
package com.fenronix.khb.entries;

/**
 * 
 * 视频设备信息和配置
 * 
 */
public class VideoDevice {

	private String id;
	private boolean opened;
	private long clientId;

	private String bps;// 码率
	private String fps;// 帧率

	// 该视频设备禁用
	// disable 0：启用使用该视频设备：
	private boolean disable;
	
	/**
	 * Shared by both accessor pairs, getVideoType/setVideoType and getVideotype/setVideotype.
	 */
	private String videotype; //视频设备类型

	/**
	 * 是否为直播设备
	 */
	private boolean isBroadCast = false;
	// 是否正在直播
	private boolean isLiving = false;

	public boolean isLiving() {
		return isLiving;
	}

	public void setLiving(boolean isLiving) {
		this.isLiving = isLiving;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public long getClientId() {
		return clientId;
	}

	public void setClientId(long clientId) {
		this.clientId = clientId;
	}

	public String getBps() {
		return bps;
	}

	public void setBps(String bps) {
		this.bps = bps;
	}

	public String getFps() {
		return fps;
	}

	public void setFps(String fps) {
		this.fps = fps;
	}

	public boolean isDisable() {
		return disable;
	}

	public void setDisable(boolean disable) {
		this.disable = disable;
	}

	public void setDisable(String disable2) {
		// Only the string "1" disables; any other value, including null, enables.
		this.disable = "1".equals(disable2);
	}

	public boolean isOpened() {
		return opened;
	}

	public void setOpened(boolean opened) {
		this.opened = opened;
	}
	/**
	 * 设置视频设备类型
	 * @param videoType
	 */
	public void setVideoType (String videoType){
		this.videotype = videoType;
	}
	/**
	 * 获取视频设备类型
	 */
	public String getVideoType (){
		return this.videotype;
	}

	public String getVideotype() {
		return videotype;
	}

	public void setVideotype(String videotype) {
		this.videotype = videotype;
	}

	/**
	 * 是否为直播设备
	 */
	public boolean isBroadCast() {
		return isBroadCast;
	}

	public void setBroadCast(boolean isBroadCast) {
		this.isBroadCast = isBroadCast;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		// An exact class match is required, so a subclass instance never equals a plain
		// VideoDevice.
		if (getClass() != o.getClass())
			return false;
		VideoDevice other = (VideoDevice) o;
		// Only ids are compared, and this throws NullPointerException if this device's id is null.
		if (!getId().equals(other.getId())) {
			return false;
		}
		return true;
	}

}
