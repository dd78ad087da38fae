/*
 * Carries one conference's ids, chair and creator, its current ConfDesc, and a per-user language
 * map. While a share is active, setTempConfDesc or backupsConfDesc parks a copy of the ConfDesc in
 * mSharePreConfDescTemp. restoreTmp then writes the sync-graph and video-mode values back and
 * clears the slot. Both backup methods skip when a copy already exists, so the first backup taken
 * before a restore is the one kept.
 */
package com.fenronix.khb.entries;

import android.text.TextUtils;

import com.fenronix.xview.utils.AppDataUtils;

import java.io.Serializable;
import java.util.HashMap;

public class Conf implements Serializable {

	private static final long serialVersionUID = 1L;
	private long id;
	private long createUserId;
	private String createUserNickName;
	/**
	 * Stays -1 until setChairId is called.
	 */
	private long chairId = -1;
	private String chairNickName;

	private ConfDesc mConfDesc;

	private long shareRightClientId;

	// 临时备份,切换到某个共享时进行备份,退出共享时进行恢复
	private ConfDesc mSharePreConfDescTemp = null;

	private boolean mIsAutoResolution = true;

	/**
	 * 临时会议记录用户ID与多语言的映射关系
	 */
	private HashMap<Long, String> mMultiLanguageUserMap;

	/**
	 * @return the isAutoResolution
	 */
	public boolean isAutoResolution() {
		return mIsAutoResolution;
	}

	/**
	 * @param isAutoResolution
	 *            the isAutoResolution to set
	 */
	public void setAutoResolution(boolean isAutoResolution) {
		this.mIsAutoResolution = isAutoResolution;
	}

	public Conf() {

	}

	public Conf(long id) {
		this.id = id;
	}

	public ConfDesc getConfDesc() {
		return mConfDesc;
	}

	public void setConfDesc(ConfDesc mConfDesc) {
		this.mConfDesc = mConfDesc;
	}

	public String getChairNickName() {
		return chairNickName;
	}

	public void setChairNickName(String chairNickName) {
		this.chairNickName = chairNickName;
	}

	public long getChairId() {
		return chairId;
	}

	public void setChairId(long chairId) {
		this.chairId = chairId;
	}

	public long getCreateUserId() {
		return createUserId;
	}

	public void setCreateUserId(long createUserId) {
		this.createUserId = createUserId;
	}

	public String getCreateUserNickName() {
		return createUserNickName;
	}

	public void setCreateUserNickName(String createUserNickName) {
		this.createUserNickName = createUserNickName;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		// Any id change, even to the same id, switches auto resolution back on.
		setAutoResolution(true);
		this.id = id;
	}

	public long getShareRightClientId() {
		return shareRightClientId;
	}

	public void setShareRightClientId(long shareRightClientId) {
		this.shareRightClientId = shareRightClientId;
	}

	public ConfDesc getmSharePreConfDescTemp() {
		return mSharePreConfDescTemp;
	}

	// 会记录之前的配置,便于恢复
	public void setTempConfDesc(ConfDesc mConfDesc) {
		// An existing backup is kept, so repeated calls during one share leave the first snapshot
		// in place until restoreTmp clears it.
		if (null != mSharePreConfDescTemp) {
			return;
		}
		// Only syncGraph and videoMode are copied, matching the two fields restoreTmp writes back.
		ConfDesc mTempConfDesc = new ConfDesc();
		mTempConfDesc.setSyncGraph(mConfDesc.isSyncGraph());
		mTempConfDesc.setVideoMode(mConfDesc.getVideoMode());
		mSharePreConfDescTemp = mTempConfDesc;
	}

	/**
	 * 切换到共享端备份之前的会议配置,准备恢复
	 * 
	 * @param mIsPreIdle
	 *            上一次会议是否在空闲状态
	 */
	public void backupsConfDesc(boolean mIsPreIdle) {
		// No backup is taken when there is no current ConfDesc, when the previous state was idle,
		// or when one already exists; the clone is shallow.
		if (null != mConfDesc && !mIsPreIdle && mSharePreConfDescTemp == null) {
			mSharePreConfDescTemp = mConfDesc.clone();
		}
	}

	public void restoreTmp() {
		if (null != mSharePreConfDescTemp) {
			// Expects mConfDesc to be set whenever a backup exists; clearing the slot afterwards
			// lets the next share take a fresh backup.
			mConfDesc.setSyncGraph(mSharePreConfDescTemp.isSyncGraph());
			mConfDesc.setVideoMode(mSharePreConfDescTemp.getVideoMode());
			mSharePreConfDescTemp = null;
		}
	}

	public void addMultiLanguageUser(long userId, String language) {
		// The map is created lazily, and a repeated userId replaces the earlier language.
		if (null == mMultiLanguageUserMap) {
			mMultiLanguageUserMap = new HashMap<Long, String>();
		}
		mMultiLanguageUserMap.put(userId, language);
	}

	public int findSrcLanguageByUserId(long userId) {
		// Returns 0 for user id 0, for an unknown user, when no map exists, or when the stored
		// language is empty; otherwise the string is converted through
		// AppDataUtils.multiLanguageStrToIndex.
		if (0 == userId) {
			return 0;
		}
		int srcLanguage = 0;
		if (null != mMultiLanguageUserMap) {
			String language = mMultiLanguageUserMap.get(userId);
			if (!TextUtils.isEmpty(language)) {
				srcLanguage = AppDataUtils.multiLanguageStrToIndex(language);
			}
		}
		return srcLanguage;
	}

}
