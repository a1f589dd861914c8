/*
 * Prints the invoice of a single used-car bill with operation type "U4" (head "4") and a default
 * retry count of three. A reply code of "5011" counts as success, after which the bill's state is
 * updated through afterPrintInvoice with no extra parameters.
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
 * 功能：二手车打印发票Service。<p>
 *
 */
public class UsedCarPrintInvoicePwyService extends UsedCarDiskPwyService{
	private static Logger logger =
		Logger.getLogger("com.dornemex.eas.tm.im.common.comm.service.usedCarMakeInvoice.UsedCarPrintInvoicePwyService");

	public UsedCarPrintInvoicePwyService(Context ctx,
			PwyInvokeParam invokeParam) {
		super(ctx, invokeParam);
	}
	
	public UsedCarPrintInvoicePwyService(Context ctx,
			TaxTransLogInfo pwyLog) {
		super(ctx, pwyLog);
	}

	/**
	 * 获取发票数据。
	 */
	public Map getPwySjd() throws EASBizException, BOSException  {
		 // The helper receives the single matching bill, or null when zero or several bills match.
		 return UsedCarPwyHelper.getPrintInvoiceSjd(getInvoice());
	} 

	public String getPwyCzlx() {
		return "U4";
	}
	
	protected int getDefaultRetryTimes(){
		return 3;
	}
	
	public String getSuccessCode(){
		return "5011";
	}
	
	/**
     * 若为成功，则更新二手车开票单的单据状态
     */
	protected void handleSuccess() throws EASBizException ,BOSException{
		// Finding the bill again here requires that exactly one record still matches the bill IDs.
		BizInterfaceFactory.getUsedCarMakeInvoice(getCtx()).afterPrintInvoice(getInvoice().getId().toString(),null);
	}
	
	protected boolean isNeedReverse(){
		return true;
	}
	
}
