/*
 * Keeps per-file logs in a static ConcurrentHashMap keyed by log uuid, "_" and file uuid, so one
 * task can hold several file logs. putLog keeps the first log stored for a key and returns
 * whichever instance is now in the map, so callers must use the returned one.
 */
package com.dornemex.eas.tools.datatask.log;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 增加对多文件日志支持的管理器
 */
public class TaskLogMultiFileManager implements ILogMultiFileManager{
	private static final TaskLogMultiFileManager instance = new TaskLogMultiFileManager();
	private static final ConcurrentHashMap<String,ILog> logMap = new ConcurrentHashMap<String,ILog>();
	private TaskLogMultiFileManager(){
		
	}
	public static TaskLogMultiFileManager getInstance(){
		return instance;
	}
	public ILog putLog(ILog log) {
		// Log uuid "t1" and file uuid "f2" give the key "t1_f2".
		ILog _log = logMap.putIfAbsent(log.getLogUuID()+ "_" +log.getFileUuID(), log );
		if (_log==null)_log=log;
		return _log;
	}

	public ILog getLog(String uuid, String fileUuid) {
		return logMap.get(uuid + "_" + fileUuid);
	}
	public List<ILog> getLogByTask(String taskUuId){
		List<ILog> rs = new ArrayList<ILog>();
		for (Map.Entry<String, ILog> entry :logMap.entrySet()){
			String logUuId = entry.getKey();
			// A key matches if it contains taskUuId anywhere, including inside the file part.
			if (logUuId.indexOf(taskUuId)>-1)rs.add(entry.getValue());
		}
		return rs;
	}

	public void clearLog(String uuid) {
		// Removing entries while enumerating keys is allowed on a ConcurrentHashMap, whose
		// enumerations are weakly consistent.
		Enumeration<String> keys = logMap.keys();
		while(keys.hasMoreElements()){
			String key = keys.nextElement();
			if (key.indexOf(uuid)>-1){
				logMap.remove(key);
			}
		}
	}

}
