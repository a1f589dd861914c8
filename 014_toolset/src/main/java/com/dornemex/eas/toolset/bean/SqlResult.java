/*
 * Holds a List of row sets and an int update count. Unlike the other beans it is not Serializable.
 * Until set, the list is null and the count is 0.
 */
package com.dornemex.eas.toolset.bean;

import java.util.List;

public class SqlResult {

	private List rowsets;
	private int updateCount;

	public List getRowsets() {
		return rowsets;
	}

	public void setRowsets(List rowsets) {
		this.rowsets = rowsets;
	}

	public int getUpdateCount() {
		return updateCount;
	}

	public void setUpdateCount(int updateCount) {
		this.updateCount = updateCount;
	}
	
}
