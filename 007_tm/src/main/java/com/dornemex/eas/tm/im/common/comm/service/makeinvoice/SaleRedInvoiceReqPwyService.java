/*
 * Sends a seller red-invoice request of operation type "20" with success code "0000", using
 * request data the helper builds from the caller's params. resolveSuccess copies the invoice
 * number and code onto the call log. handleSuccess reads hzxxbm from the reply's sjd and passes a
 * map from the invoice id to that hzxxbm to afterSalerRed.
 */
package com.dornemex.eas.tm.im.common.comm.service.makeinvoice;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.util.BizInterfaceFactory;

import java.util.HashMap;
import java.util.Map;

public class SaleRedInvoiceReqPwyService extends PaperPwyService {

	public SaleRedInvoiceReqPwyService(Context ctx, PwyInvokeParam invokeParam) {
		super(ctx, invokeParam);
	}
	
	 public SaleRedInvoiceReqPwyService(Context ctx, TaxTransLogInfo pwyLog){
		 super(ctx,pwyLog);
	 }

	public Map getPwySjd() throws BOSException {
		return getPwyHelper().getSaleRedInvoiceReqSjd(getInvokeParam().getParams());
	}
	

	/**
	 * 盈网翼操作类型
	 */
	public String getPwyCzlx() {
		return "20";
	}

	/**
	 * 盈网翼返回的成功码
	 */
	public String getSuccessCode() {
		return "0000";
	}
	
	protected void resolveSuccess() {
		getInvokeParam().getPwyLog().setInvoiceNum(getInvoice().getInvoiceNo());
		getInvokeParam().getPwyLog().setInvoiceCode(getInvoice().getInvoiceNumber());
	}
	
	protected void handleSuccess() throws EASBizException, BOSException {
		//从返回报文的sjd中取hzxxbm
		String hzxxbm=null;
		// The reply must carry "sjd" as JSON text that contains "hzxxbm". A JSONException is
		// replaced by a BOSException with a fixed message, which drops the parse detail.
		try{
			JSONObject jsonData = new JSONObject(getInvokeParam().getRevMsg());
			String sjd = jsonData.get("sjd").toString();
			JSONObject sjdJson = new JSONObject(sjd);
			hzxxbm = sjdJson.get("hzxxbm").toString();
		}
		catch(JSONException e){
			throw new BOSException("JSON parse Error");
		}
		// This is a one-entry map keyed by the invoice id as a string.
		Map reBackMap = new HashMap();
		//回写发票申请，表示已传递给盈网翼
		reBackMap.put(getInvoice().getId().toString(), hzxxbm);
		BizInterfaceFactory.getMakeInvoice(getCtx()).afterSalerRed(reBackMap);
	}
	
	protected boolean isNeedReverse() {
		return true;
	}
}
