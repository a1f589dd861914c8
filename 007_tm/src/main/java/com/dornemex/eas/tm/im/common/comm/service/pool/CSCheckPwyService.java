/*
 * Sends a batch of invoices to the "/fpdk/dkgx/gxInvoices" interface and sorts them into succeeded
 * and failed ones from the reply. Invoices come from the "checkAbsList" call parameter. Each one
 * starts in successList and is indexed in invoiceMap under "code-number", or "-number" when the
 * code is empty. resolveResp and resolvePartSuccess read the reply's data.fail array and move each
 * listed invoice they can find from successList to failList. handleSuccess passes both lists, with
 * the call parameters, to the facade's checkReWrite and stores the merged result as the invoke
 * action map.
 */
package com.dornemex.eas.tm.im.common.comm.service.pool;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.json.JSONArray;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.bos.json.JSONUtils;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.common.invoicePool.CheckAbsInfo;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.model.ResqMsg;
import com.dornemex.eas.tm.im.common.comm.service.util.BizInterfaceFactory;
import com.dornemex.eas.tm.im.common.comm.service.util.PoolPwyHelper;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;

public class CSCheckPwyService extends CheckServicePwyService {

	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.common.comm.service.pool.CSCheckPwyService");

	public CSCheckPwyService(Context ctx, PwyInvokeParam invokeParam) {
		super(ctx, invokeParam);
	}

	public CSCheckPwyService(Context ctx, TaxTransLogInfo pwyLog) {
		super(ctx, pwyLog);
	}

	/**
	 * Builds the request body. The list is converted only while checkAbsList is still null, and
	 * the result is kept so later calls reuse it. Each raw entry is cast to Map and turned into a
	 * CheckAbsInfo through a JSON round trip.
	 */
	@Override
	public Map getBodyData() {
		Map params = this.getInvokeParam().getParams();
		if (checkAbsList == null) {
			checkAbsList = new ArrayList<CheckAbsInfo>();
			ArrayList<CheckAbsInfo> reCheckAbsList = (ArrayList<CheckAbsInfo>) params.get("checkAbsList");
			if (reCheckAbsList != null) {
				CheckAbsInfo checkInfo = null;
				for (Iterator<CheckAbsInfo> it = reCheckAbsList.iterator(); it.hasNext();) {
					try {
						checkInfo = (CheckAbsInfo) JSONUtils.convertJsonToObject(getCtx(),
								JSONUtils.convertObjectToJson(getCtx(), (Map) it.next()), CheckAbsInfo.class);
						checkAbsList.add(checkInfo);
					} catch (BOSException e) {
						// A failed conversion sets an unknown-code return and drops only that
						// entry; the loop goes on with the rest.
						this.setReturn(getUnKownCode(), "CheckAbsInfo JSON Parse ERROR!");
					}
				}
			}
		}
		// An fpdk-type setting selects a different body layout from the helper; both branches get
		// the same converted list and parameter map.
		if (this.getInvokeParam().getSetting().isFpdkType()) {
			String taxNo = (String) params.get("taxNo");
			params.put("taxNo", taxNo);
			return PoolPwyHelper.getFpdkCSCheckPwyData(checkAbsList, params);
		}
		return PoolPwyHelper.getCSCheckPwyData(checkAbsList, params);
	}

	/**
	 * Every invoice starts as a success, so only the entries in data.fail need handling. For
	 * example, an entry with an empty invoiceCode and invoiceNo "123" is looked up as "-123". A
	 * missing key or bad JSON jumps to the catch, which sets an unknown-code return; invoices
	 * already moved stay moved.
	 */
	@Override
	protected void resolvePartSuccess() {
		try {
			JSONObject retJson = null;
			retJson = new JSONObject(this.getInvokeParam().getRevMsg());

			// 处理失败发票，剩下就是成功的发票
			CheckAbsInfo invoice = null;
			JSONObject data = retJson.getJSONObject("data");
			JSONArray failedList = data.getJSONArray("fail");
			for (int i = 0; i < failedList.length(); i++) {
				JSONObject filedObj = failedList.getJSONObject(i);
				String invoice_code = filedObj.getString("invoiceCode");
				String invoice_num = filedObj.getString("invoiceNo");
				if (StringUtils.isEmpty(invoice_code)) {
					invoice = invoiceMap.get("-" + invoice_num);
				} else
					invoice = invoiceMap.get(invoice_code + "-" + invoice_num);
				// Failures that name an invoice not in invoiceMap are ignored.
				if (invoice != null) {
					failList.add(invoice);
					successList.remove(invoice);
				}
			}
		} catch (Exception e) {
			this.setReturn(getUnKownCode(), "CSCheckPwyService JSON Parse ERROR!");
		}
	}

	@Override
	public String getPartSuccessCode() {
		return "90001";
	}

	@Override
	protected boolean isNeedReverse() {
		return true;
	}

	/**
	 * No write-back happens when nothing succeeded. The call parameters are copied in after the
	 * lists, so a parameter named "orgId", "successList" or "failList" replaces those entries. The
	 * same parameters are then merged over the facade's result.
	 */
	@Override
	protected void handleSuccess() throws EASBizException, BOSException {
		if (successList.size() == 0)
			return;
		Map params = new HashMap();
		params.put("orgId", this.getInvokeParam().getOrgId());
		params.put("successList", successList);
		params.put("failList", failList);
		params.putAll(this.getInvokeParam().getParams());
		Map retMap = BizInterfaceFactory.getCheckServiceFacade(this.getCtx()).checkReWrite(params);
		retMap.putAll(params);
		this.getInvokeParam().setInvokeActionMap(retMap);
	}

	@Override
	public String getDefaultInterfacePath() {
		return "/fpdk/dkgx/gxInvoices";
	}

	/**
	 * The fpdk type takes priority over deductibleMode. Otherwise a deductibleMode of "4" or "-4"
	 * picks one code, and any other value, including null, picks the other. deductibleMode is read
	 * from the parameters in buildPwyParam.
	 */
	@Override
	public String getPwyCzlx() {
		if (getInvokeParam().getSetting().isFpdkType())
			return "KP0003";
		if ("-4".equals(deductibleMode)
				|| "4".equals(deductibleMode))
			return "PS1911";
		return "PS1902";
	}

	/**
	 * When both lists are empty, it rebuilds the invoice state from the parameters before the base
	 * class runs. Entries may be CheckAbsInfo objects or maps, which are converted through JSON;
	 * any other value becomes an empty CheckAbsInfo. Each entry goes into successList and into
	 * invoiceMap, keyed by "-number" when its code is empty.
	 */
	@Override
	public void invokeAfter() {
		if (successList.size() == 0 && failList.size() == 0) {
			Map params = this.getInvokeParam().getParams();
			if (params.containsKey("isUndo"))
				isUndo = ((Boolean) params.get("isUndo")).booleanValue();
			checkAbsList = (ArrayList<CheckAbsInfo>) params.get("checkAbsList");
			if (checkAbsList != null) {
				CheckAbsInfo checkInfo = null;
				Object value = null;
				for (Iterator<CheckAbsInfo> it = checkAbsList.iterator(); it.hasNext();) {
					try {
						value = it.next();
						if (value instanceof CheckAbsInfo) {
							checkInfo = (CheckAbsInfo) value;
						} else if (value instanceof Map) {
							checkInfo = (CheckAbsInfo) JSONUtils.convertJsonToObject(getCtx(),
									JSONUtils.convertObjectToJson(getCtx(), (Map) value), CheckAbsInfo.class);
						} else {
							checkInfo = new CheckAbsInfo();
						}
						successList.add(checkInfo);
						if (StringUtils.isEmpty(checkInfo.getInvoiceCode())) {
							invoiceMap.put("-" + checkInfo.getInvoiceNo(), checkInfo);
						} else {
							invoiceMap.put(checkInfo.getInvoiceCode() + "-" + checkInfo.getInvoiceNo(), checkInfo);
						}
					} catch (BOSException e) {
						this.setReturn(getUnKownCode(), "CheckAbsInfo JSON Parse ERROR!");
					}
				}
			}
		}
		super.invokeAfter();
	}

	/**
	 * The base handling runs first; this method then reads the raw reply. If data.fail exists,
	 * each listed invoice is moved to failList and gets a description line. If data is absent, its
	 * string form is "null", or it has no "fail" key, the whole batch is treated as failed. Parse
	 * errors are only logged.
	 */
	@Override
	protected void resolveResp(ResqMsg msg) {
		super.resolveResp(msg);
		/**
		 * 对回写失败的发票要做处理，返回的 data.fail 为失败发票列表
		 * （certiType、invoiceCode、invoiceNo，可带 description）
		 */
		String result = msg.getRevMsg();
		boolean isSpecial = false;
		if (!StringUtils.isEmpty(result)) {
			try {
				JSONObject retJson = new JSONObject(result);
				StringBuffer descriptionSB = new StringBuffer();
				if (retJson.has("data") && !"null".equals(retJson.getString("data"))) {
					JSONObject data = new JSONObject(retJson.getString("data"));
					if (data.has("fail")) {
						JSONArray fail = new JSONArray(data.getString("fail"));
						JSONObject failObject = null;
						CheckAbsInfo invoice = null;
						int j = fail.length();
						for (int i = 0; i < j; i++) {
							failObject = (JSONObject) fail.get(i);
							// Line formats: "code_number:description;" or "number:description;"
							// when a description is present, and "code_number;" or "number;"
							// otherwise, each ending in CRLF.
							if (failObject.has("description")) {
								if (StringUtils.isEmpty(failObject.getString("invoiceCode"))) {
									descriptionSB.append(failObject.getString("invoiceNo") + ":"
											+ failObject.getString("description") + ";\r\n");
								} else {
									descriptionSB.append(failObject.getString("invoiceCode") + "_"
											+ failObject.getString("invoiceNo") + ":"
											+ failObject.getString("description") + ";\r\n");
								}
							} else {
								if (StringUtils.isEmpty(failObject.getString("invoiceCode"))) {
									descriptionSB.append(failObject.getString("invoiceNo") + ";\r\n");
								} else {
									descriptionSB.append(failObject.getString("invoiceCode") + "_"
											+ failObject.getString("invoiceNo") + ";\r\n");
								}

							}

							String invoice_code = failObject.getString("invoiceCode");
							String invoice_num = failObject.getString("invoiceNo");
							if (StringUtils.isEmpty(invoice_code)) {
								invoice = invoiceMap.get("-" + invoice_num);
							} else
								invoice = invoiceMap.get(invoice_code + "-" + invoice_num);
							if (invoice != null) {
								// The contains check keeps failList at one entry per invoice if
								// the same invoice was already added.
								if (!failList.contains(invoice))
									failList.add(invoice);
								successList.remove(invoice);
							}
						}
						// The description is replaced only when at least one failure produced
						// text.
						if (descriptionSB.length() > 0) {
							msg.setDescription(descriptionSB.toString());
							getInvokeParam().setDescription(msg.getDescription());
						}
					} else
						isSpecial = true;
				} else
					isSpecial = true;

				// Example: three invoices pending and a reply with no data.fail. failList becomes
				// a new copy of those three, replacing any earlier entries, and successList is
				// emptied. The existing invoke description gets one resource message per invoice:
				// the number-only message when the code is empty, otherwise the message with code
				// and number.
				if (isSpecial) {
					failList = new ArrayList(successList);
					successList.clear();
					descriptionSB.append(this.getInvokeParam().getDescription() + "\r\n");
					for (int i = 0; i < failList.size(); i++) {
						CheckAbsInfo checkAbsInfo = failList.get(i);
						if (StringUtils.isEmpty(checkAbsInfo.getInvoiceCode())) {
							descriptionSB
									.append(IMUtils.getAllResource("com.dornemex.eas.tm.im.ps.PoolServiceResource", "Msg_InvoiceForFullElec",
											this.getCtx(), new Object[] { checkAbsInfo.getInvoiceNo() }) + "\r\n");
						} else {
							descriptionSB.append(IMUtils.getAllResource("com.dornemex.eas.tm.im.ps.PoolServiceResource", "Msg_Invoice",
									this.getCtx(), new Object[] { checkAbsInfo.getInvoiceCode(),
											checkAbsInfo.getInvoiceNo() }));
						}
					}
					getInvokeParam().setDescription(descriptionSB.toString());
				}
			} catch (Exception e) {
				logger.error("【resolveResp】" + e.getMessage(), e);
			}
		}
	}

	/**
	 * Only fpdk-type settings encrypt the request.
	 */
	@Override
	protected boolean isNeedEncrypt() {
		return getInvokeParam().getSetting().isFpdkType();
	}
}
