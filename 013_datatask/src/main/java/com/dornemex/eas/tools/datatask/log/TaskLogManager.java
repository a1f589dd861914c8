/*
 * Holds one log per task uuid in a static Hashtable behind the shared instance. putLog ignores a
 * null uuid or log, getLog returns the stored entry cast to TaskLog, and clearLog removes by uuid
 * and ignores null.
 */
package com.dornemex.eas.tools.datatask.log;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * 任务执行导入日志管理器
 * 
 * 按uuid保存、获取和删除日志
 *
 */

public class TaskLogManager implements ILogManager{

	public static final TaskLogManager instance =  new TaskLogManager();
	private static Hashtable logTable = new Hashtable();
	private TaskLogManager() {
		
	}
	
    public synchronized void putLog(String uuid, ILog log){
    	synchronized(logTable) {
    		if(uuid != null && log != null) {
    			logTable.put(uuid, log);
    		}
    	}
    }
    
    public synchronized ILog getLog(String uuid){
    	synchronized(logTable) {
    		// Any ILog stored under this uuid must be a TaskLog, or the cast throws
    		// ClassCastException.
    		return (TaskLog)logTable.get(uuid);
    	}
    }

	public synchronized ArrayList getLogCollection() {
		return null;
	}

	public synchronized void clearLog(String uuid) {
	    if (uuid == null)
	    {
	        return;
	    }
	    logTable.remove(uuid);
	}

	public synchronized ILog getLog(String logUuId, String fileUuid) {
		return null;
	}
	public ILog putMultiLog(String uuid, ILog log) {
		return null;
	}

}
