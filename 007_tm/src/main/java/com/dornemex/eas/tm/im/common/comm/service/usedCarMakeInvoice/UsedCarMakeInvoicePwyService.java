/*
 * Issues a used-car invoice for a single bill with operation type "U43" (head "43") and a default
 * retry count of three, and sends the company's trimmed tax number as tid. On success,
 * resolveSuccess copies the reply's "sjd" invoice number and code into the transfer log and the
 * "device_info" fields into the invoke action map. handleSuccess then passes these values to
 * afterMakeInvoice for the bill.
 */
package com.dornemex.eas.tm.im.common.comm.service.usedCarMakeInvoice;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.UsedCarMakeInvoiceInfo;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.util.BizInterfaceFactory;
import com.dornemex.eas.tm.im.common.comm.service.util.UsedCarPwyHelper;
import com.dornemex.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 
 * 功能：二手车开票Service。<p>
 *
 */
public class UsedCarMakeInvoicePwyService extends UsedCarDiskPwyService{
	private static Logger logger =
		Logger.getLogger("com.dornemex.eas.tm.im.common.comm.service.usedCarMakeInvoice.UsedCarMakeInvoicePwyService");

	public UsedCarMakeInvoicePwyService(Context ctx,
			PwyInvokeParam invokeParam) {
		super(ctx, invokeParam);
	}
	
	public UsedCarMakeInvoicePwyService(Context ctx,
			TaxTransLogInfo pwyLog) {
		super(ctx, pwyLog);
	}


	/**
	 * 获取开票请求数据。
	 */
	protected Map getPwyData() throws EASBizException, BOSException  {
		getInvoice();
		Map jsonMap = getPwyHead();
		jsonMap.put("sfrz", getPwySfrz());
		Map pwySjd = getPwySjd();
		jsonMap.put("sjd", pwySjd);
		return jsonMap;
	}

	/**
	 * 获取请求的sjd数据。
	 */
	public Map getPwySjd() throws EASBizException, BOSException  {
		// The bill is null when zero or several records match, and it is passed to the helper as
		// it is.
		UsedCarMakeInvoiceInfo invoice = getInvoice();
		return UsedCarPwyHelper.getMakeInvoiceSjd(getCtx(),invoice);
	} 

	public String getPwyCzlx() {
		return "U43";
	}
	
	protected int getDefaultRetryTimes(){
		return 3;
	}
	
	 
	
	public String getTid() {
		// The company is set only by getPwySetting, and only for company-type org units; without
		// it the tid is "". A non-empty tax number is trimmed, while a null one is returned as
		// null.
		if(getInvokeParam().getCompany()!=null)
		{
			String taxNo = getInvokeParam().getCompany().getTaxNumber();
			if (!StringUtils.isEmpty(taxNo)) {
				taxNo = taxNo.trim();
			}
			return taxNo;
		}
		return "";
	}

	protected void resolveSuccess(){
		JSONObject resultJson =null;
	    try {
	    	// The received message is parsed as a JSON object; a reply that cannot be parsed ends
	    	// in the catch, which records the unknown code with the parse error's message.
	    	resultJson = new JSONObject(getInvokeParam().getRevMsg());
	    	JSONObject invoiceJson = getJSONObject(resultJson,"sjd");
	    	if(invoiceJson !=null)
	    	{
	    		// "fphm" goes to the log's invoiceNum and "fpdm" to its invoiceCode, and each is
	    		// null when it is absent, empty or the text "null".
	    		getInvokeParam().getPwyLog().setInvoiceNum(getStringValue(invoiceJson,"fphm"));
	    		getInvokeParam().getPwyLog().setInvoiceCode(getStringValue(invoiceJson,"fpdm"));
	    	}
	    	JSONObject deviceInfo = getJSONObject(resultJson,"device_info");
	    	if(deviceInfo!=null)
	    	{
	    		// The device fields are kept in the shared invoke action map so that handleSuccess
	    		// can read them later.
	    		Map invokeActionMap = getInvokeParam().getInvokeActionMap();
	    		invokeActionMap.put("taxbureau_code", getStringValue(deviceInfo,"taxbureau_code"));
	    		invokeActionMap.put("taxbureau_name", getStringValue(deviceInfo,"taxbureau_name"));
	    		invokeActionMap.put("card_no", getStringValue(deviceInfo,"card_no"));
	    		invokeActionMap.put("subid", getStringValue(deviceInfo,"subid"));
	    	}
	    } catch (Exception e) { 
	    	logger.error(e.getMessage(),e);
		    setReturn(getUnKownCode(), e.getMessage());
	    }
	}
	
	
	protected void handleSuccess() throws EASBizException ,BOSException{
		Map param  = new HashMap();
		// Key "invoiceNo" takes the log's invoiceNum (the reply's fphm) and "invoiceNum" takes its
		// invoiceCode (the reply's fpdm); any value that resolveSuccess did not fill is null.
		param.put("invoiceNo", getInvokeParam().getPwyLog().getInvoiceNum());
		param.put("invoiceNum", getInvokeParam().getPwyLog().getInvoiceCode());
		param.put("taxbureau_code", getInvokeParam().getInvokeActionMap().get("taxbureau_code"));
		param.put("taxbureau_name", getInvokeParam().getInvokeActionMap().get("taxbureau_name"));
		param.put("card_no", getInvokeParam().getInvokeActionMap().get("card_no"));
		param.put("subid", getInvokeParam().getInvokeActionMap().get("subid"));
		// This looks up the single bill again, so it depends on the bill IDs still matching
		// exactly one record.
		BizInterfaceFactory.getUsedCarMakeInvoice(getCtx()).afterMakeInvoice(getInvoice().getId().toString(),param);
	}
	
	public String getSuccessCode(){
		return "0";
	}
	

	/**
	 * 是否需要冲正。
	 * @return
	 */
	protected boolean isNeedReverse(){
		return true;
	}
}
