/*
 * Single-method contract for running a task, with no arguments or result.
 */
package com.dornemex.eas.tools.datatask.client;

public interface ExecuteTask
{
	/**
	 * 执行任务的EXECUTETASK接口的RUN方法
	 * 
	 */
	public void run();
}
