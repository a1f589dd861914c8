/*
 * Maps an IncomeInvoiceActionEnum value to a new action object bound to the given Context. Each
 * call builds a fresh instance, so no action state is carried from one call to the next. The
 * returned objects, such as AcceptInvoiceAction, expose execute(actionType, params), which uses
 * the action type to choose between performing the operation and reversing it.
 */
package com.dornemex.eas.tm.im.app.incomeinvoice;

import com.dornemex.bos.Context;
import com.dornemex.eas.tm.im.IncomeInvoiceActionEnum;
import com.dornemex.eas.tm.im.app.incomeinvoice.action.AcceptCheckInvoiceAction;
import com.dornemex.eas.tm.im.app.incomeinvoice.action.AcceptInvoiceAction;
import com.dornemex.eas.tm.im.app.incomeinvoice.action.CertificateInvoiceAction;
import com.dornemex.eas.tm.im.app.incomeinvoice.action.DelInvoiceAction;
import com.dornemex.eas.tm.im.app.incomeinvoice.action.ExchangeInvoiceAction;
import com.dornemex.eas.tm.im.app.incomeinvoice.action.ExportInvoiceAction;
import com.dornemex.eas.tm.im.app.incomeinvoice.action.IAction;
import com.dornemex.eas.tm.im.app.incomeinvoice.action.ReceiveCheckInvoiceAction;
import com.dornemex.eas.tm.im.app.incomeinvoice.action.ReceiveInvoiceAction;
import com.dornemex.eas.tm.im.app.incomeinvoice.action.ReturnInvoiceAction;
import com.dornemex.eas.tm.im.app.incomeinvoice.action.SetTaxPeriodAction;
import com.dornemex.eas.tm.im.app.incomeinvoice.action.VoucherInvoiceAction;

public class ActionFactory
{
	/**
	 * 返回发票行为接口
	 * 
	 * @param actionName
	 *            行为
	 * @return
	 */
	public static IAction getAction(Context ctx, IncomeInvoiceActionEnum actionName)
	{
		// Stays null when no branch below matches, so callers have to check for null before
		// calling execute.
		IAction action = null;
		// Each test calls equals on the enum constant rather than on the argument, so a null
		// actionName matches no branch and yields null instead of throwing NullPointerException.
		if (IncomeInvoiceActionEnum.ACCEPTINVOICE.equals(actionName))
		{
			action = new AcceptInvoiceAction(ctx);
		}
		else if (IncomeInvoiceActionEnum.RECEIVEINVOICE.equals(actionName))
		{
			action = new ReceiveInvoiceAction(ctx);
		}
		else if (IncomeInvoiceActionEnum.RETRUNINVOICE.equals(actionName))
		{
			action = new ReturnInvoiceAction(ctx);
		}
		else if (IncomeInvoiceActionEnum.DELINVOICE.equals(actionName))
		{
			action = new DelInvoiceAction(ctx);
		}
		else if (IncomeInvoiceActionEnum.EXCHANGEINVOICE.equals(actionName))
		{
			action = new ExchangeInvoiceAction(ctx);
		}
		else if (IncomeInvoiceActionEnum.CERTIFICATEINVOICE.equals(actionName))
		{
			action = new CertificateInvoiceAction(ctx);
		}
		else if (IncomeInvoiceActionEnum.SETTAXPERIOD.equals(actionName))
		{
			action = new SetTaxPeriodAction(ctx);
		}
		else if (IncomeInvoiceActionEnum.EXPORTINVOICE.equals(actionName))
		{
			action = new ExportInvoiceAction(ctx);
		}
		else if (IncomeInvoiceActionEnum.VOUCHERINVOICE.equals(actionName))
		{
			action = new VoucherInvoiceAction(ctx);
		}
		else if (IncomeInvoiceActionEnum.ACCEPTCHECKINVOICE.equals(actionName))
		{
			action = new AcceptCheckInvoiceAction(ctx);
		}
		else if (IncomeInvoiceActionEnum.RECEIVECHECKINVOICE.equals(actionName))
		{
			action = new ReceiveCheckInvoiceAction(ctx);
		}
		// Example: DELINVOICE returns a new DelInvoiceAction(ctx), while a value missing from this
		// chain returns null.
		return action;
	}
}
