/*
 * Base runner whose call() drives the task lifecycle: onMainRunningProcess, then handSuccess, or
 * handFailure if either one throws, and always onFinishRunning before the result is read.
 * Subclasses supply these four steps and share the context, locale and task fields set here.
 */
package com.dornemex.eas.tools.datatask.task;

import com.dornemex.bos.Context;
import com.dornemex.eas.tools.datatask.log.SysLog;
import com.dornemex.eas.tools.datatask.task.util.TaskResult;
import com.dornemex.eas.tools.datatask.task.util.TaskRunnerException;
import com.dornemex.eas.tools.datatask.util.EASServerResource;

import java.util.Locale;

import org.apache.log4j.Logger;

/** 
* <p>作用：任务执行Runner的抽象基类，处理任务自身的执行,对client调用提供接口</p> 
* <p>子类实现：跟任务种植匹配的数据解析和数据导入，处理数据库事物，DataTransmission接口，跟runEngine的通讯</p> 
*/
public abstract class AbstractTaskBaseRunner implements ITaskRunner{
	protected static Logger logger = SysLog.getLogger(AbstractTaskBaseRunner.class);
	
	protected Context ctx;
	protected Locale locale;
	protected ITask task;

	public AbstractTaskBaseRunner(ITask task,Context ctx) {
		this.task=task;
		this.ctx=ctx;
		// With a null context, locale stays null, and getFatalError then passes null as the
		// locale.
		if (this.ctx!=null) {
			this.locale=ctx.getLocale();
		}
	}
	
	/**
	 * 任务主体执行过程，子类实现
	 */
	protected abstract void onMainRunningProcess() throws TaskRunnerException;
	
	/**
	 * 任务收尾处理，执行回滚事物，导入开始时间结束时间，独立返回结果等处理,子类实现
	 */
	protected abstract void onFinishRunning() throws TaskRunnerException;
	
	/**
	 * 任务失败处理，执行清空缓存，回滚事物。独立处理，子类发跑出执行
	 */
	protected abstract void handFailure(Exception o) throws Exception;
	
	/**
	 * 任务成功处理逻辑，直接提交事物事物，提交缓存数据（根据子类提交方式），结束任务运行时间
	 */
	protected abstract void handSuccess() throws Exception;
	
	public TaskResult call() throws Exception {
		TaskResult rs=new TaskResult();
		try {
			onMainRunningProcess();
			handSuccess();
		} catch (Exception e) {
			logger.error(e.getMessage(),e);
			// A failure inside handFailure is only logged, so the original error never propagates
			// from call().
			try {
				this.handFailure(e);
			} catch (Exception ex) {
				logger.error(ex.getMessage(),ex);
			}
		}finally{
			try {
				onFinishRunning();
				// If onFinishRunning throws a TaskRunnerException, this line is skipped and the
				// empty TaskResult created above is returned.
				rs=this.getTaskResult();
			} catch (TaskRunnerException e) {
				logger.error(e.getMessage(),e);
			}
		}
		return rs;
	}
	
	protected String getFatalError(){
		return EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource",
				"fatalError", locale);
	}
}
