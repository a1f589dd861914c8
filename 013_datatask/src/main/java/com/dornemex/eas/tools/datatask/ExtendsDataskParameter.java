/*
 * Serializable holder pairing a data-task parameter with a task's external code so the two travel
 * as one object; either field can be replaced after construction through its setter.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.eas.tools.datatask.task.TaskExternalCode;

import java.io.Serializable;

/**
 * 数据任务参数与外部任务代码的组合
 */
public class ExtendsDataskParameter implements Serializable 
{
    private DatataskParameter param = null;
    
    private TaskExternalCode  task = null;
    
    public ExtendsDataskParameter(DatataskParameter param, TaskExternalCode task)
    {
        this.param = param;
        this.task  = task;
    }

	public DatataskParameter getParam() {
		return param;
	}

	public void setParam(DatataskParameter param) {
		this.param = param;
	}

	public TaskExternalCode getTask() {
		return task;
	}

	public void setTask(TaskExternalCode task) {
		this.task = task;
	}
}
