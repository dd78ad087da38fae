/*
 * Holds one conference terminal's identity, display name, mute and sound state, and its video
 * devices. The device list keeps a default entry at position 0, followed by the local devices, so
 * the size and index helpers skip that first slot. The default device's id is tracked separately
 * in defaultVdId, which haveAvailableVd and isDefaultVd check instead of the list.
 */
package com.fenronix.khb.entries;

import com.fenronix.khb.type.ClientStatusEnum;
import com.fenronix.khb.type.ClientTypeEnum;
import com.fenronix.khb.type.SoundStateEnum;
import com.fenronix.khb.utils.KhbLog;

import java.util.ArrayList;
import java.util.List;

public class Client {

	/**
	 * Numeric id; setId(String) parses text with Long.parseLong, so non-numeric input throws
	 * NumberFormatException.
	 */
	private long id;
	// 视频设备列表,第一个为默认视频设备,其后为本地视频设备
	private List<VideoDevice> mVdList = new ArrayList<VideoDevice>();

	private boolean isMute = true; // 是否静音

	private String nickName;

	private ClientTypeEnum type;

	private ClientStatusEnum status;

	private String loginName;

	private String mediaId = "";

	private SoundStateEnum mSoundState = SoundStateEnum.NORMAL;
	
	private String defaultVdId = "";
	
	/**
	 * Defaults to 1 unless the three-argument constructor supplies another value; there is no
	 * setter.
	 */
	private int ueType = 1;

	public Client() {

	}

	public Client(long id, String name) {
		this.id = id;
		this.loginName = name;
	}

	public Client(long id, String name, int type) {
		this.id = id;
		this.loginName = name;
		this.ueType = type;
	}

	public int getUeType() {
		return ueType;
	}

	public SoundStateEnum getSoundState() {
		return mSoundState;
	}

	public void setSoundState(SoundStateEnum mSoundState) {
		this.mSoundState = mSoundState;
	}

	public long getId() {
		return id;
	}

	public void setId(String id) {
		this.id = Long.parseLong(id);
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getLoginName() {
		return loginName;
	}

	public String getNickName() {
		// Falls back to loginName when no nickname is set or it is empty, and stores that
		// fallback, so a later loginName change does not show here until a nickname is set again.
		if (null == nickName || nickName.equals("")) {
			nickName = loginName;
		}
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public ClientTypeEnum getType() {
		return type;
	}

	public void setType(ClientTypeEnum type) {
		this.type = type;
	}

	public ClientStatusEnum getStatus() {
		return status;
	}

	public void setStatus(ClientStatusEnum status) {
		this.status = status;
	}

	public List<VideoDevice> getVdList() {
		return mVdList;
	}

	public void setVdList(List<VideoDevice> mVdList) {
		this.mVdList = mVdList;
	}

	public boolean isMute() {
		return isMute;
	}

	public void setMute(boolean isMute) {
		this.isMute = isMute;
	}

	public String getDefaultVdId() {
		return defaultVdId;
	}

	public void setDefaultVdId(String defaultVdId) {
		this.defaultVdId = defaultVdId;
	}

	public boolean haveAvailableVd() {
		// Availability depends only on defaultVdId being non-null and non-empty, not on the
		// contents of mVdList.
		if (null == defaultVdId || "".equals(defaultVdId)) {
			KhbLog.e("local videoDevice is available");
			return false;
		}
		return true;
	}

	/**
	 * 返回本地视频设备的列表数,不包含默认
	 */
	public int getVdSize() {
		if (null == mVdList) {
			return 0;
		}
		// Subtracts one for the default entry at position 0, so a list of 3 gives 2; an empty list
		// gives -1.
		return mVdList.size() - 1;
	}

	/**
	 * 是否为默认的视频设备
	 */
	public boolean isDefaultVd(String vdId) {
		// A null vdId returns false, even when defaultVdId is also null.
		if (null != vdId) {
			return vdId.equals(defaultVdId);
		}
		return false;
	}

	/**
	 * 返回索引位置的视频设备
	 */
	public VideoDevice getVd(int index) {
		//第一个不读,不是本地视频设备
		return mVdList.get(index+1);
	}

	/**
	 * 返回默认的视频设备
	 */
	public VideoDevice getDefaultVd() {
		// Position 0 holds the default device; an empty list yields null rather than an exception.
		if(mVdList.size()==0){
			return null;
		}
		return mVdList.get(0);
	}

	/**
	 * mediaId 非空即为直播中
	 */
	public boolean isOnLive() {
		// A null mediaId also counts as live here, since only the empty string returns false.
		return !"".equals(mediaId);
	}

	public String getMediaId() {
		return mediaId;
	}
}
