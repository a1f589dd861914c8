/*
 * Receives an invoice, or cancels its receipt, by handing it to a business object chosen at run
 * time. execute sends SAME to same and REVERSE to reverse. Each reads the invoice id and a BOS
 * type string from the parameters, creates the object for that type through BOSObjectFactory, then
 * calls receiveInv or cancelReceiveInv on it with the invoice key. Both return null, and other
 * action types get an empty ActionResult.
 */
package com.dornemex.eas.tm.im.app.incomeinvoice.action;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.common.invoicePool.ICheckInvoiceBase;
import com.dornemex.eas.tm.im.IncomeInvoiceActionTypeEnum;
import com.dornemex.eas.tm.im.param.ActionParam;
import com.dornemex.eas.tm.im.param.ActionResult;

/**
 * 收票管理动作实现（收取操作有一个子动作，同收票，收发票时，发票需要根据真实来源传入）
 */
public class ReceiveCheckInvoiceAction extends BaseAction {
	public ReceiveCheckInvoiceAction(Context ctx) {
		super(ctx);
	}

	/**
	 * 统一收票管理动作入口
	 */
	public ActionResult execute(
			IncomeInvoiceActionTypeEnum actionType, ActionParam params)
			throws EASBizException, BOSException {
		ActionResult result = new ActionResult();
		if (IncomeInvoiceActionTypeEnum.SAME.equals(actionType)) {
			result = same(params);
		} else if (IncomeInvoiceActionTypeEnum.REVERSE.equals(actionType)) {
			result = reverse(params);
		}
		return result;
	}

	/**
	 * 收取
	 */
	private ActionResult same(ActionParam params)
			throws EASBizException, BOSException {
		String invoiceId = params.getInvoiceId();
		// The data slot must hold the type as a String, and the created object must implement
		// ICheckInvoiceBase; otherwise the casts here and below throw ClassCastException.
		String bosType = (String)params.getData();
		BOSObjectType bosObjectType = BOSObjectType.create(bosType);
		ICheckInvoiceBase iCheckInvoice = (ICheckInvoiceBase)BOSObjectFactory.createBOSObject(this.ctx, bosObjectType);
		iCheckInvoice.receiveInv(new ObjectUuidPK(invoiceId), null);
		return null;
	}

	/**
	 * 取消收取
	 */
	private ActionResult reverse(ActionParam params)
			throws EASBizException, BOSException {
		String invoiceId = params.getInvoiceId();
		String bosType = (String)params.getData();
		BOSObjectType bosObjectType = BOSObjectType.create(bosType);
		ICheckInvoiceBase iCheckInvoice = (ICheckInvoiceBase)BOSObjectFactory.createBOSObject(this.ctx, bosObjectType);
		// Same lookup as in same; only the method called on the object differs.
		iCheckInvoice.cancelReceiveInv(new ObjectUuidPK(invoiceId), null);
		return null;
	}

}
