package com.dornemex.eas.tools.datatask.task;

/**
 * Common task properties. The optimize, rollback and error-handling strategies are plain ints.
 */
public interface ITaskProperty {

	public void setName(String strName);

	public String getName();

	public String toString();

	public int getDbIndex();

	public int getType();

	/**
	 * 设置任务的优化策略
	 * 
	 * @param isOptimize
	 */
	public void setIsOptimize(boolean isOptimize);

	/**
	 * 获取任务的优化策略
	 * 
	 * @return
	 */
	public boolean isOptimize();

	/**
	 * 获取数据处理策略
	 * 
	 * @return
	 */
	public int getDataErrHandleStrategy();

	/**
	 * 设置数据回滚等级
	 * 
	 * @param strategy
	 */
	public void setRollbackStrategy(int strategy);

	/**
	 * 获取数据回滚等级
	 * 
	 * @return
	 */
	public int getRollbackStrategy();

	/**
	 * 获取数据错误处理策略
	 * 
	 * @return
	 */
	public int getErrHandStrategy();

	/**
	 * 设置数据错误的处理策略
	 * 
	 * @param strategy
	 */
	public void setErrHandStrategy(int strategy);
}
