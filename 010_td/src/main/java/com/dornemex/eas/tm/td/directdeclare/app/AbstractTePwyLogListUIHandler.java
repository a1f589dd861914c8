/*
 * List-form handler base for TePwy log entries with four actions: retry, confirm success, confirm
 * failure and mark complete. Each public handleAction method only forwards request, response and
 * context to its protected underscore twin, which is empty here. A subclass supplies the behaviour
 * by overriding the underscore method, and any exception it throws reaches the caller unchanged.
 */
package com.dornemex.eas.tm.td.directdeclare.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.ListUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

@SuppressWarnings("serial")
public abstract class AbstractTePwyLogListUIHandler extends ListUIHandler
{
	public AbstractTePwyLogListUIHandler(){
        super();
    }
    public void handleActionRetry(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
		this._handleActionRetry(request, response,context);
    }
    /**
     * Empty, so without an override the retry action does nothing and returns normally.
     */
    protected void _handleActionRetry(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }
    public void handleActionConfirmSuccess(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
		this._handleActionConfirmSuccess(request, response,context);
    }
    protected void _handleActionConfirmSuccess(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }
    public void handleActionConfirmFailure(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
		this._handleActionConfirmFailure(request, response,context);
    }
    protected void _handleActionConfirmFailure(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }
    public void handleActionMarkComplete(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
		this._handleActionMarkComplete(request, response,context);
    }
    protected void _handleActionMarkComplete(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }
}
