/*
 * Receiving-bill disposer that forwards the destination receiving bill and the action type's value
 * to the contract performance facade. It follows the same pattern as the other-receivable
 * disposer.
 */
package com.dornemex.eas.sscbusiness.contract;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.cas.BillDisposerAction;
import com.dornemex.eas.fi.cas.IReceivingDisposer;
import com.dornemex.eas.fi.cas.ReceivingBillInfo;

import java.math.BigDecimal;
import java.util.Date;

import org.apache.log4j.Logger;

public class BizReceivingBillReBack implements IReceivingDisposer {
	private static Logger logger = Logger.getLogger("com.dornemex.eas.sscbusiness.contract.BizReceivingBillReBack");
	
	/**
	 * Required by the interface but computes no cash rebate; it returns null for any date, amount
	 * and text arguments.
	 */
	@Override
	public BigDecimal getCashRebate(Date date, BigDecimal amount, String text1,
			String text2) {
		return null;
	}

	@Override
	public void dispose(Context ctx,BillDisposerAction billDisposerAction) throws BOSException, EASBizException {
		logger.error("BizReceivingBillReBack dispose start!");
		// A null action or a null destination bill ends the call before the facade is reached.
		if(null == billDisposerAction || null == billDisposerAction.getDestBill()){return;}	
		ReceivingBillInfo receivingInfo = ((ReceivingBillInfo) billDisposerAction.getDestBill());
		logger.error("receivingInfo:"+ receivingInfo.toString());
		ContractPerformanceFacadeFactory.getLocalInstance(ctx).reverseReceivingAmt(receivingInfo, billDisposerAction.getActionType().getValue());
		logger.error("BizReceivingBillReBack dispose end!");
		return;
		
	}


}
