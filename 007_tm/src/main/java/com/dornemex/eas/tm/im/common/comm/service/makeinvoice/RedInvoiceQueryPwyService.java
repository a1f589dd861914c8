/*
 * Runs a red-invoice query of operation type "18" with success code "0000", in two steps.
 * buildPwyParam first builds a separate msgType "9" call and stores it in the before-invoke map.
 * getPwySjd then reads device numbers and the tax id from that call's reply when it succeeded, and
 * falls back to the request params otherwise. On success the company and the reply text go to
 * downLoadRedInvoice, and the returned map is kept on the invoke param.
 */
package com.dornemex.eas.tm.im.common.comm.service.makeinvoice;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.IPwyService;
import com.dornemex.eas.tm.im.common.comm.service.util.BizInterfaceFactory;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RedInvoiceQueryPwyService extends PaperPwyService {

	public RedInvoiceQueryPwyService(Context ctx, PwyInvokeParam invokeParam) {
		super(ctx, invokeParam);

	}
	
	 public RedInvoiceQueryPwyService(Context ctx, TaxTransLogInfo pwyLog){
		super(ctx,pwyLog);
	 }

	public void buildPwyParam(boolean isWriteLog) throws BOSException, EASBizException {
		super.buildPwyParam(isWriteLog);
		// The prior call copies owner system, org, setting and client credentials from this call
		// and is marked as init. It is stored under its msg type "9", the key getPwySjd looks up,
		// so both literals must stay in step.
		PwyInvokeParam invokeParam = new PwyInvokeParam();
		invokeParam.setMsgType("9");
		invokeParam.setOwnerSystem(getInvokeParam().getOwnerSystem());
		invokeParam.setOrgId(getInvokeParam().getOrgId());
		invokeParam.setSetting(getInvokeParam().getSetting());
		invokeParam.setClientId(getInvokeParam().getClientId());
		invokeParam.setClientSecret(getInvokeParam().getClientSecret());
		invokeParam.setInit(true);
		IPwyService service = PwyServiceHelper.getPwyService(getCtx(),
				invokeParam);
		service.buildPwyParam();
		getInvokeParam().getBeforeInvokeParam().put(invokeParam.getMsgType(),
				invokeParam);
	}

	public Map getPwySjd() throws EASBizException, BOSException {
		Map params = getInvokeParam().getParams();

		String deviceNum = null;
		String invoiceDeviceNo = null;
		String qynsrsbh = null;
		PwyInvokeParam invokeParam = getInvokeParam()
				.getBeforeInvokeParam().get("9");
		if (invokeParam != null && invokeParam.isSuccess()) {
			try {
				// Any exception while parsing or reading becomes a BOSException with the same
				// message. "jsph" and "jspjh" are read only when present, but "sjd" and "qynsrsbh"
				// are read unconditionally.
				JSONObject jsonObj = new JSONObject(invokeParam.getRevMsg());
				String sjd = jsonObj.get("sjd").toString();
				JSONObject sjdJson = new JSONObject(sjd);
				if (sjdJson.has("jsph"))
					deviceNum = sjdJson.get("jsph").toString();
				if (sjdJson.has("jspjh"))
					invoiceDeviceNo = sjdJson.get("jspjh").toString();
				qynsrsbh = sjdJson.get("qynsrsbh").toString();
			} catch (Exception e) {

				throw new BOSException(e.getMessage());
			}
		}
		// Reply values win; each of the three falls back to the request param when null or empty.
		// Example: a reply without "jspjh" leaves invoiceDeviceNo null, so params' invoiceDeviceNo
		// is used, or "" if that key is also missing.
		if (StringUtils.isEmpty(deviceNum))
			deviceNum = getNotNullValue(params, "deviceNum");
		if (StringUtils.isEmpty(invoiceDeviceNo))
			invoiceDeviceNo = getNotNullValue(params, "invoiceDeviceNo");
		if (StringUtils.isEmpty(qynsrsbh))
			qynsrsbh = getNotNullValue(params, "qynsrsbh");
		String beginDate = getNotNullValue(params, "beginDate");
		String endDate = getNotNullValue(params, "endDate");
		String purchaserTaxNum = getNotNullValue(params, "purchaserTaxNum");
		String salesTaxNum = getNotNullValue(params, "salesTaxNum");
		String infoNum = getNotNullValue(params, "infoNum");

		Map sjdMap = new HashMap();
		sjdMap.put("kjf_jh", invoiceDeviceNo);
		// kjf_nsrsbh starts as salesTaxNum, the same value as xhf_nsrsbh, and is replaced below by
		// qynsrsbh when that is non-empty.
		sjdMap.put("kjf_nsrsbh", salesTaxNum);
		sjdMap.put("kjf_sbbh", deviceNum);
		sjdMap.put("qstkrq", beginDate);
		sjdMap.put("jstkrq", endDate);
		sjdMap.put("xhf_nsrsbh", salesTaxNum);
		sjdMap.put("ghf_nsrsbh", purchaserTaxNum);
		sjdMap.put("xxbbh", infoNum);
		sjdMap.put("xzfw", "2");
		sjdMap.put("yqzt", "N");
		if (!StringUtils.isEmpty(qynsrsbh))
			sjdMap.put("kjf_nsrsbh", qynsrsbh);
		sjdMap.put("pageno", "1");
		sjdMap.put("pagesize", "99999");
		return sjdMap;
	}

	/**
	 * Yields "" rather than null when the key is missing, maps to null, or has an empty
	 * toString(), so no value put into sjdMap is null.
	 */
	protected String getNotNullValue(Map data, String key) {
		String value = "";
		if (data.get(key) != null) {
			String valueStr = data.get(key).toString();
			if (valueStr != null && valueStr.length() > 0) {
				value = valueStr;
			}
		}
		return value;
	}

	/**
	 * 盈网翼操作类型
	 */
	public String getPwyCzlx() {
		return "18";
	}

	/**
	 * 盈网翼返回的成功码
	 */
	public String getSuccessCode() {
		return "0000";
	}
	
	protected void handleSuccess() throws EASBizException, BOSException {
		// Builds a two-element list with the company at index 0 and the raw reply text at index 1.
		// The map returned by downLoadRedInvoice is stored as the invoke action map.
		ArrayList redJson = new ArrayList();
		redJson.add(getInvokeParam().getCompany());
		redJson.add(getInvokeParam().getRevMsg());
		Map result = BizInterfaceFactory.getIMInvoiceFacade(getCtx())
				.downLoadRedInvoice(redJson);
		getInvokeParam().setInvokeActionMap(result);
	}
	
	protected boolean isNeedReverse() {
		return true;
	}
}
