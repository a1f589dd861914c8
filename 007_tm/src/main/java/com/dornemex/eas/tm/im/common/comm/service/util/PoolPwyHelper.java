/*
 * Builds the request maps sent to the Pwy pool interface: download parameters split per invoice
 * type, check bodies built from CheckAbsInfo lists, and confirm, period and report bodies chosen
 * by PwySettingInfo. Each method returns a newly built map or list. The two check builders share
 * dealDateString for invoice dates. The confirm and report builders branch on isFpdkType, which
 * decides whether requestId goes into the body.
 */
package com.dornemex.eas.tm.im.common.comm.service.util;

import com.dornemex.eas.tm.common.invoicePool.CheckAbsInfo;
import com.dornemex.eas.tm.im.PwySettingInfo;
import com.dornemex.util.StringUtils;

import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 池化接口Pwy协议请求参数组装辅助类。
 */
public class PoolPwyHelper {

	static public String CONNECTOR = "=";

	/**
	 * 获取文件下载接口请求参数，按发票类型拆分为多组参数。
	 *
	 * @param searchOpt 查询条件，invoiceType以逗号分隔。
	 * @param serialNo
	 * @param dataFromIndex
	 * @param dataIndex
	 * @return
	 */
	public static List getDiskDownloadParams(Map searchOpt, String serialNo, int dataFromIndex, String dataIndex) {
		// invoiceType must be present, otherwise split throws NullPointerException. Splitting
		// "01,04" gives two entries, so two parameter maps are returned; a trailing comma adds no
		// map, since String.split drops trailing empty strings.
		String invoiceType = (String)searchOpt.get("invoiceType");
		String[] invoiceTypes = invoiceType.split(",");
		List paramList = new ArrayList();
		Map param = null;
		Map paramOpt = null;
		for (int i = 0; i < invoiceTypes.length; i++) {
			param = new HashMap();
			paramOpt = new HashMap();
			// Each map gets its own shallow copy of searchOpt with invoiceType replaced by a
			// single type, so the caller's map keeps the full comma list; serialNo and both
			// indexes are the same in every map.
			paramOpt.putAll(searchOpt);
			paramOpt.put("invoiceType", invoiceTypes[i]);
			param.put("searchOpt", paramOpt);
			param.put("serialNo", serialNo);
			param.put("dataFromIndex", dataFromIndex);
			param.put("dataIndex", dataIndex);
			paramList.add(param);
		}
		return paramList;
	}

	/**
	 * 获取票易通校验请求参数。
	 *
	 * @param checkAbsInfo 票据校验简要信息对象。
	 * @param param 校验参数。taxNo，isUndo。
	 * @return
	 */
	public static Map getCSCheckPwyData(List<CheckAbsInfo> checkAbsInfo, Map param) {
		Map body = new HashMap();
		List<Map> invoiceList = new ArrayList();
		for (int i = 0; i < checkAbsInfo.size(); i++) {
			CheckAbsInfo info = checkAbsInfo.get(i);
			Map invoiceMap = new HashMap();
			//发票代码为空时传空字符串，避免传空值
			if (!StringUtils.isEmpty(info.getInvoiceCode())) {
				invoiceMap.put("invoiceCode", info.getInvoiceCode());
			} else {
				invoiceMap.put("invoiceCode", "");
			}
			invoiceMap.put("invoiceNo", info.getInvoiceNo());
			// getInvoiceType and getEffectiveTaxAmt are dereferenced without a null check, so both
			// must be set on every CheckAbsInfo.
			invoiceMap.put("invoiceType", info.getInvoiceType().getValue());
			invoiceMap.put("invoiceDate", dealDateString(info.getInvoiceDate()));
			invoiceMap.put("invoiceAmount", info.getAmount());
			invoiceMap.put("totalTaxAmount", info.getTaxAmt());
			// Rounded to two decimals half up: 12.345 becomes 12.35 and 12.344 becomes 12.34.
			invoiceMap.put("effectiveTaxAmount", info.getEffectiveTaxAmt().setScale(2, RoundingMode.HALF_UP));
			invoiceMap.put("salerName", info.getSalerName());
			invoiceMap.put("salerTaxNo", info.getSalerTaxNo());
			// When the info has no notDeductibleType the key is left out of the map entirely
			// rather than sent as null.
			if(info.getNotDeductibleType()!=null){
				invoiceMap.put("notDeductibleType", info.getNotDeductibleType().getValue());
			}
			invoiceList.add(invoiceMap);
		}
		body.put("invoices", invoiceList);
		body.put("asyncFlag", -1);
		body.put("taxNo", param.get("taxNo"));
		// isUndo must be a non-null Boolean or the unboxing throws NullPointerException; true
		// sends authenticateFlag 0 and false sends 1.
		body.put("authenticateFlag", ((Boolean)param.get("isUndo")).booleanValue() ? 0 : 1);
		return body;
	}

	/**
	 * 获取票易通(发票抵扣)校验请求参数。
	 *
	 * @param checkAbsInfo 票据校验简要信息对象。
	 * @param param 校验参数。requestId，taxNo，deductibleMode
	 * @return
	 */
	public static Map getFpdkCSCheckPwyData(List<CheckAbsInfo> checkAbsInfo, Map param) {
		// Sends a smaller invoice entry than getCSCheckPwyData, with no type, amounts or seller
		// fields, and takes requestId and deductibleMode from param instead of computing
		// authenticateFlag.
		Map body = new HashMap();
		List<Map> invoiceList = new ArrayList();
		for (int i = 0; i < checkAbsInfo.size(); i++) {
			CheckAbsInfo info = checkAbsInfo.get(i);
			Map invoiceMap = new HashMap();
			//发票代码为空时传空字符串，避免传空值
			if (!StringUtils.isEmpty(info.getInvoiceCode())) {
				invoiceMap.put("invoiceCode", info.getInvoiceCode());
			} else {
				invoiceMap.put("invoiceCode", "");
			}
			invoiceMap.put("invoiceNo", info.getInvoiceNo());
			invoiceMap.put("invoiceDate", dealDateString(info.getInvoiceDate()));
			if(info.getNotDeductibleType()!=null){
				invoiceMap.put("notDeductibleType", info.getNotDeductibleType().getValue());
			}
			invoiceMap.put("effectiveTaxAmount", info.getEffectiveTaxAmt().setScale(2, RoundingMode.HALF_UP));
			invoiceList.add(invoiceMap);
		}
		body.put("invoices", invoiceList);
		body.put("requestId", param.get("requestId"));
		body.put("asyncFlag", -1);
		body.put("taxNo", param.get("taxNo"));
		body.put("deductibleMode", param.get("deductibleMode"));
		return body;
	}

	/**
	 * A null date becomes an empty string instead of null; otherwise it is formatted with a new
	 * yyyy-MM-dd formatter on each call.
	 */
	private static String dealDateString(Date value) {
		if (value == null) {
			return "";
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		return format.format(value);
	}

	/**
	 * 获取票易通确认请求参数。
	 *
	 * @param setting 参数设置对象。
	 * @param requestId 校验返回的requestId。
	 * @return
	 */
	public static Map getCSConfirmPwyData(PwySettingInfo setting, String requestId) {
		Map body = new HashMap();
		// 发票抵扣类型传确认密码和requestId，否则传证书密码
		if (setting.isFpdkType()) {
			body.put("password", setting.getConfirmPassword());
			body.put("requestId", requestId);
		} else {
			body.put("caPass", setting.getCaPassword());
		}
		return body;
	}

	/**
	 * 获取票易通所属期请求参数。
	 *
	 * @param setting 参数设置对象。
	 * @return
	 */
	public static Map getCSPeriodPwyData(PwySettingInfo setting) {
		Map body = new HashMap();
		// Only the certificate password is sent; there is no requestId here whatever isFpdkType
		// returns.
		body.put("caPass", setting.getCaPassword());
		return body;
	}

	/**
	 * 获取票易通报表查询请求参数。
	 *
	 * @param setting 参数设置对象。
	 * @param requestId 校验返回的requestId。
	 * @return
	 */
	public static Map getCSRptQueryPwyData(PwySettingInfo setting, String requestId) {
		Map body = new HashMap();
		// 发票抵扣类型时附带requestId
		if (setting.isFpdkType()) {
			// Both branches send caPass; the invoice-deduction branch differs only by also sending
			// requestId, which is put even when the caller passes null.
			body.put("caPass", setting.getCaPassword());
			body.put("requestId", requestId);
		} else {
			body.put("caPass", setting.getCaPassword());
		}
		return body;
	}

	/**
	 * Builds the same body as getCSRptQueryPwyData: caPass always, plus requestId for
	 * invoice-deduction settings.
	 */
	public static Map getCSRptCreatePwyData(PwySettingInfo setting, String requestId) {
		Map body = new HashMap();
		// 发票抵扣类型时附带requestId
		if (setting.isFpdkType()) {
			body.put("caPass", setting.getCaPassword());
			body.put("requestId", requestId);
		} else {
			body.put("caPass", setting.getCaPassword());
		}
		return body;
	}

	/**
	 * Same body shape as the query and create builders: caPass always, requestId only when
	 * isFpdkType is true.
	 */
	public static Map getCSRptCancelPwyData(PwySettingInfo setting, String requestId) {
		Map body = new HashMap();
		// 发票抵扣类型时附带requestId
		if (setting.isFpdkType()) {
			body.put("caPass", setting.getCaPassword());
			body.put("requestId", requestId);
		} else {
			body.put("caPass", setting.getCaPassword());
		}
		return body;
	}
}
