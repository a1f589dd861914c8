/*
 * Each of the six public handleAction methods passes its request, response and context unchanged
 * to a protected hook of the same name with a leading underscore. The hooks are empty, so a
 * subclass overrides only the actions it supports, and any other action returns without touching
 * the response. Exceptions thrown by a hook reach the caller unchanged.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.CoreBillListUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractMakeInvoceReqListUIHandler extends CoreBillListUIHandler {

	/**
	 * Only delegates; put the action's logic in the hook instead.
	 */
	public void handleActionInvoiceVat(RequestContext request, ResponseContext response, Context context) throws Exception
	{
		_handleActionInvoiceVat(request, response, context);
	}
	protected void _handleActionInvoiceVat(RequestContext request, ResponseContext response, Context context)throws Exception{}
	
	public void handleActionInvoiceGen(RequestContext request, ResponseContext response, Context context) throws Exception
	{
		_handleActionInvoiceGen(request, response, context);
	}
	protected void _handleActionInvoiceGen(RequestContext request, ResponseContext response, Context context)throws Exception{}
	
	public void handleActionInvoiceElectric(RequestContext request, ResponseContext response, Context context) throws Exception
	{
		_handleActionInvoiceElectric(request, response, context);
	}
	protected void _handleActionInvoiceElectric(RequestContext request, ResponseContext response, Context context)throws Exception{}
	
	/**
	 * The three Req actions have hooks separate from the three Invoice actions, so each of the six
	 * has to be overridden on its own.
	 */
	public void handleActionReqVat(RequestContext request, ResponseContext response, Context context) throws Exception
	{
		_handleActionReqVat(request, response, context);
	}
	protected void _handleActionReqVat(RequestContext request, ResponseContext response, Context context)throws Exception{}
	
	public void handleActionReqGen(RequestContext request, ResponseContext response, Context context) throws Exception
	{
		_handleActionReqGen(request, response, context);
	}
	protected void _handleActionReqGen(RequestContext request, ResponseContext response, Context context)throws Exception{}
		
	public void handleActionReqElectric(RequestContext request, ResponseContext response, Context context) throws Exception
	{
		_handleActionReqElectric(request, response, context);
	}
	protected void _handleActionReqElectric(RequestContext request, ResponseContext response, Context context)throws Exception{}
}
