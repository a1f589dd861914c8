/*
 * Dispatches invoice list actions to overridable steps. Each public handleAction method forwards
 * its request, response and context to the protected method of the same name with a leading
 * underscore, and rethrows any exception unchanged. Every underscore method here has an empty
 * body, so an action does nothing until a subclass overrides its step. The class adds no fields;
 * handlers share only what the inherited InvoiceTabListUIHandler holds.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractIncomeInvoiceListUIHandler extends InvoiceTabListUIHandler
{
      /**
       * Public entry for the DownLoadInvoice action; the catch rethrows the same exception object,
       * so callers see exactly what the step threw, checked or not.
       */
      public void handleActionDownLoadInvoice(RequestContext request, ResponseContext response,Context context)throws Exception {
	try {
		this._handleActionDownLoadInvoice(request, response,context);
	} catch (Exception e) {
		throw e;
	}
}

	/**
	 * Empty default: nothing is written to the response here, so this action has no effect unless
	 * a subclass supplies a body.
	 */
	protected void _handleActionDownLoadInvoice(RequestContext request, ResponseContext response,Context context)throws Exception {
}
      public void handleActionAcceptInv(RequestContext request, ResponseContext response,Context context)throws Exception {
	try {
		this._handleActionAcceptInv(request, response,context);
	} catch (Exception e) {
		throw e;
	}
}

	/**
	 * No-op default for AcceptInv; handleActionAcceptInv calls only this, so overriding it is
	 * enough to give the action behaviour.
	 */
	protected void _handleActionAcceptInv(RequestContext request, ResponseContext response,Context context)throws Exception {
}
      public void handleActionImportAcceptInv(RequestContext request, ResponseContext response,Context context)throws Exception {
	try {
		this._handleActionImportAcceptInv(request, response,context);
	} catch (Exception e) {
		throw e;
	}
}

	protected void _handleActionImportAcceptInv(RequestContext request, ResponseContext response,Context context)throws Exception {
}
      public void handleActionCancelAcceptInv(RequestContext request, ResponseContext response,Context context)throws Exception {
	try {
		this._handleActionCancelAcceptInv(request, response,context);
	} catch (Exception e) {
		throw e;
	}
}

	/**
	 * CancelAcceptInv has its own empty step, separate from AcceptInv, so each must be overridden
	 * on its own.
	 */
	protected void _handleActionCancelAcceptInv(RequestContext request, ResponseContext response,Context context)throws Exception {
}
      public void handleActionReceiveInv(RequestContext request, ResponseContext response,Context context)throws Exception {
	try {
		this._handleActionReceiveInv(request, response,context);
	} catch (Exception e) {
		throw e;
	}
}

	protected void _handleActionReceiveInv(RequestContext request, ResponseContext response,Context context)throws Exception {
}
      public void handleActionCancelReceiveInv(RequestContext request, ResponseContext response,Context context)throws Exception {
	try {
		this._handleActionCancelReceiveInv(request, response,context);
	} catch (Exception e) {
		throw e;
	}
}

	protected void _handleActionCancelReceiveInv(RequestContext request, ResponseContext response,Context context)throws Exception {
}
      public void handleActionImportReceiveInv(RequestContext request, ResponseContext response,Context context)throws Exception {
	try {
		this._handleActionImportReceiveInv(request, response,context);
	} catch (Exception e) {
		throw e;
	}
}

	/**
	 * Empty default for ImportReceiveInv; the request and context arrive exactly as the public
	 * method received them.
	 */
	protected void _handleActionImportReceiveInv(RequestContext request, ResponseContext response,Context context)throws Exception {
}
      public void handleActionBelongPeriod(RequestContext request, ResponseContext response,Context context)throws Exception {
	try {
		this._handleActionBelongPeriod(request, response,context);
	} catch (Exception e) {
		throw e;
	}
}

	/**
	 * No-op step for BelongPeriod; any exception an override throws propagates through
	 * handleActionBelongPeriod unchanged.
	 */
	protected void _handleActionBelongPeriod(RequestContext request, ResponseContext response,Context context)throws Exception {
}
      public void handleActionExchangeInv(RequestContext request, ResponseContext response,Context context)throws Exception {
	try {
		this._handleActionExchangeInv(request, response,context);
	} catch (Exception e) {
		throw e;
	}
}

	protected void _handleActionExchangeInv(RequestContext request, ResponseContext response,Context context)throws Exception {
}
      public void handleActionCancelExchangeInv(RequestContext request, ResponseContext response,Context context)throws Exception {
	try {
		this._handleActionCancelExchangeInv(request, response,context);
	} catch (Exception e) {
		throw e;
	}
}

	/**
	 * Empty default for CancelExchangeInv, kept separate from the ExchangeInv step.
	 */
	protected void _handleActionCancelExchangeInv(RequestContext request, ResponseContext response,Context context)throws Exception {
}
      public void handleActionReturnInv(RequestContext request, ResponseContext response,Context context)throws Exception {
	try {
		this._handleActionReturnInv(request, response,context);
	} catch (Exception e) {
		throw e;
	}
}

	protected void _handleActionReturnInv(RequestContext request, ResponseContext response,Context context)throws Exception {
}
      public void handleActionCancelReturnInv(RequestContext request, ResponseContext response,Context context)throws Exception {
	try {
		this._handleActionCancelReturnInv(request, response,context);
	} catch (Exception e) {
		throw e;
	}
}

	protected void _handleActionCancelReturnInv(RequestContext request, ResponseContext response,Context context)throws Exception {
}
      public void handleActionUseing(RequestContext request, ResponseContext response,Context context)throws Exception {
	try {
		this._handleActionUseing(request, response,context);
	} catch (Exception e) {
		throw e;
	}
}

	/**
	 * An override must use the name _handleActionUseing exactly as spelled here, or it will not
	 * replace this empty step.
	 */
	protected void _handleActionUseing(RequestContext request, ResponseContext response,Context context)throws Exception {
}
      public void handleActionViewInvoice(RequestContext request, ResponseContext response,Context context)throws Exception {
	try {
		this._handleActionViewInvoice(request, response,context);
	} catch (Exception e) {
		throw e;
	}
}

	protected void _handleActionViewInvoice(RequestContext request, ResponseContext response,Context context)throws Exception {
}
      public void handleActionDeduct(RequestContext request, ResponseContext response,Context context)throws Exception {
	try {
		this._handleActionDeduct(request, response,context);
	} catch (Exception e) {
		throw e;
	}
}

	/**
	 * No-op default for Deduct; the response stays as the caller passed it unless a subclass
	 * writes to it.
	 */
	protected void _handleActionDeduct(RequestContext request, ResponseContext response,Context context)throws Exception {
}
      public void handleActionSupplier(RequestContext request, ResponseContext response,Context context)throws Exception {
	try {
		this._handleActionSupplier(request, response,context);
	} catch (Exception e) {
		throw e;
	}
}

	protected void _handleActionSupplier(RequestContext request, ResponseContext response,Context context)throws Exception {
}
      public void handleActionPwyAccept(RequestContext request, ResponseContext response,Context context)throws Exception {
	try {
		this._handleActionPwyAccept(request, response,context);
	} catch (Exception e) {
		throw e;
	}
}

	/**
	 * Empty step for PwyAccept, paired with the separate PwyReceive step below.
	 */
	protected void _handleActionPwyAccept(RequestContext request, ResponseContext response,Context context)throws Exception {
}
      public void handleActionPwyReceive(RequestContext request, ResponseContext response,Context context)throws Exception {
	try {
		this._handleActionPwyReceive(request, response,context);
	} catch (Exception e) {
		throw e;
	}
}

	protected void _handleActionPwyReceive(RequestContext request, ResponseContext response,Context context)throws Exception {
}
      public void handleActionTaxTransfer(RequestContext request, ResponseContext response,Context context)throws Exception {
	try {
		this._handleActionTaxTransfer(request, response,context);
	} catch (Exception e) {
		throw e;
	}
}

	/**
	 * No-op default for TaxTransfer, reached only through handleActionTaxTransfer.
	 */
	protected void _handleActionTaxTransfer(RequestContext request, ResponseContext response,Context context)throws Exception {
}
      public void handleActionClaimInvoice(RequestContext request, ResponseContext response,Context context)throws Exception {
	try {
		this._handleActionClaimInvoice(request, response,context);
	} catch (Exception e) {
		throw e;
	}
}

	protected void _handleActionClaimInvoice(RequestContext request, ResponseContext response,Context context)throws Exception {
}
      public void handleActionGenApOtherBill(RequestContext request, ResponseContext response,Context context)throws Exception {
	try {
		this._handleActionGenApOtherBill(request, response,context);
	} catch (Exception e) {
		throw e;
	}
}

	/**
	 * Empty default for GenApOtherBill; the action has no effect until a subclass overrides it.
	 */
	protected void _handleActionGenApOtherBill(RequestContext request, ResponseContext response,Context context)throws Exception {
}
      public void handleActionSetProject(RequestContext request, ResponseContext response,Context context)throws Exception {
	try {
		this._handleActionSetProject(request, response,context);
	} catch (Exception e) {
		throw e;
	}
}

	protected void _handleActionSetProject(RequestContext request, ResponseContext response,Context context)throws Exception {
}
      public void handleActionPlayWithTax(RequestContext request, ResponseContext response,Context context)throws Exception {
	try {
		this._handleActionPlayWithTax(request, response,context);
	} catch (Exception e) {
		throw e;
	}
}

	/**
	 * Last of the empty steps, for PlayWithTax; like the rest it returns without touching the
	 * request or response.
	 */
	protected void _handleActionPlayWithTax(RequestContext request, ResponseContext response,Context context)throws Exception {
}
}
