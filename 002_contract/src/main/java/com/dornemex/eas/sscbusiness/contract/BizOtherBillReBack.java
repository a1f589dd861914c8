/*
 * Disposer hook that hands a changed other-receivable bill, together with the action type's value,
 * to the contract performance facade. A missing action or a missing destination bill makes it
 * return without doing anything.
 */
package com.dornemex.eas.sscbusiness.contract;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.ap.IAPBillDisposer;
import com.dornemex.eas.fi.ar.OtherBillInfo;
import com.dornemex.eas.fi.arap.BillDisposerAction;

import org.apache.log4j.Logger;

public class BizOtherBillReBack implements IAPBillDisposer{
	private static Logger logger = Logger.getLogger("com.dornemex.eas.sscbusiness.contract.BizOtherBillReBack");
	
	public void dispose(Context ctx,BillDisposerAction billDisposerAction) throws BOSException, EASBizException {
		logger.error("BizOtherBillReBack dispose start!");
		if(null == billDisposerAction || null == billDisposerAction.getDestBill()){return;}	
		// The destination bill is cast to OtherBillInfo without a check, so this disposer expects
		// only other-receivable bills.
		OtherBillInfo otherInfo = ((OtherBillInfo) billDisposerAction.getDestBill());
		logger.error("otherInfo:"+ otherInfo.toString());
		ContractPerformanceFacadeFactory.getLocalInstance(ctx).reverseOtherAmt(otherInfo, billDisposerAction.getActionType().getValue());
		logger.error("BizOtherBillReBack dispose end!");
		return;
	}
}
