/*
 * Sends a selection request for a batch of incoming invoices to the "/easyconfirm" path, with
 * operation code "8003" and a default of three retries. The request body is built by
 * IncomeInvoicePwyHelper from the invoke values and settings. On a full or partial success reply,
 * the resolve methods fill the success and fail invoice lists. handleSuccess then passes the
 * successful invoices to the rewrite facade and adds the failed ones to the resulting action map.
 */
package com.dornemex.eas.tm.im.common.comm.service.incomeinvoice;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.json.JSONArray;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IncomeInvoiceInfo;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.util.BizInterfaceFactory;
import com.dornemex.eas.tm.im.common.comm.service.util.IncomeInvoicePwyHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 * 勾选 
 * */
public class InvoiceCheckPwyServcie extends IncomeInvoiceBatchPwyService {

	/**
	 * Only the getter and setter below use this field; no other code in this class reads it.
	 */
	private InvoiceCheckConfirmPwyService invoiceCheckConfirmPwyService = null; 
	
	public InvoiceCheckPwyServcie(Context ctx, PwyInvokeParam invokeParam) {
		super(ctx, invokeParam);
	}

	public InvoiceCheckPwyServcie(Context ctx, TaxTransLogInfo pwyLog) {
		super(ctx, pwyLog);
	}

	@Override
	public Map getPwyData() {
		return IncomeInvoicePwyHelper.getInvoiceCheckPwyData(getInvokeParam().getValues(), getInvokeParam().getSetting());
	}

	@Override
	protected int getDefaultRetryTimes() {
		return 3;
	}

	@Override
	protected void resolveSuccess() {
		try {
			List invoices = getValues();
			// The list is cleared before it is refilled, so resolving twice does not add the same
			// invoices twice.
			getSuccessInvoices().clear();
			getSuccessInvoices().addAll(invoices);
		} catch (Exception e) {
			// Any exception while reading the values is turned into the unknown return code, and
			// the success list may then be empty or half filled.
			setReturn(getUnKownCode(),"InvoiceCheckPwyServcie JSON Parse ERROR!");
		}
	}

	@Override
	protected void resolvePartSuccess() {
		JSONObject retJson = null;
		try {
			// Every value starts out as a success; entries named in failed_list are then moved to
			// the fail list.
			List invoices = getValues();
			getSuccessInvoices().clear();
			getSuccessInvoices().addAll(invoices);
			retJson = new JSONObject(getInvokeParam().getRevMsg());
			IncomeInvoiceInfo invoice = null;
			// The comparison is with the string "5004", the same code getPartSuccessCode returns,
			// so failed_list is read only for that errcode.
			if("5004".equals(retJson.get("errcode"))) {
				JSONArray failedList = retJson.getJSONArray("failed_list");
				for (int i = 0; i < failedList.length(); i++) {
					JSONObject filedObj = failedList.getJSONObject(i);
					String invoice_code = filedObj.getString("invoice_code");
					String invoice_num = filedObj.getString("invoice_num");
					// The key is number, dash, code: invoice_num "0012" and invoice_code "3100"
					// give "0012-3100". A failed entry with no match in the invoice map is
					// skipped.
					invoice = getInvoiceMap().get(invoice_num + "-" + invoice_code);
					if(invoice != null){
				  		getFailInvoices().add(invoice);
				  		getSuccessInvoices().remove(invoice);
					}
				}
			}
		} catch (Exception e) {
			// A missing failed_list or a bad field lands here, after the success list has already
			// been filled and possibly partly reduced.
			setReturn(getUnKownCode(), "JSON Parse ERROR!");
		}
	}

	@Override
	public String getPartSuccessCode() {
		return "5004";
	}

	@Override
	protected boolean isNeedReverse() {
		return true;
	}

	@Override
	protected void handleSuccess() throws EASBizException, BOSException {
		// With no successes, the facade is not called and the action map is left as it was.
		if(getSuccessInvoices().size() == 0 ){//如果成功数量为0 则不做回写
			return;
		}
		Map retValue = new HashMap();
		//把失败的发票加进去
		retValue.put("failInvoices", getFailInvoices());
		Map retMap = BizInterfaceFactory.getIncomeInvoiceReWriteFacade(getCtx()).checkConfirmReWrite(getSuccessInvoices(), getInvokeParam().getOrgId(), getInvokeParam().getParams());
		// retValue is merged last, so its "failInvoices" entry replaces any key of the same name
		// returned by the facade.
		retMap.putAll(retValue);
		getInvokeParam().setInvokeActionMap(retMap);
	}

	@Override
	public String getDefaultInterfacePath() {
		return "/easyconfirm";
	}

	public InvoiceCheckConfirmPwyService getInvoiceCheckConfirmPwyService() {
		return invoiceCheckConfirmPwyService;
	}

	public void setInvoiceCheckConfirmPwyService(InvoiceCheckConfirmPwyService invoiceCheckConfirmPwyService) {
		this.invoiceCheckConfirmPwyService = invoiceCheckConfirmPwyService;
	}

	@Override
	public String getPwyCzlx() {
		return "8003";
	}

}
