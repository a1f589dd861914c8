/*
 * A Callable that produces a TaskResult; the result can also be read afterwards, and the runner
 * can be given a result key.
 */
package com.dornemex.eas.tools.datatask.task;

import com.dornemex.eas.tools.datatask.task.util.TaskResult;

import java.util.concurrent.Callable;

public interface ITaskRunner extends Callable<TaskResult> {

	/*
	 * 获取运行结果
	 */
	public TaskResult getTaskResult();

	/*
	 * 设置taskRunner的rsKey
	 */
	public void setTaskRsKey(String key);
}
