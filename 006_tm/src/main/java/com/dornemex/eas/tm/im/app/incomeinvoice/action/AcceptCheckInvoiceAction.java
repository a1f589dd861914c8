/*
 * Accepts a check-pool invoice, or cancels its acceptance, for the business object type passed in
 * the parameters. execute sends SAME to same and REVERSE to reverse. Both paths build an
 * ICheckInvoiceBase for that type and load the invoice. They then choose a function permission
 * item from the type and check it against the invoice's company. Only after that check do they
 * call acceptInvoice or cancelAcceptInv with the invoice id.
 */
package com.dornemex.eas.tm.im.app.incomeinvoice.action;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.base.permission.PermissionFactory;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.common.invoicePool.CheckInvoiceBaseInfo;
import com.dornemex.eas.tm.common.invoicePool.ICheckInvoiceBase;
import com.dornemex.eas.tm.im.IncomeInvoiceActionTypeEnum;
import com.dornemex.eas.tm.im.param.ActionParam;
import com.dornemex.eas.tm.im.param.ActionResult;

public class AcceptCheckInvoiceAction extends BaseAction
{
	public AcceptCheckInvoiceAction(Context ctx)
	{
		super(ctx);
	}

	/**
	 * 业务逻辑执行
	 * 
	 * @param actionType
	 * @param params
	 * @return
	 * @throws BOSException
	 * @throws EASBizException
	 */
	@Override
	public ActionResult execute(IncomeInvoiceActionTypeEnum actionType, ActionParam params) throws EASBizException,
			BOSException
	{
		// Any actionType other than SAME or REVERSE, including null, returns this empty result,
		// while both handled paths return null.
		ActionResult result = new ActionResult();
		if (IncomeInvoiceActionTypeEnum.SAME.equals(actionType))
		{
			result = this.same(params);
		}
		else if (IncomeInvoiceActionTypeEnum.REVERSE.equals(actionType))
		{
			result = this.reverse(params);
		}
		return result;
	}

	/**
	 * 正操作，进行受理
	 * 
	 * @param params
	 * @return
	 */
	private ActionResult same(ActionParam params) throws EASBizException, BOSException
	{
		String invoiceId = params.getInvoiceId();
		// The params data field has to hold the BOS type string; a value of any other type fails
		// this cast with ClassCastException.
		String bosType = (String) params.getData();
		BOSObjectType bosObjectType = BOSObjectType.create(bosType);
		ICheckInvoiceBase iCheckInvoice = (ICheckInvoiceBase) BOSObjectFactory.createBOSObject(ctx, bosObjectType);
		// The invoice is loaded first because the permission check below needs the id of its
		// company.
		CheckInvoiceBaseInfo base = iCheckInvoice.getCheckInvoiceBaseInfo(new ObjectUuidPK(invoiceId));
		// 验票
		String permItem = "im_fullElecInvoice_accept";// 受理
		// Two specific BOS type codes get their own permission items; every other type keeps the
		// default item.
		if ("0329A272".equals(bosType))
		{
			permItem = "im_tollInvoice_accept";
		}
		else if ("8F9D8961".equals(bosType))
		{
			permItem = "im_vehiclePoolInvoice_accept";
		}
		// Throws when the caller lacks the item for that company, so acceptInvoice is never
		// reached without permission.
		PermissionFactory.getLocalInstance(ctx).checkFunctionPermission(ctx.getCaller(),
				new ObjectUuidPK(base.getCompany().getId()), permItem);
		iCheckInvoice.acceptInvoice(new ObjectUuidPK(invoiceId), null);
		return null;
	}

	/**
	 * 反操作，发票取消受理
	 * 
	 * @param params
	 * @return
	 */
	private ActionResult reverse(ActionParam params) throws EASBizException, BOSException
	{
		String invoiceId = params.getInvoiceId();
		String bosType = (String) params.getData();
		BOSObjectType bosObjectType = BOSObjectType.create(bosType);
		ICheckInvoiceBase iCheckInvoice = (ICheckInvoiceBase) BOSObjectFactory.createBOSObject(ctx, bosObjectType);
		CheckInvoiceBaseInfo base = iCheckInvoice.getCheckInvoiceBaseInfo(new ObjectUuidPK(invoiceId));
		// 验票
		String permItem = "im_fullElecInvoice_cancelAccept";// 取消受理
		// Same type-to-item mapping as in same, but using the cancel-acceptance items.
		if ("0329A272".equals(bosType))
		{
			permItem = "im_tollInvoice_cancelAccept";
		}
		else if ("8F9D8961".equals(bosType))
		{
			permItem = "im_vehiclePoolInvoice_cancelaccept";
		}
		PermissionFactory.getLocalInstance(ctx).checkFunctionPermission(ctx.getCaller(),
				new ObjectUuidPK(base.getCompany().getId()), permItem);
		iCheckInvoice.cancelAcceptInv(new ObjectUuidPK(invoiceId), null);
		return null;
	}
}
