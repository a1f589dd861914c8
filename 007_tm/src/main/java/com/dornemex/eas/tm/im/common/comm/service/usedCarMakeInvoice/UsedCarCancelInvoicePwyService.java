/*
 * Cancels the invoice of a single used-car bill. The request data is built from the bill with
 * operation type "U6", which is sent as "6" in the head, and a reply code of "6011" counts as
 * success, after which the bill's state is updated through afterCancelInvoice.
 */
package com.dornemex.eas.tm.im.common.comm.service.usedCarMakeInvoice;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.util.BizInterfaceFactory;
import com.dornemex.eas.tm.im.common.comm.service.util.UsedCarPwyHelper;

import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 
 * 功能：二手车作废发票Service。<p>
 *
 */
public class UsedCarCancelInvoicePwyService extends UsedCarDiskPwyService{
	private static Logger logger =
		Logger.getLogger("com.dornemex.eas.tm.im.common.comm.service.usedCarMakeInvoice.UsedCarCancelInvoicePwyService");

	public UsedCarCancelInvoicePwyService(Context ctx,
			PwyInvokeParam invokeParam) {
		super(ctx, invokeParam);
	}
	
	public UsedCarCancelInvoicePwyService(Context ctx,
			TaxTransLogInfo pwyLog) {
		super(ctx, pwyLog);
	}

	/**
	 * 获取请求的sjd数据。
	 */
	public Map getPwySjd() throws EASBizException, BOSException  {
		 // getInvoice gives null unless exactly one bill matches the bill IDs, and that value is
		 // passed to the helper as it is.
		 return UsedCarPwyHelper.getCancelInvoiceSjd(getInvoice());
	} 

	public String getPwyCzlx() {
		return "U6";
	}
	
	public String getSuccessCode(){
		return "6011";
	}
	
	/**
     * 若为成功，则更新二手车开票单的单据状态
     */
	protected void handleSuccess() throws EASBizException ,BOSException{
		// This needs the single bill to be found again, and it passes no reply data, only a null
		// parameter map.
		BizInterfaceFactory.getUsedCarMakeInvoice(getCtx()).afterCancelInvoice(getInvoice().getId().toString(),null);
	}
	
	/**
	 * 是否需要冲正。
	 * @return
	 */
	protected boolean isNeedReverse(){
		return true;
	}
}
