/*
 * Base for the check services, holding the per-call invoice state that subclasses read and change.
 * buildPwyParam reads isUndo, requestId, deductibleMode and checkAbsList from the call parameters.
 * It puts every invoice in successList and indexes it in invoiceMap before the parent class builds
 * its own parameters. Subclasses then move failed invoices to failList by looking them up in
 * invoiceMap.
 */
package com.dornemex.eas.tm.im.common.comm.service.pool;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.common.invoicePool.CheckAbsInfo;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 认证类公共平台服务的基类，维护待处理、成功和失败的发票列表
 */
public abstract class CheckServicePwyService extends PoolDiskPwyService {

	/**
	 * Filled from the "isUndo" parameter; it must be a Boolean, since it is cast and unboxed.
	 */
	protected boolean isUndo = false;
	protected String deductibleMode = null;
	/**
	 * Raw invoice list from the "checkAbsList" parameter; null when that parameter is absent.
	 */
	protected List<CheckAbsInfo> checkAbsList;
	protected List<CheckAbsInfo> successList = new ArrayList<CheckAbsInfo>();
	protected List<CheckAbsInfo> failList = new ArrayList<CheckAbsInfo>();
	/**
	 * Key is "code-number", or "-number" when the code is null. A repeated key keeps only the last
	 * invoice.
	 */
	protected Map<String, CheckAbsInfo> invoiceMap = new HashMap<String, CheckAbsInfo>();
	protected String requestId = null;

	public CheckServicePwyService(Context ctx, PwyInvokeParam invokeParam) {
		super(ctx, invokeParam);
	}

	public CheckServicePwyService(Context ctx, TaxTransLogInfo pwyLog) {
		super(ctx, pwyLog);
	}

	@Override
	public void buildPwyParam(boolean isWriteLog) throws EASBizException, BOSException {
		Map params = this.getInvokeParam().getParams();
		if (params.containsKey("isUndo"))
			isUndo = ((Boolean) params.get("isUndo")).booleanValue();
		if (params.containsKey("requestId"))
			requestId = (String) params.get("requestId");
		if (params.containsKey("deductibleMode"))
			deductibleMode = (String) params.get("deductibleMode");

		// 获取数据
		checkAbsList = (ArrayList<CheckAbsInfo>) params.get("checkAbsList");
		if (checkAbsList != null) {
			successList.addAll(checkAbsList);
			CheckAbsInfo checkInfo = null;
			for (Iterator<CheckAbsInfo> it = checkAbsList.iterator(); it.hasNext();) {
				checkInfo = it.next();
				// Example: code "044" and number "1001" give key "044-1001"; a null code with
				// number "1001" gives "-1001".
				if (checkInfo.getInvoiceCode() == null) {
					invoiceMap.put("-" + checkInfo.getInvoiceNo(), checkInfo);
				} else {
					invoiceMap.put(checkInfo.getInvoiceCode() + "-" + checkInfo.getInvoiceNo(), checkInfo);
				}
			}
		}
		// Runs last so the fields above are already set when the parent builds the call.
		super.buildPwyParam(isWriteLog);
	}

	@Override
	public List getValues() throws EASBizException, BOSException {
		// Returns the same list object and may be null.
		return checkAbsList;
	}

	public List<CheckAbsInfo> getSuccessList() {
		return successList;
	}

	public List<CheckAbsInfo> getFailList() {
		return failList;
	}
}
