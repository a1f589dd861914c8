/*
 * Type key that sends a queued job to the log-saving branch.
 */
package com.dornemex.eas.tm.td.directdeclare.comm.log;

/**
 * 异步常量
 *
 */
public class AsyncExecuteType {

	public final static String logType = "log";
	
}
