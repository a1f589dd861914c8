/*
 * Client-side helpers for income invoices tied to payable other bills. They look up or create
 * invoice ids, list or open PDF links, sum amounts, open the invoice helper and selection dialogs,
 * and pass downloaded invoice JSON to the common download parser. Remote facades and factories
 * supply the data; the methods that open a browser or dialog act on the desktop. viewInvoiceImage
 * picks one of two viewing paths: with isIntegratedByPWY set, getUserKey signs and posts a request
 * and appends the returned userKey to the web image URL; otherwise it falls back to
 * viewInvoicePdf. No instance state is shared, and every public or protected method reads its
 * inputs from a string-keyed parameter map.
 */
package com.dornemex.eas.tm.im.util.invoice;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.dao.query.SQLExecutor;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.bos.json.Kson;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.fi.ap.OtherBillCollection;
import com.dornemex.eas.fi.ap.OtherBillFactory;
import com.dornemex.eas.framework.DataBaseInfo;
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.tm.common.httpClient.HttpClientUtil;
import com.dornemex.eas.tm.common.invoicePool.utils.DownloadInvoiceParams;
import com.dornemex.eas.tm.common.invoicePool.utils.DownloadInvoiceType;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IncomeInvoiceCollection;
import com.dornemex.eas.tm.im.IncomeInvoiceFacadeFactory;
import com.dornemex.eas.tm.im.IncomeInvoiceFactory;
import com.dornemex.eas.tm.im.IncomeInvoiceInfo;
import com.dornemex.eas.tm.im.OPTypeEnum;
import com.dornemex.eas.tm.im.PwySettingFactory;
import com.dornemex.eas.tm.im.PwySettingInfo;
import com.dornemex.eas.tm.im.PwyUrlHelp;
import com.dornemex.eas.tm.im.client.comp.IncomeInvoiceMutilSelectListUIPromptDialog;
import com.dornemex.eas.tm.im.client.comp.InvoiceHelperUI;
import com.dornemex.eas.tm.im.client.comp.PwyInvoiceHelper;
import com.dornemex.eas.tm.im.common.comm.service.util.BizInterfaceFactory;
import com.dornemex.eas.tm.im.util.ExplorerUtil;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.invoice.interfaces.IIncomeInvoiceClientService;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class IncomeInvoiceClientService implements IIncomeInvoiceClientService {
	private static Logger logger = Logger
			.getLogger("com.dornemex.eas.tm.im.util.invoice.IncomeInvoiceClientService");
	private static final String MSG = "msg";
	private static final String CONNECTOR = "_";

	// Doubles single quotes so the value stays inside a quoted literal; null stays null.
	private static String escapeQuotes(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Returns under "invoiceId" the id of the first income invoice matched by the caller's view.
	 * When nothing matches, it creates a fresh id of the income-invoice BOS type instead.
	 * "newInvoiceId" tells the caller which case happened: it holds the created id, or an empty
	 * string when an existing invoice was found.
	 */
	public Map getIncomeInvoiceId(Map params) throws BOSException {
		EntityViewInfo view = (EntityViewInfo) params.get("view");
		IncomeInvoiceInfo invoiceInfo = null;
		String invoiceId = null;
		Map ret = new HashMap();

		IncomeInvoiceCollection invoiceColl = IncomeInvoiceFactory
				.getRemoteInstance().getIncomeInvoiceCollection(view);

		// A null collection and an empty one are treated alike; only an id is generated here, and
		// no record is written.
		if ((invoiceColl == null) || (invoiceColl.size() == 0)) {
			invoiceId = BOSUuid.create(new IncomeInvoiceInfo().getBOSType())
					.toString();
			ret.put("newInvoiceId", invoiceId);
		} else {
			// Only the first match counts, so any further invoices in the view are ignored.
			invoiceInfo = invoiceColl.get(0);
			invoiceId = invoiceInfo.getId().toString();
			ret.put("newInvoiceId", "");
		}
		ret.put("invoiceId", invoiceId);
		return ret;
	}

	/**
	 * Collects the PDF links of the income invoices linked to the given other bill through the
	 * bill relation table. "urls" holds the non-null links. "msg" gathers one localized line for
	 * each linked invoice that has no link. "OtherbillNotMatch" holds a line when no linked
	 * invoice row came back.
	 */
	public Map viewInvoiceId(Map params) throws BOSException {
		String otherbillId = (String) params.get("otherbillId");
		List urls = new ArrayList();
		StringBuffer sb = new StringBuffer();
		StringBuffer str = new StringBuffer();
		Map invoiceUrl = new HashMap();
		// The subquery takes the source objects of relation rows whose destination is this bill
		// and whose entity types match the two fixed ids; the bill id is quote-escaped before it
		// is placed in the literal.
		SQLExecutor sqlExecutor = new SQLExecutor(
				"select FInvoiceNumber,FPdfUrl as url from T_IM_IncomeInvoice where  FID in (   Select  FSrcObjectID from T_BOT_Relation where  FDESTEntityID = '48DA3A71'  and FSRCEntityID = '1343913D'   and FDestObjectID = '"
						+ escapeQuotes(otherbillId) + "') ;");
		IRowSet rs = sqlExecutor.executeSQL();
		try {
			while (rs.next()) {
				String viewInvoiceURL = rs.getString("url");
				String invoiceNumber = rs.getString("FInvoiceNumber");
				// A missing link is reported by invoice number instead of stopping the loop, so
				// the other invoices still give their links; e.g. three linked invoices, one
				// without a link, yield two urls and one msg line.
				if (viewInvoiceURL == null) {
					sb.append(EASResource.getString(
							"com.dornemex.eas.tm.im.IncomeInvoiceResource",
							"InvoiceUrlNotExist",
							new Object[] { invoiceNumber }) + "\n");
					continue;
				}
				urls.add(viewInvoiceURL);
			}
		} catch (Exception e) {
			throw new BOSException(e);
		}
		// A bill with no linked invoices gets its own message, kept apart from the per-invoice
		// missing-link lines.
		if (rs.size() == 0) {
			str.append(EASResource.getString(
					"com.dornemex.eas.tm.im.IncomeInvoiceResource",
					"OtherbillNotMatch") + "\n");
		}
		invoiceUrl.put("urls", urls);
		invoiceUrl.put("msg", sb);
		invoiceUrl.put("OtherbillNotMatch", str);
		return invoiceUrl;
	}

	/**
	 * Opens the invoice helper dialog, prefilled from "otherData", and reads the dialog's result
	 * map as soon as show returns.
	 */
	public Map getIncomeInvoiceInfo(Map params) throws Exception {
		CoreUI ui = (CoreUI) params.get("ui");
		Map otherData = (Map) params.get("otherData");
		com.dornemex.eas.tm.im.param.InvoiceHelperParam helperParam = new com.dornemex.eas.tm.im.param.InvoiceHelperParam();
		// Codes and numbers may list several values separated by ASCII or full-width semicolons,
		// e.g. "A;B；C" splits into three entries. The split list feeds the helper and the raw
		// string is kept as the default. Codes also have "FULL" replaced by a space before
		// splitting.
		if (otherData.containsKey("invoiceCode")) {
			String invoiceCodeStr = otherData.get("invoiceCode").toString()
					.replace("FULL", " ");
			helperParam.setInvoiceCode(invoiceCodeStr.split(";|；"));
			helperParam.setDefaultInvoiceCode(otherData.get("invoiceCode")
					.toString());
		}
		if (otherData.containsKey("invoiceNumber")) {
			helperParam.setInvoiceNumber(otherData.get("invoiceNumber")
					.toString().split(";|；"));
			helperParam.setDefaultInvoiceNumber(otherData.get("invoiceNumber")
					.toString());
		}
		if (otherData.containsKey("CompanyOrgUnitInfo")) {
			helperParam.setCompany((CompanyOrgUnitInfo) otherData
					.get("CompanyOrgUnitInfo"));
		}
		// "currAcct" wins; "currAcctSupplier" is used only when "currAcct" is absent.
		if (otherData.containsKey("currAcct"))
			helperParam.setCurrAcct((DataBaseInfo) otherData.get("currAcct"));
		else if (otherData.containsKey("currAcctSupplier")) {
			helperParam.setCurrAcct((DataBaseInfo) otherData
					.get("currAcctSupplier"));
		}
		if (otherData.containsKey("billId"))
			helperParam.getParams().put("billId", otherData.get("billId"));
		if (otherData.containsKey("billNumber")) {
			helperParam.getParams()
					.put("billNumber", otherData.get("billNumber"));
		}
		// The helper is marked as serving an other bill; the bill id and number set above travel
		// in its generic params map.
		helperParam.setOtherbill(true);
		UIContext uiContext = new UIContext(ui);
		uiContext.put("InvoiceHelperParam", helperParam);
		String uiClass = "com.dornemex.eas.tm.im.client.comp.InvoiceHelperUI";
		IUIWindow uiWindow = UIFactory.createUIFactory(
				"com.dornemex.eas.base.uiframe.client.UIModelDialogFactory")
				.create(uiClass, uiContext, null, OprtState.EDIT);

		uiWindow.show();
		InvoiceHelperUI scanUI = (InvoiceHelperUI) uiWindow.getUIObject();
		return scanUI.getResultMap();
	}

	/**
	 * Opens in the desktop browser each non-empty PDF link of the invoices the facade resolves
	 * from the params. "msg" is either null or one localized reason: there are no linked invoices,
	 * or none of them has a link. One usable link is enough to leave "msg" null.
	 */
	public HashMap viewInvoicePdf(Map params) throws Exception {
		Set invoiceIds = IncomeInvoiceFacadeFactory.getRemoteInstance()
				.getInvoiceIds(params);
		HashMap result = new HashMap();
		String msg = null;
		if (invoiceIds.size() == 0) {
			msg = IMUtils.getString(
					"com.dornemex.eas.tm.im.IncomeInvoiceResource",
					"DESCBILL_NOTEXIST", IMUtils.getLocale());
		} else {
			boolean existUrl = false;
			Map PdfUrlMap = IncomeInvoiceFacadeFactory.getRemoteInstance()
					.getPdfUrlMap(invoiceIds);
			for (Iterator it = invoiceIds.iterator(); it.hasNext();) {
				String id = (String) it.next();
				String viewInvoiceURL = (String) PdfUrlMap.get(id);
				if (!StringUtils.isEmpty(viewInvoiceURL)) {
					existUrl = true;
					ExplorerUtil.browse(viewInvoiceURL);
				}
			}
			if (!existUrl) {
				msg = IMUtils.getString(
						"com.dornemex.eas.tm.im.IncomeInvoiceResource",
						"InvoiceURL_NotExist", IMUtils.getLocale());
			}
		}
		result.put("msg", msg);
		return result;
	}

	/**
	 * Adds up the amountTax values of the invoices resolved from the params, counting null as
	 * zero; e.g. 100.00, null and 20.50 give 120.50. The map is empty when no id resolves or no
	 * invoice loads; otherwise the sum is under "totalAmountTax".
	 */
	public Map getAmountTaxSum(Map params) throws Exception {
		Map ret = new HashMap();
		BigDecimal totalAmountTax = BigDecimal.ZERO;
		BigDecimal amountTax = BigDecimal.ZERO;
		Set invoiceIds = IncomeInvoiceFacadeFactory.getRemoteInstance()
				.getInvoiceIds(params);
		if (invoiceIds.size() == 0)
			return ret;
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// The INCLUDE filter loads every resolved id in one query rather than one call per id.
		filter.getFilterItems().add(
				new FilterItemInfo("id", invoiceIds, CompareType.INCLUDE));
		view.setFilter(filter);
		IncomeInvoiceInfo info = null;
		IncomeInvoiceCollection invoiceBills = IncomeInvoiceFactory
				.getRemoteInstance().getIncomeInvoiceCollection(view);
		int size = invoiceBills.size();
		for (int i = 0; i < size; i++) {
			info = invoiceBills.get(i);
			amountTax = BigDecimal.ZERO;
			if (info.getAmountTax() != null)
				amountTax = info.getAmountTax();
			totalAmountTax = totalAmountTax.add(amountTax);
		}
		if (invoiceBills.size() > 0) {
			ret.put("totalAmountTax", totalAmountTax);
		}
		return ret;
	}

	public HashMap viewInvoiceImage(Map params) throws Exception {
		HashMap result = new HashMap();

		String companyId = (String) params.get("companyId");
		String billNumber = (String) params.get("billNumber");
		String billId = (String) params.get("billId");
		Boolean isFromAp = (Boolean) params.get("isFromAp");
		String invoiceCode = (String) params.get("invoiceCode");
		String invoiceNumber = (String) params.get("invoiceNumber");
		// Code, number and isFromAp are copied into the result first because getUserKey reads
		// those same keys back from this map to decide which serial numbers to send.
		result.put("invoiceCode", invoiceCode);
		result.put("invoiceNumber", invoiceNumber);

		if (isFromAp != null) {
			result.put("isFromAp", isFromAp);
		}
		Boolean isIntegratedByPWY = (Boolean) params.get("isIntegratedByPWY");
		if (result.get("msg") == null) {
			// With the flag true, a user key is requested; unless that request set "msg", the
			// browser opens the image URL with the key appended and "isSuccess" is set. Otherwise
			// the result is replaced by viewInvoicePdf's map, which drops the copied code and
			// number.
			if (isIntegratedByPWY.booleanValue()) {
				getUserKey(companyId, billNumber, billId, result);
				if (result.get("msg") != null) {
					return result;
				}
				ExplorerUtil.browse(PwyUrlHelp.getWebViewImageUrl()
						+ result.get("userKey"));
				result.put("isSuccess", Boolean.valueOf(true));
			} else {
				result = viewInvoicePdf(params);
			}
		}
		return result;
	}

	/**
	 * Puts "userKey" into resultMap on success, or "msg" when the service answers with an error
	 * code or nothing. A missing setting, a missing bill or a failed post raises IMException
	 * instead. The company is the current financial unit unless companyId names another, and its
	 * RecInvoice setting supplies the client id and secret used for signing.
	 */
	private void getUserKey(String companyId, String billNumber,
			String billId, Map resultMap) throws BOSException,
			EASBizException, UnsupportedEncodingException {
		CompanyOrgUnitInfo company = SysContext.getSysContext()
				.getCurrentFIUnit();
		if (!StringUtils.isEmpty(companyId)) {
			company = CompanyOrgUnitFactory.getRemoteInstance()
					.getCompanyOrgUnitInfo(new ObjectUuidPK(companyId));
		}
		PwySettingInfo pwySetting = (PwySettingInfo) PwySettingFactory.getRemoteInstance()
				.getPwySetting(company.getId().toString(),
						OPTypeEnum.RecInvoice, null, null);
		// Without a setting there are no credentials, so the request stops here, before any bill
		// lookup.
		if (pwySetting == null) {
			throw new IMException(IMException.ERRORMSG,
					new Object[] { IMUtils.getString(
							"com.dornemex.eas.tm.im.IncomeInvoiceResource",
							"pwySettingIsNull", IMUtils.getLocale()) });
		}
		Map params = new HashMap();
		// Without a bill id the bill is found by number; the first match supplies "bxd_key", and
		// no match is an error.
		if (StringUtils.isEmpty(billId)) {
			OtherBillCollection col = OtherBillFactory.getRemoteInstance()
					.getOtherBillCollection(
							"where number='" + escapeQuotes(billNumber) + "'");
			if ((col == null) || (col.size() == 0)) {
				throw new IMException(IMException.ERRORMSG,
						new Object[] { IMUtils.getString(
								"com.dornemex.eas.tm.im.IncomeInvoiceResource",
								"billNumberIsNull", IMUtils.getLocale()) });
			}
			params.put("bxd_key", col.get(0).getId().toString());
		} else {
			params.put("bxd_key", billId);
		}
		// Only requests flagged isFromAp carry "invoiceSerialNos". It is empty when the code or
		// the number is missing; otherwise it holds the serial numbers the facade returns for the
		// split code and number lists, joined with commas.
		if ((resultMap.get("isFromAp") != null)
				&& (resultMap.get("isFromAp").equals(Boolean.valueOf(true)))) {
			if ((resultMap.get("invoiceCode") == null)
					|| (resultMap.get("invoiceNumber") == null)) {
				params.put("invoiceSerialNos", "");
			} else {
				String[] invoiceCodes = ((String) resultMap.get("invoiceCode"))
						.split(";|；");
				String[] invoiceNumbers = ((String) resultMap
						.get("invoiceNumber")).split(";|；");
				HashSet InvoiceSerialNoSet = IncomeInvoiceFacadeFactory
						.getRemoteInstance().getInvoiceSerialNo(
								Arrays.asList(invoiceCodes),
								Arrays.asList(invoiceNumbers));
				params.put(
						"invoiceSerialNos",
						StringUtils.arrayToString(
								InvoiceSerialNoSet.toArray(), ","));
			}
		}
		String clientID = pwySetting.getClientId();
		String secret = pwySetting.getClientSecret();
		// One timestamp value feeds both the signature and the request body, so the two always
		// agree.
		long timestamp = System.currentTimeMillis();
		String userID = SysContext.getSysContext().getCurrentUserInfo().getId()
				.toString();
		String tin = company.getTaxNumber();
		String ghf_mc = company.getRegisteredCode();
		String eid = URLEncoder.encode(userID, "UTF-8");
		String sign = IMUtils.getSign(clientID, secret, timestamp);
		double random = new SecureRandom().nextDouble();
		StringBuffer url = new StringBuffer();
		params.put("timestamp", Long.valueOf(timestamp));
		params.put("client_id", clientID);
		params.put("tin", tin);
		params.put("ghf_mc", ghf_mc);
		params.put("eid", eid);
		params.put("sign", sign);
		params.put("billNumber", billNumber);
		params.put("random", Double.valueOf(random));
		params.put("billType", "");
		// All collected fields are serialized into a single JSON body and posted to the user-key
		// URL.
		String tokenParam = Kson.getGson().toJson(params);
		String userKeyUrl = PwyUrlHelp.getUserKeyUrl();
		try {
			String userKey = HttpClientUtil.doPost(userKeyUrl, tokenParam);

			if (userKey != null) {
				JSONObject json = new JSONObject(userKey);
				// Errcode "0000" is treated as success and the key is read from data.userKey; any
				// other code puts the service's description into "msg".
				if ("0000".equals(json.getString("errcode")))
					resultMap.put(
							"userKey",
							json.getJSONObject("data").getString("userKey"));
				else
					resultMap.put("msg", json.getString("description"));
			} else {
				resultMap.put("msg", "请求userKey失败！ url : " + url
						+ " tokenParam : " + tokenParam);
			}
		} catch (Exception e) {
			// Failures in the post or in reading the JSON are logged, then rethrown as IMException
			// carrying the cause's message.
			logger.error(
					"请求userKey失败！ url : " + url + " e: " + e.getMessage(), e);
			throw new IMException(IMException.ERRORMSG,
					new Object[] { e.getMessage() });
		}
	}

	/**
	 * Starts the helper's download operation for an other bill, passing the company, the optional
	 * supplier, the bill id and number, and the serial numbers joined with commas.
	 * "invoiceSerialNos" must hold a non-null Set. The returned map is always empty.
	 */
	protected Map openPwyHelper(Map params) throws Exception {
		Map ret = new HashMap();
		CoreUI ui = (CoreUI) params.get("ui");
		PwyInvoiceHelper pwyinvoiceHelper = new PwyInvoiceHelper(ui);
		com.dornemex.eas.tm.im.param.InvoiceHelperParam helperParam = new com.dornemex.eas.tm.im.param.InvoiceHelperParam();
		helperParam.setCompany((CompanyOrgUnitInfo) params
				.get("CompanyOrgUnitInfo"));
		if (params.containsKey("currAcctSupplier"))
			helperParam.setCurrAcct((DataBaseInfo) params
					.get("currAcctSupplier"));
		helperParam
				.setOperation(com.dornemex.eas.tm.im.param.InvoiceHelperParam.OPR_DOWNLOAD);
		helperParam.setOtherbill(true);
		Set invoiceSerialNo = (Set) params.get("invoiceSerialNos");
		helperParam.getParams().put("invoiceSerialNos",
				StringUtils.arrayToString(invoiceSerialNo.toArray(), ","));
		String billId = (String) params.get("billId");
		helperParam.getParams().put("billId", billId);
		String billNumber = (String) params.get("billNumber");
		helperParam.getParams().put("billNumber", billNumber);
		pwyinvoiceHelper.invoiceHelperAction(helperParam);
		return ret;
	}

	/**
	 * Makes the prompt box a multi-select invoice picker that edits, shows and commits by number.
	 * The installed dialog is returned under "uiPromptDialog" so it can later be passed to
	 * addIncomeInvoiceF7Filter.
	 */
	protected Map initIncomeInvoiceF7(Map params) throws Exception {
		Map ret = new HashMap();
		KDBizPromptBox prmtIncomeInvoice = (KDBizPromptBox) params
				.get("prmtIncomeInvoice");
		CoreUI ui = (CoreUI) params.get("ui");
		prmtIncomeInvoice.setEnabledMultiSelection(true);
		IncomeInvoiceMutilSelectListUIPromptDialog uiPromptDialog = new IncomeInvoiceMutilSelectListUIPromptDialog(
				ui);
		prmtIncomeInvoice.setSelector(uiPromptDialog);
		prmtIncomeInvoice.setEditFormat("$number$");
		prmtIncomeInvoice.setDisplayFormat("$number$");
		prmtIncomeInvoice.setCommitFormat("$number$");
		ret.put("uiPromptDialog", uiPromptDialog);
		return ret;
	}

	/**
	 * Sets on the dialog from initIncomeInvoiceF7 the same filter the invoice helper builds for
	 * the given supplier and company. A helper UI is created only to compute that filter, and an
	 * empty map is returned.
	 */
	protected Map addIncomeInvoiceF7Filter(Map params) throws Exception {
		Map res = new HashMap();
		com.dornemex.eas.tm.im.param.InvoiceHelperParam helperParam = new com.dornemex.eas.tm.im.param.InvoiceHelperParam();
		helperParam.setCurrAcct((DataBaseInfo) params.get("currAcctSupplier"));
		helperParam.setCompany((CompanyOrgUnitInfo) params.get("company"));
		IncomeInvoiceMutilSelectListUIPromptDialog uiPromptDialog = (IncomeInvoiceMutilSelectListUIPromptDialog) params
				.get("uiPromptDialog");
		InvoiceHelperUI ui = new InvoiceHelperUI();
		ui.setHelperParam(helperParam);
		uiPromptDialog.setBOTPFilter(ui.getIncomeInvoiceF7Filter());
		return res;
	}

	/**
	 * Hands an invoice JSON reply to the common download parser for the given company, using the
	 * server context from params. A reply without errcode "0000" and JSON that cannot be parsed
	 * are only logged; neither throws.
	 */
	public void downloadInvoiceFormAP(Map params) throws EASBizException,
			BOSException {
		String retJsonStr = (String) params.get("invoiceJson");
		String companyId = (String) params.get("companyId");
		Context ctx = (Context) params.get("ctx");
		JSONObject retJson = null;
		try {
			retJson = new JSONObject(retJsonStr);
			if ((retJson == null) || (!("0000".equals(retJson.get("errcode"))))) {
				logger.error("downInvoiceBySn retJson=" + retJson);
			} else {
				logger.error("enter method downloadInvoiceFormAP.");
				DownloadInvoiceParams downloadParams = new DownloadInvoiceParams(
						DownloadInvoiceType.PWYHELP);

				downloadParams.setCompanyId(companyId);
				downloadParams
						.put("operation",
								com.dornemex.eas.tm.im.param.InvoiceHelperParam.OPR_DOWNLOAD);
				downloadParams.setNeedFilterSave(false);
				BizInterfaceFactory.getTMCommonFacade(ctx)
						.parseDownLoadInvoice(retJsonStr, downloadParams);
			}
		} catch (JSONException e) {
			logger.error(e.getMessage(), e);
		}
	}
}
