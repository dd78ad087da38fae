/*
 * Holds conference-wide flags and modes, each settable either directly or from a string form. The
 * string overloads follow two conventions: lock-conference and sync-graph treat "1" as true, while
 * lock-share and lock-speak treat "0" as true. setIndexLayout rewrites one byte of a packed layout
 * value. clone gives the shallow copy Conf uses for backups.
 */
package com.fenronix.khb.entries;

import com.fenronix.khb.type.DataTypeEnum;
import com.fenronix.khb.type.GraphModeEnum;
import com.fenronix.khb.type.VideoModeEnum;

/**
 * 
 * 会议通用配置及状态,不涉及到会议具体的控制及本地状态
 * 
 *
 */
public class ConfDesc implements Cloneable {
	private boolean lockConf; // 会议锁定
	private boolean lockShare; // 会议锁定发起共享权限
	private boolean syncGraph; // 同步绘图模式
	private VideoModeEnum mVideoMode;
	private DataTypeEnum dataUiType;
	private boolean lockSpeak; // 锁定发言
	/**
	 * Stays 0 until a sharing client id is set.
	 */
	private long sharingClientId = 0; // 共享终端
	private GraphModeEnum mGraphMode;

	private long layout;

	public ConfDesc() {

	}

	public boolean isLockConf() {
		return lockConf;
	}

	public void setLockConf(String lockConf2) {
		this.lockConf = "1".equals(lockConf2);
	}

	public void setLockConf(boolean bl) {
		this.lockConf = bl;
	}

	public boolean isLockShare() {
		return lockShare;
	}

	public VideoModeEnum getVideoMode() {
		return mVideoMode;
	}

	public void setVideoMode(String videoMode) {
		// Switching on a null string throws NullPointerException; any value other than "0", "1" or
		// "2" leaves the current mode unchanged.
		switch (videoMode) {
		case "0":
			mVideoMode = VideoModeEnum.FREE;
			break;
		case "1":
			mVideoMode = VideoModeEnum.BROADCAST;
			break;
		case "2":
			mVideoMode = VideoModeEnum.SYNC;
			break;
		}
	}

	public void setDataUiType(DataTypeEnum type) {
		this.dataUiType = type;
	}

	public String getDataUiTypeStr() {
		// Throws NullPointerException if no data UI type has been set.
		return dataUiType.toInt() + "";
	}

	public DataTypeEnum getDataUiType() {
		return dataUiType;
	}

	public void setDataUiType(String dataTypeStr) {
		this.dataUiType = DataTypeEnum
				.formInt(Integer.parseInt(dataTypeStr));
	}

	public void setVideoMode(VideoModeEnum videoMode) {
		this.mVideoMode = videoMode;
	}

	public void setLockShare(String lockShare2) {
		// Here "0" maps to true, the reverse of setLockConf(String) and setSyncGraph(String).
		this.lockShare = "0".equals(lockShare2);
	}

	public void setLockShare(boolean b) {
		lockShare = b;
	}

	public boolean isSyncGraph() {
		return syncGraph;
	}

	public void setSyncGraph(String syncGraph2) {
		this.syncGraph = "1".equals(syncGraph2);
	}

	public void setSyncGraph(boolean b) {
		syncGraph = b;
	}

	public boolean isLockSpeak() {
		return lockSpeak;
	}

	public void setLockSpeak(String lockSpeak2) {
		this.lockSpeak = "0".equals(lockSpeak2);
	}

	public void setGraphMode(GraphModeEnum mGraphMode) {
		this.mGraphMode = mGraphMode;
	}

	public GraphModeEnum getGraphMode() {
		return this.mGraphMode;
	}

	public void setLockSpeak(boolean b) {
		lockSpeak = b;
	}

	public long getSharingClientId() {
		return sharingClientId;
	}

	public void setSharingClientId(long sharingClientId) {
		this.sharingClientId = sharingClientId;
	}

	public void setSharingClientId(String sharingClientId) {
		this.sharingClientId = Long.parseLong(sharingClientId);
	}

	public long getLayout() {
		return layout;
	}

	public void setLayout(long layout) {
		this.layout = layout;
	}

	public void setLayout(String layout2) {
		this.layout = Long.parseLong(layout2);
	}

	/**
	 * 设置指定位数的布局
	 */
	public void setIndexLayout(long layout, int index, int value) {
		// Works on the layout argument, not the stored field; a zero argument leaves the stored
		// layout untouched.
		if (layout == 0) {
			return;
		}
		if (index > 4 || index < 0) {
			throw new IllegalArgumentException("index out of index:" + index);
		}

		// Indexes 0 and 1 keep this default mask. The int masks are widened to long, so the
		// negative ones sign-extend and keep the bits above 32, while 0x00ffffff clears them.
		int mask = 0x00ffffff;
		switch (index) {
		case 2:
			mask = 0xff00ffff;
			break;
		case 3:
			mask = 0xffff00ff;
			break;
		case 4:
			mask = 0xffffff00;
			break;
		}
		// The value is shifted left by (4 - index) bytes. For layout 0x01020304, index 3 and value
		// 9, the mask leaves 0x01020004 and the shift adds 0x900, giving 0x01020904.
		this.layout = (layout & mask) | ((long) value << (4 - index) * 8);
	}

	@Override
	protected ConfDesc clone() {
		try {
			// Object.clone makes a shallow field-by-field copy; on any exception the stack trace
			// is printed and null is returned.
			return (ConfDesc) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
