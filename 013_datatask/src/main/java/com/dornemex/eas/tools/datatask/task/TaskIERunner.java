/*
 * Base for import and export runners that chooses, per data error, between skipping the record and
 * stopping the task. The mode comes from "errorHandleMode" in the task's context parameters, read
 * once during onInitResources; without it, ReturnWhenFinish is used. Values 2, 3 and 4 skip until
 * the inherited nFailCount reaches 10, 50 or 100; for example, under value 3 a count of 49 skips
 * and 50 stops.
 */
package com.dornemex.eas.tools.datatask.task;

import com.dornemex.bos.Context;
import com.dornemex.eas.tools.datatask.DatataskParameter;
import com.dornemex.eas.tools.datatask.ErrorHandleModeEnum;
import com.dornemex.eas.tools.datatask.task.util.TaskRunnerException;

public abstract class TaskIERunner extends TaskRecordRunnerAdapter {

	/** 错误处理方式*/
	protected ErrorHandleModeEnum errorHandle = ErrorHandleModeEnum.ReturnRightnow;


	public TaskIERunner(ITask task) {
		super(task);
	}

	public TaskIERunner(ITask task, Context ctx) {
		super(task, ctx);
	}

	protected void onInitResources() throws TaskRunnerException {
		super.onInitResources();
		initErrorHandleMode();
	}

	/**
	 * 数据错误处理 -- 按错误处理方式决定跳过或停止
	 */
	protected void dataErrorHandle(Throwable ex) throws TaskRunnerException {
		// Value 1 and any unlisted value stop, and value 5 always skips.
		switch(errorHandle.getValue()){
			case 1:
				onDataErrorStop(ex);
				break;
			case 2:
				dataErrorHandle1(ex,10);
				break;
			case 3:
				dataErrorHandle1(ex,50);
				break;
			case 4:
				dataErrorHandle1(ex,100);
				break;
			case 5:
				onDataErrorSkip(ex);
				break;
			default:
				onDataErrorStop(ex);
			}
	}

	private void dataErrorHandle1(Throwable ex,int failcount) throws TaskRunnerException
	{
		if(nFailCount < failcount)
		{
			onDataErrorSkip(ex);
		}
		else
		{
			//错误数达到上限时停止
			onDataErrorStop(ex);
		}
	}

	private void initErrorHandleMode() {
		TaskExternalCode taskCode = (TaskExternalCode) super.task;
    	DatataskParameter dp = (DatataskParameter)taskCode.getTaskParameter();
    	if (dp.getContextParam().get("errorHandleMode")!=null)
    		errorHandle = (ErrorHandleModeEnum)dp.getContextParam().get("errorHandleMode");
    	else
    		errorHandle = ErrorHandleModeEnum.ReturnWhenFinish;
	}
}
