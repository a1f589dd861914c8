/*
 * Turns the JSON reply of an invoice-pool query into invoice model objects and can alert users to
 * invoices whose status changed. parseDownLoadInvoice checks the reply's error code, drops entries
 * rejected by the status and type filters driven by DownloadInvoiceParams, and hands each
 * remaining entry to a converter chosen by InvoicePoolService, collecting the non-null models.
 * When the isSendBMCMessage parameter is "1", it then loads company names for the collected
 * invoices in one query and sends one combined status-change message. parseCheckInvoice converts a
 * single-object reply the same way. Failures are logged rather than thrown, so callers get a
 * possibly empty list or null.
 */
package com.dornemex.eas.tm.common.invoicePool.utils;

import com.google.gson.internal.LinkedTreeMap;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.json.JSONArray;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.backport.Arrays;
import com.dornemex.eas.base.message.MsgBizType;
import com.dornemex.eas.basedata.org.CompanyOrgUnitCollection;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.framework.BillBaseInfo;
import com.dornemex.eas.tm.common.invoicePool.InvoiceBaseInfo;
import com.dornemex.eas.tm.common.invoicePool.utils.converter.AbstractConverter;
import com.dornemex.eas.tm.common.logger.TMLoggerFactory;
import com.dornemex.eas.tm.common.logger.TMTraceLogger;
import com.dornemex.eas.tm.common.utils.TMCommonUtil;
import com.dornemex.eas.tm.common.utils.TMResourceUtil;
import com.dornemex.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class PoolDownloadInvoiceHelper {

	private static TMTraceLogger logger = TMLoggerFactory.getTraceLogger("PoolDownloadInvoiceHelper");

	/**
	 * If parsing fails part way, the models converted before the failure stay in the returned
	 * list. A non-success reply gives an empty list, which still reaches the message step, but
	 * nothing is appended there, so no message is sent.
	 */
	public static List parseDownLoadInvoice(Context ctx, String queryResult, DownloadInvoiceParams downloadParams) throws BOSException {
		List invoiceList = new ArrayList();
		try {
			JSONObject queryResultJson = new JSONObject(queryResult);
			String errorCode = getErrorCode(queryResultJson);
			// "0000" is the only success code; any other code leaves the list empty without
			// logging.
			if ("0000".equals(errorCode)) {
				JSONArray invoiceArray = queryResultJson.getJSONArray("data");
				if (invoiceArray != null && invoiceArray.length() > 0) {
					Object model = null;
					int size = invoiceArray.length();
					for (int i = 0; i < size; i++) {
						JSONObject jsonObject = invoiceArray.getJSONObject(i);
						String invoiceType = jsonObject.getString("invoiceType");
						// skip invoices excluded by status or type
						if (filterInvoice(jsonObject, downloadParams)) {
							continue;
						}

						// The converter is picked by the entry's invoiceType; when it yields no
						// model, the entry is skipped.
						AbstractConverter converter = InvoicePoolService.getConverter(ctx, downloadParams, jsonObject, invoiceType);
						converter.parseInvoice();
						if (converter.getModel() != null) {
							model = converter.getModel();
							invoiceList.add(model);
						}
					}
				} else {
					logger.error(" downLoadInvoice: no data " + queryResultJson);
				}
			}
		} catch (Exception e) {
			logger.error(" downLoadInvoice: parse error " + queryResult, e);
		}

		try {
			// send a warning message for invoices whose status has changed
			Map imTempParams = TMCommonUtil.getIMTempParamByKey(ctx, new String[] { "isSendBMCMessage" });
			BillBaseInfo invoiceInfo = null;
			Object statusChaged = null;
			// A null parameter map, or any value other than exactly "1", skips the whole message
			// step.
			if (imTempParams != null && "1".equals((String) imTempParams.get("isSendBMCMessage"))) {
				String title = TMResourceUtil.getString("com.dornemex.eas.tm.common.TMResource", "INVOICESTATUS_CHANGE_WARNING", ctx);
				StringBuffer bmcMsg = new StringBuffer();
				HashSet companyIds = new HashSet();
				HashMap compangCache = new HashMap();
				int size = invoiceList.size();
				// The ids are collected into a set so that duplicates collapse and every company
				// name is fetched in one query rather than one per invoice.
				for (int i = 0; i < size; i++) {
					invoiceInfo = (BillBaseInfo) invoiceList.get(i);
					companyIds.add(invoiceInfo.getCompany().getId().toString());
				}
				CompanyOrgUnitInfo company = null;
				EntityViewInfo viewInfo = new EntityViewInfo();
				FilterInfo filter = new FilterInfo();
				filter.getFilterItems().add(new FilterItemInfo("id", companyIds, CompareType.INCLUDE));
				viewInfo.setFilter(filter);
				CompanyOrgUnitCollection coll = CompanyOrgUnitFactory.getLocalInstance(ctx).getCompanyOrgUnitCollection(viewInfo);
				int companyCount = coll.size();
				for (int i = 0; i < companyCount; i++) {
					company = coll.get(i);
					compangCache.put(company.getId().toString(), company.getName());
				}
				int invoiceCount = invoiceList.size();
				for (int i = 0; i < invoiceCount; i++) {
					invoiceInfo = (BillBaseInfo) invoiceList.get(i);
					// Only invoices whose statusChaged property reads as true get a line;
					// Boolean.parseBoolean accepts "true" in any letter case and treats anything
					// else as false.
					statusChaged = invoiceInfo.get("statusChaged");
					if (statusChaged != null && Boolean.parseBoolean(statusChaged.toString())) {
						// InvoiceBaseInfo stores its number under invoiceNo and other bills under
						// invoiceNumber. For example, code 1234 and number 5678 appear as
						// "1234_5678" in the message.
						if (invoiceInfo instanceof InvoiceBaseInfo) {
							bmcMsg.append(TMResourceUtil.getString("com.dornemex.eas.tm.common.TMResource", "STATUS_WARNING_CONTENT",
											ctx.getLocale(), new Object[] { compangCache.get(invoiceInfo.getCompany().getId().toString()),
													invoiceInfo.get("invoiceCode") + "_" + invoiceInfo.get("invoiceNo"), invoiceInfo.get("oldStatus"),
													invoiceInfo.get("CurStatus") }));
						} else {
							bmcMsg.append(TMResourceUtil.getString("com.dornemex.eas.tm.common.TMResource", "STATUS_WARNING_CONTENT",
											ctx.getLocale(), new Object[] { compangCache.get(invoiceInfo.getCompany().getId().toString()),
													invoiceInfo.get("invoiceCode") + "_" + invoiceInfo.get("invoiceNumber"), invoiceInfo.get("oldStatus"),
													invoiceInfo.get("CurStatus") }));
						}
					}
				}
				// All changes go out in one message per call, sent to the current caller and also
				// to a fixed user id, unless the caller is that id, so it is not sent twice.
				if (bmcMsg.length() > 0) {
					TMCommonUtil.sendBMCMsg(ctx, bmcMsg.toString(), title, MsgBizType.FORWARN, ctx.getCaller().toString());
					if (!"256c221a-0106-1000-e000-10d7c0a813f413B7DE7F".equals(ctx.getCaller().toString()))
						TMCommonUtil.sendBMCMsg(ctx, bmcMsg.toString(), title, MsgBizType.FORWARN, "256c221a-0106-1000-e000-10d7c0a813f413B7DE7F");
				}
			}
		} catch (Exception e) {
			// A failure here is only logged; the parsed list is still returned.
			logger.error(" downLoadInvoice: sendBMCMsg error " + e);
		}

		return invoiceList;
	}

	/**
	 * "errcode" takes precedence; "errorCode" is read only when "errcode" is missing or empty. If
	 * neither key is present, the result cannot equal "0000".
	 */
	private static String getErrorCode(JSONObject queryResultJson) throws JSONException {
		String errcode = queryResultJson.optString("errcode");
		if (!StringUtils.isEmpty(errcode)) {
			return errcode;
		}
		return queryResultJson.optString("errorCode");
	}

	/**
	 * Unlike the download path, this reads only "errcode", expects "data" to be a single object
	 * and applies no filters. It returns null on a non-success code or any failure.
	 */
	public static IObjectValue parseCheckInvoice(Context ctx, String queryResult, DownloadInvoiceParams downloadParams) throws BOSException {
		IObjectValue value = null;
		try {
			JSONObject queryResultJson = new JSONObject(queryResult);
			String errorCode = queryResultJson.getString("errcode");
			if ("0000".equals(errorCode)) {
				JSONObject jsonObject = queryResultJson.getJSONObject("data");
				String invoiceType = jsonObject.getString("invoiceType");
				AbstractConverter converter = InvoicePoolService.getConverter(ctx, downloadParams, jsonObject, invoiceType);
				converter.parseInvoice();
				value = converter.getModel();
			}
		} catch (Exception e) {
			logger.error(" checkInvoice: parse error " + queryResult, e);
		}
		return value;
	}

	/**
	 * Returning true means the entry is skipped; the status check runs first.
	 */
	private static boolean filterInvoice(JSONObject jsonObject, DownloadInvoiceParams downloadParams) throws JSONException {
		if (filterInvoiceStatus(jsonObject, downloadParams) || filterInvoiceType(jsonObject, downloadParams)) {
			return true;
		}
		return false;
	}

	/**
	 * Entries from the PWYHELP source, and entries without an invoiceStatus, are never filtered by
	 * status.
	 */
	private static boolean filterInvoiceStatus(JSONObject jsonObject, DownloadInvoiceParams downloadParams) throws JSONException {
		if (DownloadInvoiceType.PWYHELP.equals(downloadParams.getSrcType())) {
			return false;
		}
		if (!jsonObject.has("invoiceStatus")) {
			return false;
		}
		String invoiceStatus = jsonObject.getString("invoiceStatus");
		String status = (String) downloadParams.get("status");
		Map pwyMap = new HashMap();
		// pwyData may arrive as either map class; any other type, or no value, leaves an empty
		// map, so the number check below finds nothing.
		if (downloadParams.get("pwyData") != null && (downloadParams.get("pwyData") instanceof HashMap)) {
			pwyMap = (HashMap) downloadParams.get("pwyData");
		} else if (downloadParams.get("pwyData") != null && (downloadParams.get("pwyData") instanceof LinkedTreeMap)) {
			pwyMap = (LinkedTreeMap) downloadParams.get("pwyData");
		}
		// a query for a specific invoice number is not filtered by status
		if (!StringUtils.isEmpty((String) pwyMap.get("invoiceNo")) || !StringUtils.isEmpty((String) pwyMap.get("invoiceNumber"))) {
			return false;
		}
		// An empty status parameter means no status filter.
		if (StringUtils.isEmpty(status)) {
			return false;
		}

		List<String> statusList = new ArrayList<>();
		// The status parameter is a comma-separated list matched exactly, with no trimming: with
		// "1,2", status "2" is kept, but with "1, 2" the entry is " 2" and status "2" is dropped.
		statusList = Arrays.asList(status.split(","));

		if (!statusList.contains(invoiceStatus)) {
			return true;
		}
		return false;
	}

	private static boolean filterInvoiceType(JSONObject jsonObject, DownloadInvoiceParams downloadParams) throws JSONException {
		if (!jsonObject.has("invoiceType")) {
			return false;
		}
		String invoiceType = jsonObject.getString("invoiceType");
		// The type filter applies only when filtering is requested and a type list is given.
		if (!downloadParams.isNeedFilterSave() || StringUtils.isEmpty(downloadParams.getInvoiceType())) {
			return false;
		}
		// The type list uses the same exact comma-separated matching as the status list.
		List<String> invoiceTypeList = Arrays.asList(downloadParams.getInvoiceType().split(","));
		// filter out invoice types not in the requested list
		if (!invoiceTypeList.contains(invoiceType)) {
			return true;
		}
		return false;
	}

}
