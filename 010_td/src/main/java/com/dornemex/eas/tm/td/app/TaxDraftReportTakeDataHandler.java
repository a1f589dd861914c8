/*
 * Runs a background job that takes account data into a tax draft record's spreadsheet book, can
 * recalculate it and save a confirmation bill, then stores the book back on the record. execute
 * checks in turn that the record exists, that it is not audited, and that an update lock keyed by
 * the record id can be taken, and only then calls accountTakeData. accountTakeData gets a book
 * with formulas registered from prepareTakeData and applies the steps chosen by the isTakeData,
 * isCalc and isConfirm flags, in that order. Outcomes go to the user through MessageUtil with a
 * message from setMessageInfo, and the finally block updates the task state and releases the lock
 * if it is held.
 */
package com.dornemex.eas.tm.td.app;

import com.dornemex.bos.Context;
import com.dornemex.bos.ctrl.excel.model.struct.Book;
import com.dornemex.bos.dao.ormapping.ObjectStringPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.service.job.core.IJobHandler;
import com.dornemex.bos.service.job.core.Job;
import com.dornemex.eas.base.netctrl.IMutexServiceControl;
import com.dornemex.eas.base.netctrl.MutexServiceControlFactory;
import com.dornemex.eas.basedata.common.perf.JobInstStatusFacadeFactory;
import com.dornemex.eas.basedata.common.perf.JobParam;
import com.dornemex.eas.basedata.common.perf.app.PerfSepServerUtils;
import com.dornemex.eas.basedata.common.perf.app.util.MessageInfo;
import com.dornemex.eas.basedata.common.perf.app.util.MessageUtil;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.newrpt.formula.ReportCalculateContext;
import com.dornemex.eas.fi.newrpt.formula.define.FormulaDefinition;
import com.dornemex.eas.fi.rpt.AuditedStatusEnum;
import com.dornemex.eas.fi.rpt.ReportBaseInfo;
import com.dornemex.eas.fi.rpt.ReportInfo;
import com.dornemex.eas.fi.rpt.util.BookProperties;
import com.dornemex.eas.fi.rpt.util.RptUtil;
import com.dornemex.eas.tm.td.ITaxDraftRecord;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.TaxDraftRecordFactory;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.TaxDraftReportCalculateParams;
import com.dornemex.eas.tm.td.app.util.TDServerUtils;
import com.dornemex.eas.tm.td.utils.AccountTakeDataUtil;
import com.dornemex.eas.tm.td.utils.TDSelectorFactory;
import com.dornemex.eas.tm.td.utils.TaxDraftRptPropertyAdapter;
import com.dornemex.eas.util.app.ContextUtil;

import java.util.Locale;

import org.apache.log4j.Logger;

public class TaxDraftReportTakeDataHandler implements IJobHandler{

	/**
	 * 响应多线程计算事件
	 */
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.app.TaxDraftReportTakeDataHandler");

	/**
	 * messageInfo starts null here, and the catch blocks send a message only once it has been
	 * built. Failures while reading parameters or loading the record therefore propagate without a
	 * user message. Returns Boolean true without doing any work when reportType is not "report".
	 */
	public Object execute(Job job) throws Exception {
		// 获取当前上下文
		Context ctx = null;
		//提示信息
		MessageInfo messageInfo = null;

		String reportId = "";
		IMutexServiceControl mutexService = null;
		boolean isgetMutex = false;
		try {
			// 获取当前上下文
			ctx = job.getContext();
			JobParam jobParam = (JobParam) job.getParameters();
			TaxDraftReportCalculateParams params = (TaxDraftReportCalculateParams) jobParam.getBizParam();
			reportId = params.getString("reportInfoId");
			String reportType = params.getString("reportType");
			mutexService = MutexServiceControlFactory.getLocalInstance(ctx);
			String jobinstId = jobParam.getJobId();
			ctx.put("JOB_INST_ID", jobinstId);
			ctx.put("UserInfo", params.getObject("UserInfo"));
			ContextUtil.setCurrentFIUnit(ctx, (CompanyOrgUnitInfo) params.getObject("CompanyInfo"));
			//设置Locale
			Locale locale = null;
			if (jobParam.getLocale() != null) {
				locale = jobParam.getLocale();
			} else {
				locale = new Locale("L2");
			}
			if ("report".equals(reportType)) {
				ITaxDraftRecord iReport = TaxDraftRecordFactory.getLocalInstance(ctx);
				// When the record is missing, the message describes the reportInfo held in the
				// parameters, which must be a TaxDraftRecordInfo because setMessageInfo casts it.
				if (!iReport.exists(new ObjectStringPK(reportId))) {
					ReportInfo reportInfo = (ReportInfo) params.getObject("reportInfo");
					// 初始化提示信息
					messageInfo = this.setMessageInfo(ctx, jobParam, reportInfo);

					messageInfo.setExecption(RptUtil.getReportResource("notEixt",locale));
					messageInfo.setSuccessed(false);
					messageInfo.setSendMsg(true);
					MessageUtil.sendMsg(ctx, messageInfo);
					return new Boolean(false);
				}

				// 获取报表信息
				TaxDraftRecordInfo reportInfo = iReport.getTaxDraftRecordInfo(
						new ObjectStringPK(reportId), TDSelectorFactory.getAllReportSelectors());
				// 初始化提示信息
				messageInfo = this.setMessageInfo(ctx, jobParam, reportInfo);

				//已审核状态不能进行计算
				if (reportInfo.getAuditedStatus() == AuditedStatusEnum.AUDITED) {
					// Audited records are refused before any lock is requested, so no lock is held
					// on this path.
					messageInfo.setExecption(RptUtil.getReportResource("notCalc",locale));
					messageInfo.setSuccessed(false);
					messageInfo.setSendMsg(true);
					MessageUtil.sendMsg(ctx, messageInfo);
					return new Boolean(false);
				}
				//锁定数据，防止同时calculate
				isgetMutex = mutexService.requestObjIDForUpdate(reportId);
				// A false result means another job holds the lock on this record id; the job stops
				// here with the lock error message.
				if (!isgetMutex) {
					messageInfo.setExecption(RptUtil.getReportResource("Error_Request_ObjectUpdateLock",locale));
					messageInfo.setSuccessed(false);
					messageInfo.setSendMsg(true);
					MessageUtil.sendMsg(ctx, messageInfo);
					return new Boolean(false);
				}
				//更新状态为取数
				JobInstStatusFacadeFactory.getLocalInstance(ctx).updateProgress(jobinstId, 10, "accountTakeData...",
						"accountTakeData...", "accountTakeData...");

				Object isSuccess = this.accountTakeData(job, reportInfo, messageInfo);

				return isSuccess;
			}
		} catch (EASBizException e) {
			if (messageInfo != null) {
				messageInfo.setExecption(e.getMessage());
				messageInfo.setSuccessed(false);
				messageInfo.setSendMsg(true);
				MessageUtil.sendMsg(ctx, messageInfo);
			}
			throw e;
		} catch (Exception e) {
			if (messageInfo != null) {
				messageInfo.setExecption(e.getMessage());
				messageInfo.setSuccessed(false);
				messageInfo.setSendMsg(true);
				MessageUtil.sendMsg(ctx, messageInfo);
			}
			throw e;
		}finally{
			//无论执行成功与否，都需要更新任务状态
			PerfSepServerUtils.updateTaskState(job);
			// Releases only a lock this job acquired, including after the early returns inside the
			// try.
			if (isgetMutex)
				mutexService.releaseObjIDForUpdate(reportId);
		}
		return new Boolean(true);
	}

	/**
	 * One book is prepared and passed through each selected step, so calculation works on the book
	 * as take-data left it. If confirmation fails, the method returns false before setBook and
	 * update, so nothing taken or calculated in this run is stored on the record.
	 */
	private Object accountTakeData(Job job, TaxDraftRecordInfo reportInfo, MessageInfo messageInfo) throws Exception {
		Context ctx = job.getContext();
		ITaxDraftRecord iReport = TaxDraftRecordFactory.getLocalInstance(ctx);

		JobParam jobParam = (JobParam) job.getParameters();
		TaxDraftReportCalculateParams params = (TaxDraftReportCalculateParams) jobParam.getBizParam();
		String reportID = reportInfo.getId().toString();
		boolean isTakeData = params.getBoolean("isTakeData");
		boolean isConfirm = params.getBoolean("isConfirm");
		boolean isCalc = params.getBoolean("isCalc");
		Book book = this.prepareTakeData(ctx, reportInfo);
		if(isTakeData)
			AccountTakeDataUtil.accountTakeData(ctx, reportInfo, book);

		if(isCalc)
			TDUtils.calculateBook(ctx, reportInfo, book);
		if(isConfirm){
			// Any non-null, non-empty text counts as an error. It is sent to the user and the
			// method returns false without throwing.
			String confirmError = TDServerUtils.doSaveTaxDraftConfirmBill(ctx, reportInfo);
			if (confirmError != null && confirmError.length() > 0) {
				messageInfo.setExecption(confirmError);
				messageInfo.setSuccessed(false);
				messageInfo.setSendMsg(true);
				MessageUtil.sendMsg(ctx, messageInfo);
				return new Boolean(false);
			}
		}
		// Attaching the book and updating the record by its id is what persists the taken and
		// calculated data.
		reportInfo.setBook(book);
		iReport.update(new ObjectUuidPK(reportID), reportInfo);
		messageInfo.setSuccessed(true);
		messageInfo.setSendMsg(true);
		MessageUtil.sendMsg(ctx, messageInfo);
		return new Boolean(true);
	}

	/**
	 * Reuses the record's stored book when the record has data, and otherwise gets a new book from
	 * Book.Manager.getNewBook. Formulas are registered with a calculation context built from the
	 * book's own variables and error provider plus an adapter initialised from the record, so that
	 * later calculation can resolve report properties.
	 */
	private Book prepareTakeData(Context ctx, TaxDraftRecordInfo recordInfo) throws Exception{
		Book book = null;
		if (recordInfo.getData() != null) {
			book = recordInfo.getBook();
		} else {
			book = Book.Manager.getNewBook("Sheet1", 3);
		}
		// Switches off the book's calculation; recalculation in this job is done explicitly by
		// TDUtils.calculateBook when isCalc is set.
		book.setCalculate(false);
				//需要将变量给封装后在调用!!
		BookProperties p = BookProperties.loadFromBook(book);
		TaxDraftRptPropertyAdapter adapter = new TaxDraftRptPropertyAdapter();
		adapter.initReportProperties(recordInfo, ctx);
		FormulaDefinition.registerFormulaToBook(book, new ReportCalculateContext(ctx, adapter, p
				.getVariables(), p.getErrorProvider(), null));
		return book;
    }

	/**
	 * 设置消息参数
	 * @param ctx Context
	 * @param jobParam JobParam
	 * @param reportInfo ReportBaseInfo
	 * @return MessageInfo
	 */
	private MessageInfo setMessageInfo(Context ctx,JobParam jobParam,ReportBaseInfo reportInfo){
		// Uses the same locale choice as execute: the job locale, or the fixed fallback, which
		// selects the ReportCalcMsg text.
		Locale locale = null;
		if (jobParam.getLocale() != null) {
			locale = jobParam.getLocale();
		} else {
			locale = new Locale("L2");
		}
		// The cast requires every caller to pass a TaxDraftRecordInfo, including the parameter
		// snapshot on the missing-record path.
		TaxDraftRecordInfo recordInfo = (TaxDraftRecordInfo) reportInfo;
		MessageInfo info = new MessageInfo();
		info.setUserID(ctx.getCaller().toString());
		// Example: company East, number TD01 and name Q1 give "East:TD01:Q1(…)", with the
		// ReportCalcMsg text in the brackets. A null company or company name gives no prefix.
		String companyName = recordInfo.getCompanyOrgUnit() == null ? "" : recordInfo.getCompanyOrgUnit().getName();
		if (companyName == null) {
			companyName = "";
		} else {
			companyName += ":";
		}
		info.setbizAction(companyName + recordInfo.getNumber() + ":" + recordInfo.getName() + "("+RptUtil.getReportResource("ReportCalcMsg",locale)+")");
		info.setOrgNumber(recordInfo.getCompanyOrgUnit().getNumber());
		return info;
	}
}
