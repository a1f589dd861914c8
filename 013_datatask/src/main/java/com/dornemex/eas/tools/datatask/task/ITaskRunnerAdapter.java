/*
 * Entry point that runs a task, plus a hook to roll back its business effects.
 */
package com.dornemex.eas.tools.datatask.task;

public interface ITaskRunnerAdapter {

	/**
	 * 执行任务的入口
	 * 
	 * @throws Exception
	 */
	public void run() throws Exception;

	/**
	 * 对于某些任务，需要具备业务回退的处理能力。
	 */
	public void callRollbackProcess() throws Exception;
}
