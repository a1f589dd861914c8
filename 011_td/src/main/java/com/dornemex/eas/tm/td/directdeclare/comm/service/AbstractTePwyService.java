/*
 * Sends one tax-service request by HTTP POST and tracks it in a log entry that moves through
 * statuses. The request fields are built, the log is saved before sending, and the errorCode in
 * the JSON reply decides success. On success the subclass's doSuccess runs and the log is marked
 * finished. Any failure marks the log as failed with the exception message and rethrows.
 * Subclasses supply the logged text and the post-success action, and may override the data field
 * or the success code.
 */
package com.dornemex.eas.tm.td.directdeclare.comm.service;

import com.dornemex.bos.Context;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.basedata.TaxBaseInfo;
import com.dornemex.eas.tm.td.directdeclare.ITePwyLog;
import com.dornemex.eas.tm.td.directdeclare.TeAreaInfo;
import com.dornemex.eas.tm.td.directdeclare.TeException;
import com.dornemex.eas.tm.td.directdeclare.TeLogStatus;
import com.dornemex.eas.tm.td.directdeclare.TePwyLogFactory;
import com.dornemex.eas.tm.td.directdeclare.TePwyLogInfo;
import com.dornemex.eas.tm.td.directdeclare.TeServiceInfo;
import com.dornemex.eas.tm.td.directdeclare.TeTransStatusEnum;
import com.dornemex.eas.tm.td.directdeclare.comm.model.TePwyParam;
import com.dornemex.eas.tm.td.directdeclare.comm.util.HttpClientUtil;
import com.dornemex.eas.tm.td.directdeclare.comm.util.TePwyHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public abstract class AbstractTePwyService implements ITePwyService {
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.directdeclare.comm.service.AbstractTePwyService");
	protected TePwyParam pwyParam = null;
	protected TePwyLogInfo pwyLog = null;
	protected Context ctx = null;
	/**
	 * pwyParam is dereferenced throughout invoke, so it must not be null; a null ctx selects the
	 * remote service instances.
	 */
	public AbstractTePwyService(Context ctx, TePwyParam pwyParam) {
		super();
		this.ctx = ctx;
		this.pwyParam = pwyParam;
	}
	public void invoke() throws Exception {
		try {
			// Built first so that any field a subclass computes in getData is ready before
			// getOriginPwyData reads it.
			Map map = getPwyData();
			String url = getTeServiceInfo().getServiceURL()+"/kapi/app/tsate/interface?access_token="+pwyParam.getAccessToken();
			// A log set earlier through setPwyLog is reused, so a repeat call keeps working on
			// that same entry.
			if(pwyLog == null) { 
				pwyLog = TePwyLogInfo.createNewData(ctx, pwyParam);
			}
			if(pwyParam.getTeAreaInfo() != null) {
				pwyLog.setTeInterface(pwyParam.getTeAreaInfo().getName());
			}
			pwyLog.setUrl(url);
			pwyLog.setSendMsg(getOriginPwyData());
			updatePwyLog(pwyLog);
			String response = HttpClientUtil.doPost(url, map);
			pwyLog.setRevMsg(response);
			JSONObject resultJson = null;
			String errorCode = null;
			String message = null;
			try {
				resultJson = new JSONObject(response);
				// A reply that has no errorCode, or is not JSON at all, ends in the JSONException
				// branch with the parseError message.
				errorCode = resultJson.getString("errorCode");
				if(resultJson.has("message")) { 
					message = resultJson.getString("message");
				}
				pwyLog.setTransStatus(TeTransStatusEnum.getEnum(errorCode));
				// For example, errorCode 0000 passes with the default success code; any other
				// value throws, carrying the reply's message, which may be null.
				if(!getSuccessCode().equals(errorCode)) { 
					throw new TeException(TeException.DIRECTDECLARERESPERROR, new Object[] { getReportInfo().getNumber(), getReportInfo().getName(), message });
				}
				// SUCCESS is recorded before handleSuccess, so if doSuccess throws, the outer
				// catch changes the status to FAILURE.
				pwyLog.setStatus(TeLogStatus.SUCCESS);
				updatePwyLog(pwyLog);
				handleSuccess();
			} catch(JSONException e) {
				logger.error("login:"+e.getMessage());
				throw new TeException(TeException.DIRECTDECLARERESPERROR, new Object[] { getReportInfo().getNumber(), getReportInfo().getName(), "parseError" });
			}
		} catch(Exception e) {
			// The log is null only when a step before its creation failed, such as building the
			// request fields; in that case nothing is recorded.
			if(pwyLog != null) {
				pwyLog.setStatus(TeLogStatus.FAILURE);
				pwyLog.setDescription(e.getMessage());
				updatePwyLog(pwyLog);
			}
			throw e;
		}
	}
	protected String getSuccessCode() {
		return "0000";
	}
	/**
	 * FINISH is set only after doSuccess returns without throwing.
	 */
	protected void handleSuccess() throws Exception {
		doSuccess();
		pwyLog.setStatus(TeLogStatus.FINISH);
		updatePwyLog(pwyLog);
	}
	protected abstract void doSuccess() throws Exception;
	protected abstract String getOriginPwyData() throws Exception;
	/**
	 * The keys are the service's field names; data comes from getData and is empty unless a
	 * subclass overrides it.
	 */
	protected Map getPwyData() throws Exception {
		Map map = new HashMap();
		map.put("transeq", getTranSeq());
		map.put("transrc", getTranSrc());
		map.put("tranid", getTranId());
		map.put("sbdq", getSbdq());
		map.put("nsrsbh", getNsrsbh());
		map.put("skssqq", getSkssqq());
		map.put("skssqz", getSkssqz());
		map.put("data", getData());
		return map;
	}
	public void updatePwyLog(TePwyLogInfo logInfo) throws Exception {
		// Passes the entry to the log service's queue method; a null ctx selects the remote
		// instance.
		ITePwyLog iTePwyLog = ctx != null ? TePwyLogFactory.getLocalInstance(ctx) : TePwyLogFactory.getRemoteInstance();
		iTePwyLog.addLog2Queue(logInfo);
	}
	protected String getSbdq() {
		return this.getTeAreaInfo().getAreaCode();
	}
	protected String getTranSeq() {
		return this.getReportInfo().getId().toString();
	}
	protected String getTranSrc() { 
		return "eas";
	}
	protected String getTranId() {
		return this.pwyParam.getTransType().getValue();
	}
	protected String getNsrsbh() {
		return this.getTaxBaseInfo().getTaxpayerIdetifyNO();
	}
	protected String getSkssqq() {
		// Dates are sent as eight digits: year, then month, then day.
		Date date = this.getReportInfo().getStartDate();
		return TePwyHelper.getFormatDate(date, "yyyyMMdd");
	}
	protected String getSkssqz() {
		Date date = this.getReportInfo().getEndDate();
		return TePwyHelper.getFormatDate(date, "yyyyMMdd");
	}
	protected String getData() throws Exception {
		return "";
	}
	protected TeServiceInfo getTeServiceInfo() {
		return pwyParam.getTeServiceInfo();
	}
	protected TaxDraftRecordInfo getReportInfo() {
		return pwyParam.getReportInfo();
	}
	protected TaxBaseInfo getTaxBaseInfo() {
		return pwyParam.getTaxBaseInfo();
	}
	protected TeAreaInfo getTeAreaInfo() {
		return pwyParam.getTeAreaInfo();
	}
	public TePwyLogInfo getPwyLog() {
		return pwyLog;
	}
	public void setPwyLog(TePwyLogInfo pwyLog) {
		this.pwyLog = pwyLog;
	}
}
