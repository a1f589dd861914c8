/*
 * Read-only view of a task's settings: file name and id, solution name, log id, file type, error
 * data file name and conversion mode.
 */
package com.dornemex.eas.tools.datatask.task;

public interface ITaskParameter {

	public String getFileName();

	public String getFileUuId();

	/**
	 * 获取交换方案名称
	 * 
	 * @return
	 */
	public String getSolutionName();

	public String getLogUuID();

	public String getFileType();

	/**
	 * 错误数据文件名
	 * 
	 * @return
	 */
	public String getErrDataFileName();

	/**
	 * 转换模式
	 * 
	 * @return
	 */
	public int getDatataskMode();

}
