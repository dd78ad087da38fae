package com.fenronix.khb.bean;

import java.io.Serializable;

/**
 * A document in the user's personal cloud space, as listed by the server; it is shared into the
 * conference by file id.
 */
public class CloudDoc implements Serializable {

	private static final long serialVersionUID = 1L;

	private String fileId;
	private String fileName;
	private int whiteShowType;
	private long fileSize;
	private int pageCount;
	private String downUrl;

	public String getFileId() {
		return fileId;
	}

	public void setFileId(String fileId) {
		this.fileId = fileId;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public int getWhiteShowType() {
		return whiteShowType;
	}

	public void setWhiteShowType(int whiteShowType) {
		this.whiteShowType = whiteShowType;
	}

	public long getFileSize() {
		return fileSize;
	}

	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}

	public int getPageCount() {
		return pageCount;
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	public String getDownUrl() {
		return downUrl;
	}

	public void setDownUrl(String downUrl) {
		this.downUrl = downUrl;
	}
}
