package com.fenronix.khb.bean;

import android.util.SparseArray;

import com.fenronix.khb.bean.data.Label;
import com.fenronix.khb.bean.data.Page;

import java.util.ArrayList;
import java.util.List;

/**
 * A document or whiteboard shared in the conference: its board id, pages, and the labels drawn on
 * each page (keyed by zero-based page index).
 */
public class DocShare {

	private String filename = "";
	private String WBoardID = "";
	/**
	 * 1 is a whiteboard, other values a document
	 */
	private int type;
	private boolean isWb;
	private int bussinesstype;
	private long fromUserID;
	private long confId;
	/**
	 * page count announced by the server; pages may still be arriving
	 */
	private int pageNum;
	private List<Page> pages = new ArrayList<Page>();
	private SparseArray<List<Label>> data = new SparseArray<List<Label>>();

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public String getWBoardID() {
		return WBoardID;
	}

	public void setWBoardID(String WBoardID) {
		this.WBoardID = WBoardID;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public boolean isWb() {
		return isWb;
	}

	public void setWb(boolean wb) {
		isWb = wb;
	}

	public int getBussinesstype() {
		return bussinesstype;
	}

	public void setBussinesstype(int bussinesstype) {
		this.bussinesstype = bussinesstype;
	}

	public long getFromUserID() {
		return fromUserID;
	}

	public void setFromUserID(long fromUserID) {
		this.fromUserID = fromUserID;
	}

	public long getConfId() {
		return confId;
	}

	public void setConfId(long confId) {
		this.confId = confId;
	}

	public int getPageNum() {
		return pageNum;
	}

	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}

	public List<Page> getPages() {
		return pages;
	}

	/**
	 * Keeps the pages ordered by index; a page with an index already present replaces that page.
	 */
	public void addPage(Page page) {
		for (int i = 0; i < pages.size(); i++) {
			int index = pages.get(i).getIndex();
			if (index == page.getIndex()) {
				pages.set(i, page);
				return;
			}
			if (index > page.getIndex()) {
				pages.add(i, page);
				return;
			}
		}
		pages.add(page);
	}

	public SparseArray<List<Label>> getData() {
		return data;
	}
}
