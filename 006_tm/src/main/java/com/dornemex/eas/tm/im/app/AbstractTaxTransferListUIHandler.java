/*
 * Hooks for the audit, unaudit and submit actions of a list screen. Each public handle method
 * passes request, response and context straight to a protected underscore method whose body is
 * empty here, so the action does nothing until a subclass overrides that protected method.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;
import com.dornemex.eas.framework.app.CoreBillListUIHandler;

public abstract class AbstractTaxTransferListUIHandler extends CoreBillListUIHandler
{
    public void handleactionAudit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleactionAudit(request, response, context);
    }

    /**
     * Left empty so audit is a no-op by default. A subclass overrides this method rather than the
     * public one, so the entry point the caller uses stays the same.
     */
    protected void _handleactionAudit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleactionUnAudit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleactionUnAudit(request, response, context);
    }

    protected void _handleactionUnAudit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleactionSubmit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleactionSubmit(request, response, context);
    }

    protected void _handleactionSubmit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

}
