/*
 * Pairs a table name with a column name to describe one place that can hold a reference to a
 * record. Both names stay null when the object is built with the no-argument constructor.
 */
package com.dornemex.eas.tm.im;

import java.io.Serializable;

/** A table and its column that may refer to a record; the record may not be deleted while a row refers to it. */
public class DataRefCheckModel implements Serializable {

	private String tableName;
	private String filedName;

	/**
	 * Leaves both names null, for bean-style creation followed by the setters.
	 */
	public DataRefCheckModel() {
	}

	public DataRefCheckModel(String tableName, String filedName) {
		this.tableName = tableName;
		this.filedName = filedName;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getFiledName() {
		return filedName;
	}

	public void setFiledName(String filedName) {
		this.filedName = filedName;
	}
}
