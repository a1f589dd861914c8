/*
 * Runs a scheduled pool-sync job by taking the PwyActionParam business parameter from the job's
 * JobParam and passing it to PoolSyncUtil.poolSyncCall. The work is invoked through
 * EJBTransactionProxy.invokeByManual. On any failure it logs the error, builds a short message
 * from the root cause, hands it to sendMsg (a no-op here that subclasses may override) and
 * rethrows.
 */
package com.dornemex.eas.tm.im.app.service;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.service.job.core.IJobHandler;
import com.dornemex.bos.service.job.core.Job;
import com.dornemex.bos.transaction.EJBTransactionProxy;
import com.dornemex.eas.basedata.common.perf.JobParam;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.model.PwyActionParam;
import com.dornemex.eas.tm.im.common.comm.service.util.PoolSyncUtil;

import org.apache.log4j.Logger;

public class PoolSyncJobHandler implements IJobHandler {

	private static Logger logger = Logger.getLogger(PoolSyncJobHandler.class);

	@Override
	public Object execute(Job job) throws Exception {
		Context ctx = job.getContext();
		try {
			processTaskWithNewTx(ctx, job);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);

			// 发送消息
			String title = job.getTitle();
			String msgBody = getExceptionStackTrace(e);
			sendMsg(ctx, title, msgBody);

			// Rethrowing after notification keeps the failure visible to the job framework instead
			// of reporting success with a null result.
			throw e;
		}
		return null;
	}

	protected void processTaskWithNewTx(Context ctx, Job job) throws Exception {
		// processTask is called reflectively on a new handler instance, so any state held by this
		// handler does not reach it.
		EJBTransactionProxy.invokeByManual(new PoolSyncJobHandler(), "processTask",
				new Class[] { Context.class, Job.class }, new Object[] { ctx, job },
				3);
	}

	protected void processTask(Context ctx, Job job) throws Exception {
		JobParam jobParam = ((JobParam) job.getParameters());
		PwyActionParam actionParam = (PwyActionParam) jobParam.getBizParam();
		PoolSyncUtil.poolSyncCall(ctx, actionParam);
	}

	/**
	 * 
	 * 描述：获取根异常的信息
	 * 
	 * @return
	 */
	protected String getExceptionStackTrace(Exception e) {
		// Walks the cause chain to the innermost exception, whose message is the one reported.
		while (e.getCause() != null) {
			e = (Exception) e.getCause();
		}
		e.getStackTrace();

		StringBuilder sb = new StringBuilder(5000);

		// The text is a fixed header plus the root cause's message; no stack frames are appended.
		sb.append("LocalTaskJobHandler execute failure !\r\n");
		sb.append(e.getMessage() + "\r\n");

		return sb.toString();
	}

	/**
	 * 
	 * 描述：定时任务结果消息的发送入口，默认不做处理
	 * 
	 * @param ctx
	 * @param title
	 * @param msgBody
	 */
	protected void sendMsg(Context ctx, String title, String msgBody) throws EASBizException, BOSException {
	}
}
