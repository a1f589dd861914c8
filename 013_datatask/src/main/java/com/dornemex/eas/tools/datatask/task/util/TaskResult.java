/*
 * Records one task's outcome: its TaskEnum kind, a key and a success flag, each read and written
 * through plain accessors. The flag stays false until setSucced(true) is called.
 */
package com.dornemex.eas.tools.datatask.task.util;

public class TaskResult {
	private TaskEnum taskEnum;
	private String key;
	private boolean isSucced;
	public TaskEnum getTaskEnum() {
		return taskEnum;
	}
	public void setTaskEnum(TaskEnum taskEnum) {
		this.taskEnum = taskEnum;
	}
	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public boolean isSucced() {
		return isSucced;
	}
	public void setSucced(boolean isSucced) {
		this.isSucced = isSucced;
	}
	
}
