/*
 * An immutable, serializable record of one update progress message: an id, a type, a task name, a
 * text and an end flag. Logs sort by ascending id through compareTo. Only LOG_TYPE_ERROR is
 * checked by any method here.
 */
package com.dornemex.eas.update.util;

import java.io.Serializable;

public class UpdateLog implements Serializable, Comparable<Object> {
	private static final long serialVersionUID = 3618982260980791353L;

	public final static int LOG_TYPE_START = 0;

	public final static int LOG_TYPE_INFO = 1;

	public final static int LOG_TYPE_ERROR = 2;

	private int logType;

	private String taskName;

	private String taskMessage;

	private long msgID;

	private boolean isEndMsg = false;

	public UpdateLog(long id, int type, String name, String msg, boolean end) {
		logType = type;
		taskName = name;
		taskMessage = msg;
		msgID = id;
		isEndMsg = end;
	}

	public boolean isEndLog() {
		return isEndMsg;
	}

	public boolean isErrorLog() {
		if (logType == LOG_TYPE_ERROR)
			return true;
		return false;
	}

	public String getTaskMessage() {
		return taskMessage;
	}

	public String getTaskName() {
		return taskName;
	}

	public long getID() {
		return msgID;
	}

	/**
	 * Orders logs by ascending message id.
	 * 
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	public int compareTo(Object o) {
		// Comparing explicitly instead of subtracting avoids long overflow: id 3 against 5 gives
		// -1. An argument that is not an UpdateLog throws ClassCastException.
		if (((UpdateLog) o).getID() > msgID)
			return -1;
		else if (((UpdateLog) o).getID() < msgID)
			return 1;
		else
			return 0;
	}

}
