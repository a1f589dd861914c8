/*
 * Runs a background job that saves a tax draft report as a confirmation bill. execute reads the
 * job parameters and puts the job id, user and company into the context. For reportType "report"
 * it then checks that the report exists, can begin an audit log and check a function permission,
 * refuses audited reports, and takes an update lock on the report id before handing off to doSave.
 * Each refusal or failure is reported to the user through MessageUtil.sendMsg, with the text built
 * by setMessageInfo. The finally block updates the job's task state and releases the lock only
 * when it was obtained.
 */
package com.dornemex.eas.tm.td.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectStringPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.service.job.core.IJobHandler;
import com.dornemex.bos.service.job.core.Job;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.base.netctrl.IMutexServiceControl;
import com.dornemex.eas.base.netctrl.MutexServiceControlFactory;
import com.dornemex.eas.basedata.common.perf.JobInstStatusFacadeFactory;
import com.dornemex.eas.basedata.common.perf.JobParam;
import com.dornemex.eas.basedata.common.perf.app.PerfSepServerUtils;
import com.dornemex.eas.basedata.common.perf.app.util.MessageInfo;
import com.dornemex.eas.basedata.common.perf.app.util.MessageUtil;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.rpt.ReportBaseInfo;
import com.dornemex.eas.fi.rpt.util.RptUtil;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.TDException;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.TaxDraftReportCalculateParams;
import com.dornemex.eas.tm.td.app.util.TDServerUtils;
import com.dornemex.eas.tm.td.utils.LogUtils;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.util.StringUtils;

import java.util.Locale;

import org.apache.log4j.Logger;

public class TaxDraftReportBatchSaveHandler implements IJobHandler {

	/**
	 * 响应多线程保存事件
	 */
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.app.TaxDraftReportBatchSaveHandler");

	/**
	 * Returns Boolean false for each refusal and doSave's result on the save path. It returns
	 * Boolean true, with nothing checked or saved, when reportType is anything other than
	 * "report". Exceptions are reported to the user and then rethrown to the job framework.
	 */
	public Object execute(Job job) throws Exception {
		// 获取当前上下文
		Context ctx = null;
		//提示信息

		MessageInfo messageInfo = new MessageInfo();

		String reportId = "";
		IMutexServiceControl mutexService = null;
		// Stays false until the lock is granted, so the finally block never releases a lock that
		// this job does not hold.
		boolean isgetMutex = false;
		try {
			// 获取当前上下文
			ctx = job.getContext();
			JobParam jobParam = (JobParam) job.getParameters();
			TaxDraftReportCalculateParams params = (TaxDraftReportCalculateParams) jobParam.getBizParam();
			reportId = params.getString("reportInfoId");
			String reportType = params.getString("reportType");
			String permItem = params.getString("permItem");
			String logItem = params.getString("logItem");
			IObjectPK logPk = null;

			mutexService = MutexServiceControlFactory.getLocalInstance(ctx);
			String jobinstId = jobParam.getJobId();
			ctx.put("JOB_INST_ID", jobinstId);
			ctx.put("UserInfo", params.getObject("UserInfo"));
			ContextUtil.setCurrentFIUnit(ctx, (CompanyOrgUnitInfo) params.getObject("CompanyInfo"));
			//设置Locale
			Locale locale = null;
			// Falls back to a fixed locale when the job carries none; this locale picks the report
			// resource texts used in user messages.
			if (jobParam.getLocale() != null) {
				locale = jobParam.getLocale();
			} else {
				locale = new Locale("L2");
			}
			if ("report".equals(reportType)) {
				ICoreBase iReport = TDUtils.getReportInterface(ctx, reportId);
				if (!iReport.exists(new ObjectStringPK(reportId))) {
					// The report no longer exists, so the message is built from the reportInfo
					// snapshot passed in the parameters instead of being loaded.
					ReportBaseInfo reportInfo = (ReportBaseInfo) params.getObject("reportInfo");
					// 初始化提示信息
					messageInfo = this.setMessageInfo(ctx, jobParam, reportInfo);

					messageInfo.setExecption(RptUtil.getReportResource("notEixt",locale));
					messageInfo.setSuccessed(false);
					messageInfo.setSendMsg(true);
					MessageUtil.sendMsg(ctx, messageInfo);
					return new Boolean(false);
				}

				// 获取报表信息
				ReportBaseInfo reportInfo = TDUtils.getReportValue(ctx, reportId, null);
				// 初始化提示信息
				messageInfo = this.setMessageInfo(ctx, jobParam, reportInfo);
				// Any failure while logging or checking permission, a denied permission included,
				// becomes the notCalc message and a false result, and the exception is not
				// rethrown.
				try {
					//审批日志
					if(!StringUtils.isEmpty(logItem)){
						// Begins an audit log entry against the report's id, with its number as
						// detail. logPk stays null when logItem is empty, which skips afterLog
						// later.
						String logDetailStr = reportInfo.getNumber();
						logPk = LogUtils.beginLog(null, "saveConfirmBill",
								BOSObjectType.create("2A607F02"), new ObjectUuidPK(reportInfo.getId().toString()), logDetailStr, "taxotherreport_comfire_save", "");
					}
					//权限校验
					if(!StringUtils.isEmpty(permItem)){
						// The report's company org unit id is the organisation whose permission
						// for permItem is checked.
						String orgId = ((CompanyOrgUnitInfo)reportInfo.get("companyOrgUnit")).getId().toString();
						com.dornemex.eas.tm.td.TDFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(orgId,permItem);
					}
				} catch (Exception ex) {
					messageInfo.setExecption(RptUtil.getReportResource("notCalc",locale));
					messageInfo.setSuccessed(false);
					messageInfo.setSendMsg(true);
					MessageUtil.sendMsg(ctx, messageInfo);
					return new Boolean(false);
				}

				//已审核状态不能进行计算
				if (TDUtils.isAuditBill(reportInfo)) {
					messageInfo.setExecption(RptUtil.getReportResource("notCalc",locale));
					messageInfo.setSuccessed(false);
					messageInfo.setSendMsg(true);
					MessageUtil.sendMsg(ctx, messageInfo);
					return new Boolean(false);
				}
				//锁定数据，防止同时calculate
				isgetMutex = mutexService.requestObjIDForUpdate(reportId);
				if (!isgetMutex) {
					messageInfo.setExecption(RptUtil.getReportResource("Error_Request_ObjectUpdateLock",locale));
					messageInfo.setSuccessed(false);
					messageInfo.setSendMsg(true);
					MessageUtil.sendMsg(ctx, messageInfo);
					return new Boolean(false);
				}
				//记录日志
				if(logPk != null){
					// Completes the log begun above, and is reached only after the audit status
					// and lock checks pass.
					LogUtils.afterLog(null, logPk);
				}
				//更新状态为取数
				JobInstStatusFacadeFactory.getLocalInstance(ctx).updateProgress(jobinstId, 10, "accountTakeData...",
						"accountTakeData...", "accountTakeData...");

				Object isSuccess = this.doSave(job, reportInfo, messageInfo);

				return isSuccess;
			}
		} catch (EASBizException e) {
			messageInfo.setExecption(e.getMessage());
			messageInfo.setSuccessed(false);
			messageInfo.setSendMsg(true);
			MessageUtil.sendMsg(ctx, messageInfo);
			// The user gets the failure message before the exception reaches the job framework;
			// because messageInfo starts non-null, a message is sent even if no report was loaded.
			throw e;
		} catch (Exception e) {
			messageInfo.setExecption(e.getMessage());
			messageInfo.setSuccessed(false);
			messageInfo.setSendMsg(true);
			MessageUtil.sendMsg(ctx, messageInfo);
			throw e;
		}finally{
			//无论执行成功与否，都需要更新任务状态
			PerfSepServerUtils.updateTaskState(job);
			// finally also runs for the returns inside the try, so every early exit after locking
			// still releases the lock.
			if (isgetMutex)
				mutexService.releaseObjIDForUpdate(reportId);
		}
		// Reached only when reportType is not "report".
		return new Boolean(true);
	}

	/**
	 * 设置消息参数
	 * @param ctx Context
	 * @param jobParam JobParam
	 * @param reportInfo ReportBaseInfo
	 * @return MessageInfo
	 */
	private MessageInfo setMessageInfo(Context ctx,JobParam jobParam,ReportBaseInfo reportInfo){
		ReportBaseInfo recordInfo = reportInfo;
		MessageInfo info = new MessageInfo();
		info.setUserID(ctx.getCaller().toString());
		// The company prefix is empty when the company org unit or its name is null, and otherwise
		// is the name plus a colon. Example: company East, number TD01 and name Q1 give
		// "East:TD01:Q1 (…)", with the ReportConfirm text in the context's locale.
		String companyName = (CompanyOrgUnitInfo) reportInfo.get("companyOrgUnit") == null ? "" : ((CompanyOrgUnitInfo) reportInfo.get("companyOrgUnit")).getName();
		if (companyName == null) {
			companyName = "";
		} else {
			companyName += ":";
		}
		info.setbizAction(companyName + recordInfo.getNumber() + ":" + recordInfo.getName() + " ("+TDUtils.getString("com.dornemex.eas.tm.td.TDLogResource", "ReportConfirm",ctx.getLocale())+")");
		info.setOrgNumber(((CompanyOrgUnitInfo) reportInfo.get("companyOrgUnit")).getNumber());
		return info;
	}

	/**
	 * The save is delegated to TDServerUtils.doSaveTaxDraftConfirmBill, which returns error text
	 * that is empty or null on success. On error, doSave sends the text with sendMsg false and
	 * throws TDException carrying it; execute's catch blocks then replace the text with the
	 * exception message, send it again with sendMsg true, and rethrow. Otherwise it sends a
	 * success message and returns true.
	 */
	private Object doSave(Job job, ReportBaseInfo reportInfo,
			MessageInfo messageInfo) throws EASBizException, BOSException {
		Context ctx = job.getContext();
		String errorMsg = TDServerUtils.doSaveTaxDraftConfirmBill(ctx, reportInfo);
		if (!StringUtils.isEmpty(errorMsg)) {
			messageInfo.setExecption(errorMsg.toString());
			messageInfo.setSuccessed(false);
			messageInfo.setSendMsg(false);
			MessageUtil.sendMsg(ctx, messageInfo);
			throw new TDException(TDException.ERROR_MSG, new Object[]{errorMsg});
		}

		messageInfo.setSuccessed(true);
		messageInfo.setSendMsg(true);
		MessageUtil.sendMsg(ctx, messageInfo);
		return new Boolean(true);
	}
}
