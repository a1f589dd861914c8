/*
 * Static helpers that send single task logs to TaskLogManager and per-file logs to
 * TaskLogMultiFileManager. createAndGetExcelLog and createAndGetSheetLog look up a log and create
 * and register one only when it is absent, so repeated calls for the same ids return the same
 * object.
 */
package com.dornemex.eas.tools.datatask.log;

import java.util.List;

public class TaskLogUtil {
	
	/**
	 * The log is stored under its own uuid; if that uuid is null the manager stores nothing.
	 */
	public static void putLog(TaskLog log){
		ILogManager lm = TaskLogManager.instance;
		lm.putLog(log.getLogUuID(), log);
	}
	
	public static TaskLog getLog(String uuid){
		ILogManager lm = TaskLogManager.instance;
		return (TaskLog)lm.getLog(uuid);
	}
	
	public static void clearLog(String uuid){
		ILogManager lm = TaskLogManager.instance;
		lm.clearLog(uuid);
	}
	
	
	//多文件日志支持
	public static ILog putLog(ILog log){
		ILogMultiFileManager lm = TaskLogMultiFileManager.getInstance();
		return lm.putLog(log);
	}
	public static ILog getLog(String uuid,String fileUuId){
		ILogMultiFileManager lm = TaskLogMultiFileManager.getInstance();
		return lm.getLog(uuid,fileUuId);
	}
	public static void clearMultiLog(String uuid){
		ILogMultiFileManager lm = TaskLogMultiFileManager.getInstance();
		lm.clearLog(uuid);
	}
	public static List<ILog> getLogByTask(String uuid){
		ILogMultiFileManager lm = TaskLogMultiFileManager.getInstance();
		return lm.getLogByTask(uuid);
	}
	/**
	 * If another caller registers the same ids first, putLog returns that instance, so both
	 * callers share one log. Whatever is stored under these ids must be an ExcelTaskLog, or the
	 * cast fails.
	 */
	public static ExcelTaskLog createAndGetExcelLog(String logUuId,String fileUuId,String fileName){
		ILog log = getLog(logUuId, fileUuId);
		if (null== log){
			log = new ExcelTaskLog(logUuId,fileUuId,fileName);
			log=putLog(log);
		}
		return (ExcelTaskLog) log;
	}
	/**
	 * Returns the existing sheet log for sheetId, or the one that tasklog.put creates and returns.
	 */
	public static ExcelTaskLog.ExcelSheetTaskLog createAndGetSheetLog(ExcelTaskLog tasklog,int sheetId,String sheetName){
		ExcelTaskLog.ExcelSheetTaskLog sheetLog = tasklog.get(sheetId);
		if (null ==sheetLog ){
			sheetLog=tasklog.put(sheetId, sheetName);
		}
		return sheetLog;
	}
	
}
