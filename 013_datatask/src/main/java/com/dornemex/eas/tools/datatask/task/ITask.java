/*
 * Describes a runnable task: its id, a main parameter and a map of named parameters, a runner
 * adapter, whether it runs on the server, and a run method that takes an adapter.
 */
package com.dornemex.eas.tools.datatask.task;

import java.util.Map;

public interface ITask extends ITaskProperty {

	public void setTaskUuID(String uuid);

	public String getTaskUuID();

	public void setTaskParameter(ITaskParameter taskParameter);

	public ITaskParameter getTaskParameter();

	public void setTaskParameterMap(Map<String, ITaskParameter> taskParameterMap);

	public Map<String, ITaskParameter> getTaskParameterMap();

	public ITaskRunnerAdapter getRunnerAdapter();

	/**
	 * 是否在服务端运行
	 * 
	 * @return
	 */
	public boolean isServerRunning();

	public void run(ITaskRunnerAdapter runner) throws Exception;
}
