package com.fenronix.khb.bean.data;

/**
 * One page of a shared document or whiteboard: its index, the board id and the local image path ("" for
 * a blank whiteboard page).
 */
public class Page {

	private int index;
	private String wbid = "";
	private String paths = "";

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public String getWbid() {
		return wbid;
	}

	public void setWbid(String wbid) {
		this.wbid = wbid;
	}

	public String getPaths() {
		return paths;
	}

	public void setPaths(String paths) {
		this.paths = paths;
	}
}
