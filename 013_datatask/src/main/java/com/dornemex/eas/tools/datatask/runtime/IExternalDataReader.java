package com.dornemex.eas.tools.datatask.runtime;

import com.dornemex.eas.tools.datatask.IFileInfo;
import com.dornemex.eas.tools.datatask.record.IRecord;
import com.dornemex.eas.tools.datatask.task.util.TaskRunnerException;

import java.util.Locale;

/**
 *  外部数据文件读取接口
 *  <p> 负责从外部数据（xls，txt，db，xml）等文件或者中间件数据读取到IRecord，交给平台执行DataTransmission接口</p>
 *
 */
public interface IExternalDataReader {
	/**
	 * <p> 是否有下一条数据</p>
	 */
	boolean hasNextRecord() throws TaskRunnerException;
	
	/**
	 * <p>取下一条数据</p>
	 */
	IRecord getNextRecord() throws TaskRunnerException;
	
	/**
	 * <p>获得文件信息</p>
	 */
	IFileInfo getFileInfo();
	
	/**
	 * <p>关闭文件</p>
	 */
	void close();

	/**
	 * <p>导入服务器的locale</p>
	 */
	void setLocacle(Locale locale);
}
