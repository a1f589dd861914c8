/*
 * Serializable reply holder carrying an error code, a description and a raw list of data items.
 */
package com.dornemex.eas.tm.im.ps;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Reply of the deduction-status query: error code, description and the data items of the reply. */
public class CheckQueryInfo implements Serializable {

	private String errCode;
	private String description;
	/**
	 * Starts as an empty list, and the setter swaps null for a new empty one, so getDataInfos
	 * never returns null.
	 */
	private List dataInfos = new ArrayList();

	public String getErrCode() {
		return errCode;
	}

	public void setErrCode(String errCode) {
		this.errCode = errCode;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/** Items of type CheckQueryDataInfo; empty when the query failed. */
	public List getDataInfos() {
		// Returns the stored list itself, so any items a caller adds change this reply.
		return dataInfos;
	}

	public void setDataInfos(List dataInfos) {
		this.dataInfos = dataInfos == null ? new ArrayList() : dataInfos;
	}
}
