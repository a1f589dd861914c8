/*
 * Runs one automatic invoice download for a stored scheme over a collection of companies, then
 * reports the outcome to the message center and returns a small result map. The entry method
 * copies the caller's context under a fixed user and reloads the scheme. downloadInvoice builds
 * request parameters and invokes the remote services: by tax number and by Web and Disk mode for
 * the DownIncomeInvoice op type, or one request per company for DownMakeInvoice. It returns raw
 * results and error texts. A matching handler groups the results per company, builds the summary
 * text and calls sendBMCMsg. sendBMCMsg reads the "billName" and "currentUserID" context keys, so
 * both must be set before it is first called.
 */
package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceType;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.PwySettingFactory;
import com.dornemex.eas.tm.im.basedata.AutoIncomeInvoiceOpTypeEnum;
import com.dornemex.eas.tm.im.basedata.AutoIncomeInvoiceSchemeFactory;
import com.dornemex.eas.tm.im.basedata.AutoIncomeInvoiceSchemeInfo;
import com.dornemex.eas.tm.im.common.comm.PwyServiceFacadeFactory;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyActionParam;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.msg.result.MakeInvoiceDownloadResult;
import com.dornemex.eas.tm.im.common.comm.msg.result.PoolDownloadResult;
import com.dornemex.eas.tm.im.common.comm.service.IPwyService;
import com.dornemex.eas.tm.im.common.comm.service.makeinvoice.MakeInvoiceBillQueryBaseService;
import com.dornemex.eas.tm.im.common.comm.service.util.PoolPwyHelper;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.tm.im.param.TaxNoSumResult;
import com.dornemex.eas.tm.im.util.DateUtils;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.util.ObjectUtils;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Server-side facade bean; every method works only on its arguments and the Context passed in, and
 * the only static state is the logger and constants.
 */
public class AutoIncomeInvoiceFacadeControllerBean extends
		AbstractAutoIncomeInvoiceFacadeControllerBean {
	private static Logger logger = Logger
			.getLogger("com.dornemex.eas.tm.im.basedata.app.AutoIncomeInvoiceFacadeControllerBean");
	/**
	 * WEB and DISK are the two mode tokens passed to buildIncomePwyParam; any value other than WEB
	 * is handled as disk.
	 */
	private static final String WEB = "Web";
	private static final String DISK = "Disk";
	/**
	 * EMPTYSTR and ZERO fill unused arguments of PoolPwyHelper.getDiskDownloadParams and the zero
	 * counts given to handleRetMap and sendBMCMsg.
	 */
	private static final String EMPTYSTR = "";
	private static final int ZERO = 0;

	@SuppressWarnings("rawtypes")
	@Override
	protected Map _downloadIncomeInvoice(Context ctx, IObjectValue autoIncomeInvoiceScheme, IObjectCollection co) throws BOSException,
			EASBizException {
		
		logger.debug("enter method _downloadIncomeInvoice.");

		ArrayList<Map> rs = new ArrayList<Map>();
		Map ret = new HashMap();
		Context newCtx = null;

		try {
			// Works on a copy so that replacing the user and caller below does not change the
			// caller's own Context; a failed copy is rethrown as BOSException.
			newCtx = (Context) ObjectUtils.createCopy(ctx);
			UserInfo u = new UserInfo();
			u.setId(BOSUuid.read("256c221a-0106-1000-e000-10d7c0a813f413B7DE7F"));
			newCtx.put("UserInfo", u);
			// Reads the caller from the original ctx, not the copy, so currentUserID keeps the
			// real caller when there is one and falls back to the fixed id otherwise. sendBMCMsg
			// later passes this value to IMUtils.sendBMCMsg.
			newCtx.put("currentUserID", ctx.getCaller() == null ? u.getId() : ctx.getCaller());
			// Set after currentUserID is stored, so the remote calls and lookups below run as the
			// fixed user while the message still uses the original caller id.
			newCtx.setCaller(new ObjectUuidPK(u.getId()));
		} catch (CloneNotSupportedException e1) {
			throw new BOSException(e1);
		}

		AutoIncomeInvoiceSchemeInfo info = (AutoIncomeInvoiceSchemeInfo) autoIncomeInvoiceScheme;

		// A null scheme or an empty id stops the run: a failure message is sent and the map
		// carries state 0, zero counts and the CHECK_AUTO_NULL text.
		if (info == null || StringUtils.isEmpty(info.getId().toString())) {
			sendBMCMsg(newCtx, "failed", EASResource.getString(
					"com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeResource", "CHECK_AUTO_NULL"), ZERO);
			return handleRetMap(ret, ZERO, ZERO, ZERO, EASResource.getString(
					"com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeResource", "CHECK_AUTO_NULL"));
		} else {
			// Reloads the full scheme with getSelectors, so the incoming value only needs to carry
			// its id; every later read uses this reloaded copy.
			info = AutoIncomeInvoiceSchemeFactory.getLocalInstance(newCtx).getAutoIncomeInvoiceSchemeInfo(
					new ObjectUuidPK(info.getId()), getSelectors());
		}

		// Must come before any later sendBMCMsg call, because the message title is formatted from
		// this value.
		newCtx.put("billName", info.getName());
		// A null company collection sends a failure message and returns the empty map, without the
		// state, success, failure and error keys.
		if (co == null) {
			sendBMCMsg(newCtx, "failed", EASResource.getString(
					"com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeResource", "COMPANY_ISNULL"), ZERO);
			return ret;
		}

		if (!StringUtils.isEmpty(info.getInvoiceStatus())) {
			// Widens the status list in memory only, for example "1,4" becomes "1,4,5" and "4"
			// becomes "4,5". A status that then contains a comma is sent as tempParam "status" and
			// not as a per-request invoiceStatus.
			info.setInvoiceStatus(info.getInvoiceStatus().replace("4", "4,5"));
		}
		
		try {
			// getCompanyIds drops entries without an id. When no request parameters can be built,
			// downloadInvoice returns an empty map, and the handler then reports zero downloads.
			Map retMap = downloadInvoice(newCtx, info, getCompanyIds(co));
			rs.add(retMap);

			// The op type picks the matching result handler; the result classes differ, so the
			// handler must match the branch taken in downloadInvoice.
			if (info.getOpType().equals(AutoIncomeInvoiceOpTypeEnum.DownIncomeInvoice)) {
				ret = handleIncomeResultAndShowMsg(newCtx, rs);

			} else if (info.getOpType().equals(AutoIncomeInvoiceOpTypeEnum.DownMakeInvoice)) {
				ret = handleMakeResultAndShowMsg(newCtx, rs);
			}
		} catch (Exception e) {
			// Any failure is reported only as a message with the exception text; it is not
			// rethrown, so callers see a normal return with an empty map.
			sendBMCMsg(newCtx, "failed", e.getMessage(), ZERO);
		}

		return ret;
	}

	/**
	 * The status label comes from errorMsg and sucessMkBill. Non-empty errorMsg with sucessMkBill
	 * > 0 gives PARTIAL_SUCCESS, for example ("failed", 3). Empty errorMsg gives SUCCESS whatever
	 * the count. Otherwise it gives ERROR, for example ("failed", 0). errorMsg is only
	 * length-tested, and callers pass "failed" or "".
	 */
	private void sendBMCMsg(Context newCtx, String errorMsg, String msg, int sucessMkBill)
			throws EASBizException, BOSException {
		String result = EASResource.getString(
				"com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeResource", "ERROR");
		if (sucessMkBill > 0 && errorMsg.length() > 0) {
			result = EASResource.getString(
					"com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeResource", "PARTIAL_SUCCESS");
		} else if (errorMsg.length() == 0) {
			result = EASResource.getString(
					"com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeResource", "SUCCESS");
		}
		// The title combines the bill name from the context with the status label chosen above.
		String title = EASResource
				.getString(
						"com.dornemex.eas.tm.im.basedata.AutoIncomeInvoiceSchemeResource",
						"AUTO_INCOMEINVOICE_TITLE",
						new Object[] { (String) newCtx.get("billName"), result });
		IMUtils.sendBMCMsg(newCtx, msg, title, newCtx.get("currentUserID").toString());
		logger.error("exit AutoIncomeInvoiceFacadeControllerBean sendBMCMsg.");
	}

	/**
	 * 根据所选的公司区间 获得公司ID集合
	 * 
	 * @param co
	 * @return
	 */
	public static Set<String> getCompanyIds(IObjectCollection co) {
		Set<String> companySet = new HashSet<String>();
		IObjectValue corpObj;
		Iterator<IObjectValue> ite = co.iterator();
		while (ite.hasNext()) {
			corpObj = ite.next();
			if (null == corpObj.get("id")) {
				continue;
			}
			companySet.add(corpObj.get("id").toString());
		}
		return companySet;
	}

	/**
	 * Returns an empty map when no parameters were built. Otherwise it returns a map whose
	 * "errorMsg" list holds one text per failed request and whose "resultList" holds the raw
	 * results of the successful ones.
	 */
	@SuppressWarnings("rawtypes")
	private Map downloadInvoice(Context ctx, AutoIncomeInvoiceSchemeInfo info, @SuppressWarnings("rawtypes") Set companyIDs) throws BOSException, EASBizException {

		Map ret = new HashMap();

		List paramList = new ArrayList();
		// For income downloads the Web and Disk parameters are appended to the same list, Web
		// first, so both modes run in one pass.
		if (info.getOpType().equals(AutoIncomeInvoiceOpTypeEnum.DownIncomeInvoice)) {
			// 构建远程请求的参数,pwy接口参数列表
			paramList = buildIncomePwyParam(ctx, info, companyIDs, WEB, paramList);
			paramList = buildIncomePwyParam(ctx, info, companyIDs, DISK, paramList);
		} else if (info.getOpType().equals(AutoIncomeInvoiceOpTypeEnum.DownMakeInvoice)) {
			paramList = buildMakePwyParam(ctx, info, companyIDs);
		}

		if (paramList.isEmpty()) {
			return ret;
		}

		Map params = new HashMap();
		params.put("paramList", paramList);

		// The facade turns the action parameters into invoke parameters. Each one is either marked
		// as an error or handed to a service from PwyServiceHelper.
		List list = PwyServiceFacadeFactory.getLocalInstance(ctx).buildPwyParam(paramList);

		@SuppressWarnings("rawtypes")
		List resultList = new ArrayList();
		List errorMsg = new ArrayList();
		PwyInvokeParam invokeParam = null;
		for (int i = 0; i < list.size(); i++) {
			Map invokeActionMap = null;
			invokeParam = (PwyInvokeParam) list.get(i);
			// Parameters already marked as errors are never invoked; only their exception text is
			// collected.
			if (invokeParam.isError()) {
				errorMsg.add(invokeParam.getExceptionMsg());
			} else {

				// 如果是进项下载的调用
				if (info.getOpType().equals(AutoIncomeInvoiceOpTypeEnum.DownIncomeInvoice)) {
					IPwyService pwyService = PwyServiceHelper.getPwyService(ctx, invokeParam);
					pwyService.invoke();
					if (!pwyService.isSuccess()) {
						errorMsg.add(pwyService.getInvokeParam().getDescription());
					} else {
						invokeActionMap = pwyService.getInvokeParam().getInvokeActionMap();

						// Every value in the income service's action map is collected;
						// handleIncomeResultAndShowMsg later casts each one to PoolDownloadResult.
						for (Object result : invokeActionMap.values()) {
							resultList.add(result);
						}
					}
				} else { // 开票下载
					// The make-invoice path expects a MakeInvoiceBillQueryBaseService whose action
					// map holds a Collection under "result". Its items are later cast to
					// MakeInvoiceDownloadResult.
					MakeInvoiceBillQueryBaseService pwyService = (MakeInvoiceBillQueryBaseService) PwyServiceHelper.getPwyService(ctx, invokeParam);
					pwyService.invoke();
					if (!pwyService.isSuccess()) {
						errorMsg.add(pwyService.getInvokeParam().getDescription());
					} else {
						resultList.addAll((Collection) pwyService.getInvokeActionMap().get("result"));
					}
				}
			}
		}

		ret.put("errorMsg", errorMsg);
		ret.put("resultList", resultList);

		return ret;

	}

	/**
	 * Builds one request per company id, each with its own tax number, unlike the income path,
	 * which groups companies by tax number.
	 */
	@SuppressWarnings("rawtypes")
	private List buildMakePwyParam(Context ctx, AutoIncomeInvoiceSchemeInfo info, Set<String> companyIDs) throws EASBizException, BOSException {
		List paramList = new ArrayList();
		PwyActionParam actionParam = null;
		Iterator<String> orgIds = companyIDs.iterator();
		while (orgIds.hasNext()) {
			actionParam = new PwyActionParam();
			actionParam.setMsgType(PwyServiceType.OPR_WEB_DOWNLOAD_MAKEINV);
			actionParam.setOwnerSystem(TransSrcSystemEnum.easgui);
			String orgId = orgIds.next();
			actionParam.setOrgId(orgId);
			actionParam.setParams(buildMakeParam(ctx, info, orgId));
			paramList.add(actionParam);
		}
		return paramList;
	}

	@SuppressWarnings("rawtypes")
	private Map buildMakeParam(Context ctx, AutoIncomeInvoiceSchemeInfo info, String orgId) throws EASBizException, BOSException {
		// Loads the company to get its tax number; a non-empty number is trimmed, and a null or
		// empty one is passed unchanged.
		CompanyOrgUnitInfo company = CompanyOrgUnitFactory.getLocalInstance(ctx).getCompanyOrgUnitInfo(new ObjectUuidPK(orgId));

		String taxNo = company.getTaxNumber();
		if (!StringUtils.isEmpty(taxNo)) {
			taxNo = taxNo.trim();
		}
		HashMap accountData = new HashMap();
		List<String> pwyInvoiceTypeList = getPwyInvoiceType(info);
		// The scheme's type codes are converted by getPwyInvoiceType and joined by
		// IMUtils.getStringFromList before they are sent.
		accountData.put("invoiceType", IMUtils.getStringFromList(pwyInvoiceTypeList));
		accountData.put("taxNo", taxNo);
		// Adds startTime and endTime from the scheme's date range; the request then asks for page
		// 1 with page size 50.
		getDateFilter(info, accountData);
		accountData.put("pageNo", 1);
		accountData.put("pageSize", 50);
		return accountData;
	}

	// 第三方开票的发票类型 0 普票 1增普 2专票 3 运输 4 二手车 5 销货通用
	// pwy类型转化
	@SuppressWarnings("unchecked")
	private List<String> getPwyInvoiceType(AutoIncomeInvoiceSchemeInfo info) {
		// The scheme's invoice type must be non-null, since it is split directly.
		String invoiceType = info.getInvoiceType();// 0,1,2,3
		String[] invoiceTypeStr = invoiceType.split(",");
		List<String> pwyInvoiceTypeList = new ArrayList<String>();
		// Output follows input order, and unknown codes are dropped. For example, "0,2" becomes
		// ["3","5","1"], because code 0 adds two entries.
		for (String str : invoiceTypeStr) {
			// 数电专票 1 数电普票 4 卷式 3 5 机动车 2 二手车 26
			if (str.equals("2")) {
				pwyInvoiceTypeList.add("1");
			} else if (str.equals("1")) {
				pwyInvoiceTypeList.add("4");
			} else if (str.equals("0")) {
				pwyInvoiceTypeList.add("3");
				pwyInvoiceTypeList.add("5");
			} else if (str.equals("3")) {
				pwyInvoiceTypeList.add("2");
			} else if (str.equals("4")) {
				pwyInvoiceTypeList.add("26");
			} else if (str.equals("5")) {
				pwyInvoiceTypeList.add("27");
			}
		}
		return pwyInvoiceTypeList;

	}

	/**
	 * 进项下载的第三方接口参数构建
	 * @param ctx
	 * @param info
	 * @param companyIDs
	 * @param type
	 * @param paramList
	 * @return
	 * @throws EASBizException
	 * @throws BOSException
	 */
	@SuppressWarnings("rawtypes")
	private List buildIncomePwyParam(Context ctx, AutoIncomeInvoiceSchemeInfo info, @SuppressWarnings("rawtypes") Set companyIDs, String type, List paramList) throws EASBizException, BOSException {

		// The supplier field is read as a comma-separated list into a set, which removes
		// duplicates; empty gives an empty set, meaning no seller filter on the disk path.
		String supplierIDs = info.getCurrAcctSupplierID();
		Set<String> supplierTaxNo = new HashSet<String>();
		if (!StringUtils.isEmpty(supplierIDs)) {
			supplierTaxNo = new HashSet<String>(Arrays.asList(supplierIDs.split(",")));
		}

		String invoiceCode = info.getInvoiceCode();// 发票代码
		String invoiceNo = info.getInvoiceNo();// 发票号码
		// 构建好第三方远程下载参数
		List<HashMap> bodyList = new ArrayList<HashMap>();
		PwyServiceType msgType = null;
		// 分别处理两种下载方式
		if (WEB.equals(type)) {
			msgType = PwyServiceType.OPR_POOL_WEB_DOWNLOAD;
			addWebDownloadParams(supplierTaxNo, info, bodyList);
		} else {
			msgType = PwyServiceType.OPR_POOL_DISK_DOWNLOAD;
			addDiskDownloadParams(supplierTaxNo, info, bodyList);
		}

		PwyActionParam actionParam = null;

		// 进项设置公产云的抬头
		Map<String, TaxNoSumResult> resultMap = PwySettingFactory.getLocalInstance(ctx).getTaxNoSumResult(companyIDs);

		// 处理一下多个公司一样的纳税人识别号
		for (String taxNo : resultMap.keySet()) {
			for (@SuppressWarnings("rawtypes") HashMap pwyData : bodyList) {
				Map tempParam = new HashMap();

				Map newPwyData = new HashMap();
				// Copies the shared template so that the buyerTaxNo set for one tax number does
				// not leak into the requests for the next one.
				newPwyData.putAll(pwyData);
				tempParam.put("sumRet", resultMap.get(taxNo));
				// 如果下载种类 同时包含未入账和已入账类型
				if (info.getInvoiceStatus().contains(",")) {
					tempParam.put("status", info.getInvoiceStatus());
				}
				// 该纳税人识别号对应的默认公司
				CompanyOrgUnitInfo company = resultMap.get(taxNo).getDefaultCompany();
				if (!StringUtils.isEmpty(company.getTaxNumber())) {
					newPwyData.put("buyerTaxNo", company.getTaxNumber().trim());
				}
				tempParam.put("pwyData", newPwyData);
				tempParam.put("isPoolDownload", true);
				// The organization id is the default company of the tax number, not each company
				// from companyIDs.
				actionParam = new PwyActionParam(msgType, TransSrcSystemEnum.easgui, company.getId().toString(), tempParam);
				paramList.add(actionParam);
			}

		}
		return paramList;
	}

	@SuppressWarnings("unchecked")
	private SelectorItemCollection getSelectors() {
		// "*" loads all scheme fields, and "invoiceType.*" also loads the fields of the invoice
		// type reference.
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("*"));
		sic.add(new SelectorItemInfo("invoiceType.*"));
		return sic;
	}

	/**
	 * 自动下载的构造第三方远程调用的参数
	 * @param bodyList
	 */
	@SuppressWarnings("rawtypes")
	protected void addDiskDownloadParams(Set<String> supplierTaxNo, AutoIncomeInvoiceSchemeInfo info, List<HashMap> bodyList) {
		// The disk search always carries authenticateFlags, even when the check status is null,
		// unlike the Web path.
		HashMap searchOpt = new HashMap();
		getDateFilter(info, searchOpt);
		searchOpt.put("authenticateFlags", info.getCheckStatus());
		// 不是同时包含两种才能传状态
		if (!info.getInvoiceStatus().contains(",")) {
			searchOpt.put("invoiceStatus", info.getInvoiceStatus());
		}
		// 只保留需要下载的发票种类
		List invoiceTypList = new ArrayList();
		// Keeps only types 2, 4, 15, 12 and 27. For example, "0,2,12" gives "2,12", and "0,1"
		// gives nothing, so the method returns before adding any body map.
		if (!StringUtils.isEmpty(info.getInvoiceType())) {
			String[] invoiceTypeStr = info.getInvoiceType().split(",");
			// 数电:15 12 优化
			for (String str : invoiceTypeStr) {
				if ("2".equals(str) || "4".equals(str) || "15".equals(str) || "12".equals(str) || "27".equals(str)) {
					invoiceTypList.add(str);
				}
			}
		}

		// 没有需要下载的发票种类则不下载
		if (invoiceTypList.isEmpty()) {
			return;
		}

		searchOpt.put("invoiceType", IMUtils.getStringFromList(invoiceTypList));

		// 没有供应商要求下载
		if (supplierTaxNo.isEmpty()) {
			searchOpt.put("salerTaxNo", EMPTYSTR);
			List diskDownloadParams = PoolPwyHelper.getDiskDownloadParams(searchOpt, EMPTYSTR, ZERO, EMPTYSTR);
			bodyList.addAll(diskDownloadParams);
		} else {
			for (String taxNo : supplierTaxNo) {
				searchOpt.put("salerTaxNo", taxNo);
				List diskDownloadParams = PoolPwyHelper.getDiskDownloadParams(searchOpt, EMPTYSTR, ZERO, EMPTYSTR);
				bodyList.addAll(diskDownloadParams);
			}

		}

	}

	/**
	 * 进项下载的构造pwy 参数
	 * @param info
	 * @param bodyList
	 */
	@SuppressWarnings("rawtypes")
	protected void addWebDownloadParams(Set<String> supplierTaxNo, AutoIncomeInvoiceSchemeInfo info, List<HashMap> bodyList) {

		HashMap pwyData = getWebPwyData(info);

		if (info.getCheckStatus() != null) {
			pwyData.put("authenticateFlags", info.getCheckStatus());
		}
		bodyList.add(pwyData);

	}

	@SuppressWarnings("rawtypes")
	protected HashMap getWebPwyData(AutoIncomeInvoiceSchemeInfo info) {
		HashMap pwyData = new HashMap();
		getDateFilter(info, pwyData);

		if (!info.getInvoiceStatus().contains(",")) {
			pwyData.put("invoiceStatus", info.getInvoiceStatus());
		}
		pwyData.put("invoiceTypes", info.getInvoiceType());// invoiceTypes
		pwyData.put("pageNo", 1);
		pwyData.put("pageSize", 50);
		return pwyData;
	}

	/**
	 * 获得下载时间区间
	 * @param info
	 */
	@SuppressWarnings("rawtypes")
	protected void getDateFilter(AutoIncomeInvoiceSchemeInfo info, HashMap pwyData) {
		int dateVal = Integer.parseInt(info.getDateRange().getValue());
		String beginDate = null;
		String endDate = null;
		String DateFormat = "yyyy-MM-dd";
		// Any other value matches no case, so startTime and endTime are still put, both null.
		switch (dateVal) {
		case 0:
			beginDate = DateUtils.date2String(DateUtils.getDayBegin(), DateFormat);// begin
																					// of
																					// the
																					// day
			endDate = DateUtils.date2String(DateUtils.getDayEnd(), DateFormat);// end
																				// of
																				// the
																				// day
			break;
		case 1:
			beginDate = DateUtils.date2String(DateUtils.getBeginDayOfWeek(), DateFormat);// begin
																							// of
																							// the
																							// week
			endDate = DateUtils.date2String(DateUtils.getEndDayOfWeek(), DateFormat);// end
																						// of
																						// the
																						// week
			break;
		case 2:
			beginDate = DateUtils.date2String(DateUtils.getBeginDayOfMonth(), DateFormat);
			endDate = DateUtils.date2String(DateUtils.getEndDayOfMonth(), DateFormat);
			break;
		case 3:
			beginDate = DateUtils.date2String(DateUtils.getBeginDayOfLastThreeMonth(), DateFormat);
			endDate = DateUtils.date2String(DateUtils.getEndDayOfMonth(), DateFormat);
			break;
		case 4:
			beginDate = DateUtils.date2String(DateUtils.getBeginDayOfLastHalfYear(), DateFormat);
			endDate = DateUtils.date2String(DateUtils.getEndDayOfMonth(), DateFormat);
			break;
		case 5:
			beginDate = DateUtils.date2String(DateUtils.getBeginDayOfLastYear(), DateFormat);
			endDate = DateUtils.date2String(DateUtils.getEndDayOfMonth(), DateFormat);
			break;
		case 6:
			beginDate = DateUtils.date2String(info.getStartDate(), DateFormat);
			endDate = DateUtils.date2String(info.getEndDate(), DateFormat);
			break;

		}
		pwyData.put("startTime", beginDate);
		pwyData.put("endTime", endDate);
	}

	/**
	 * Merges all result and error lists from rs. It groups PoolDownloadResult objects by company
	 * id, keeping the first one per company and merging later ones into it. Null results are
	 * skipped.
	 */
	@SuppressWarnings("unchecked")
	private Map handleIncomeResultAndShowMsg(Context ctx, ArrayList<Map> rs) throws EASBizException, BOSException {

		List downloadResultList = new ArrayList();
		ArrayList errList = new ArrayList();

		for (Map map : rs) {
			if (map.get("resultList") != null) {
				downloadResultList.addAll((List) map.get("resultList"));
			}
			if (map.get("errorMsg") != null) {
				errList.addAll((List) map.get("errorMsg"));
			}
		}

		Map<String, PoolDownloadResult> companyTotalMap = new HashMap<String, PoolDownloadResult>();
		PoolDownloadResult result = null;
		PoolDownloadResult curResult = null;
		for (int i = 0; i < downloadResultList.size(); i++) {
			result = (PoolDownloadResult) downloadResultList.get(i);
			if (result != null) {
				if (companyTotalMap.containsKey(result.getCompany().getId().toString())) {
					curResult = companyTotalMap.get(result.getCompany().getId().toString());
					curResult.merge(result);
				} else {
					companyTotalMap.put(result.getCompany().getId().toString(), result);
				}
			}
		}

		String detailRes = getResource("Msg_DownloadDetail");
		MessageFormat format = new MessageFormat(detailRes);
		Map<String, BigDecimal> invoiceTypeMap;
		Map<String, Map<String, BigDecimal>> invoiceTypeTotalMap;
		BigDecimal totalSuccessCount = BigDecimal.ZERO;
		StringBuffer detailMsg = new StringBuffer();
		Iterator companyIDIt = companyTotalMap.keySet().iterator();
		while (companyIDIt.hasNext()) {
			result = companyTotalMap.get(companyIDIt.next());
			// 包含了 保存数据 以及 计算结果总条数 发票种类总条数 下载失败的信息
			result.calculate();
			if (result.getErrMsgList().size() > 0) {
				errList.addAll(result.getErrMsgList());
			}
			// 处理下载的汇总结果信息
			detailMsg.append(format.format(new Object[] { result.getCompany().getName() }));
			String[] fields;

			invoiceTypeTotalMap = result.getInvoiceTypeTotalMap();
			// A company with no type totals gets the DownloadMsg line, formatted with
			// totalSuccessCount as it stands after the companies handled so far.
			if (invoiceTypeTotalMap.isEmpty()) {
				String summaryMsg = getResource("DownloadMsg", new Object[] { totalSuccessCount });
				detailMsg.append(summaryMsg);
				continue;
			}
			for (String invoiceTypeKey : invoiceTypeTotalMap.keySet()) {
				invoiceTypeMap = (Map) invoiceTypeTotalMap.get(invoiceTypeKey);
				fields = result.getTotalFields(invoiceTypeKey);
				// Each type line shows the type alias, the bill count (null read as zero), the
				// value of the first total field, the second field or 0 when only one exists, and
				// the entry count.
				detailMsg.append(getResource("InvoiceTypeDetailDownLoadMsg",new Object[] { TMInvoiceType.getEnum(invoiceTypeKey).getAlias(), IMUtils.isNullToZero(invoiceTypeMap.get("billCount")),invoiceTypeMap.get(fields[0]),fields.length>1?invoiceTypeMap.get(fields[1]):0,IMUtils.isNullToZero(invoiceTypeMap.get("billEntryCount")) }));
				totalSuccessCount = totalSuccessCount.add(IMUtils.isNullToZero(invoiceTypeMap.get("billCount")));
			}

		}

		// Any collected error sends "failed", so the label is PARTIAL_SUCCESS when bills were
		// counted and ERROR otherwise; error text follows the summary after a line break.
		if (errList.size() > 0) {
			// 如果存在下载失败的汇总信息，则在消息中心做下汇总，包括下载失败信息以及 保存失败信息
			sendBMCMsg(ctx,"failed",detailMsg.toString() + "\r\n" + IMUtils.buildErrorMsg(errList),totalSuccessCount.intValue());
		} else {
			sendBMCMsg(ctx, "", detailMsg.toString(), totalSuccessCount.intValue());
		}
		Map ret = new HashMap();
		//有发票新增或删除 才返回请求提示框
		int state = totalSuccessCount.intValue()!=0?1:0;
		return handleRetMap(ret, state, totalSuccessCount.intValue(), ZERO, EASResource.getString(
				"com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeResource", "VC_RESULT"));
	}

	/**
	 * Same flow as the income handler, but it sums successCount, taxAmt and priceTax into the
	 * first result per company. For example, results of 3 and 2 for one company give a single line
	 * with 5.
	 */
	@SuppressWarnings("unchecked")
	private Map handleMakeResultAndShowMsg(Context ctx, ArrayList<Map> rs) throws EASBizException, BOSException {

		List downloadResultList = new ArrayList();
		ArrayList errList = new ArrayList();

		for (Map map : rs) {
			if (map.get("resultList") != null) {
				downloadResultList.addAll((List) map.get("resultList"));
			}
			if (map.get("errorMsg") != null) {
				errList.addAll((List) map.get("errorMsg"));
			}
		}

		Map<String, MakeInvoiceDownloadResult> companyTotalMap = new HashMap<String, MakeInvoiceDownloadResult>();
		MakeInvoiceDownloadResult result = null;
		MakeInvoiceDownloadResult curResult = null;
		for (int i = 0; i < downloadResultList.size(); i++) {
			result = (MakeInvoiceDownloadResult) downloadResultList.get(i);
			if (companyTotalMap.containsKey(result.getCompany().getId().toString())) {
				curResult = companyTotalMap.get(result.getCompany().getId().toString());
				curResult.setSuccessCount(curResult.getSuccessCount() + result.getSuccessCount());
				curResult.setTaxAmt(curResult.getTaxAmt().add(result.getTaxAmt()));
				curResult.setPriceTax(curResult.getPriceTax().add(result.getPriceTax()));

			} else {
				companyTotalMap.put(result.getCompany().getId().toString(), result);
			}
		}
		int mountTotalSuccess = 0;
		StringBuffer detailMsg = new StringBuffer();

		Iterator it = companyTotalMap.keySet().iterator();
		while (it.hasNext()) {
			String companyID = (String) it.next();
			result = companyTotalMap.get(companyID);

			String companyName = result.getCompany().getName();

			// Companies with zero successes get a NotDownloadInvoice line, and their counts add
			// nothing to mountTotalSuccess.
			if (result.getSuccessCount() == 0) {
				detailMsg.append(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource","NotDownloadInvoice", IMUtils.getLocale(),new Object[] { companyName })+ "\r\n");
			} else {
				mountTotalSuccess += result.getSuccessCount();
				detailMsg.append(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource","DownloadInvoice", IMUtils.getLocale(),new Object[] { companyName, Integer.valueOf(result.getSuccessCount()), result.getTaxAmt(),result.getPriceTax() })+ "\r\n");
			}
		}

		if (errList.size() > 0) {
			// 如果存在下载失败的汇总信息，则在消息中心做下汇总，包括下载失败信息以及 保存失败信息
			sendBMCMsg(ctx, "failed", detailMsg.toString() + "\r\n" + IMUtils.buildErrorMsg(errList), mountTotalSuccess);
		} else {
			sendBMCMsg(ctx, "", detailMsg.toString(), mountTotalSuccess);
		}

		Map ret = new HashMap();
		//有发票新增或删除 才返回请求提示框
		int state = mountTotalSuccess!=0?1:0;
		return handleRetMap(ret, state, mountTotalSuccess, ZERO, EASResource.getString(
				"com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeResource", "VC_RESULT"));
	}

	/**
	 * Writes the four keys into the given map and returns that same map, so callers may pass a map
	 * they already hold.
	 */
	private Map handleRetMap(Map ret, int state, int success, int failure, String error) {
		ret.put("state", state);
		ret.put("success", success);
		ret.put("failure", failure);
		ret.put("error", error);

		return ret;
	}

	/**
	 * Looks up a text in the IncomeInvoiceResource bundle for the locale from IMUtils.getLocale.
	 */
	private String getResource(String key) {
		return IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", key, IMUtils.getLocale());
	}

	/**
	 * Same lookup as above, with params filled into the text's placeholders.
	 */
	private String getResource(String key, Object[] params) {
		return IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", key, IMUtils.getLocale(), params);
	}
}
