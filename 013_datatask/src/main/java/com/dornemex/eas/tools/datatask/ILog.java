/*
 * Logging contract that writes entries with a level, division, keys, content and remark. Output
 * can be bound to a client KDTable and KDFrame, or to a log id.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.KDFrame;

public interface ILog {
	/**
	 * 记录日志
	 * @throws Exception
	 */
	public void writeLog(int level,String division,String keys,String content,String remark)throws Exception;
	
	/**
	 * 设置日志客户端界面容器
	 * @param logTable
	 * @param holdingFrame
	 */
	public void setUtilClientContainer(KDTable logTable,KDFrame holdingFrame);
	
	/**
	 * 设置日志输出方式
	 * @param mode
	 */	
	void setLogMode(int mode);
	
	public void setUtilClientContainer(String logId);
}
