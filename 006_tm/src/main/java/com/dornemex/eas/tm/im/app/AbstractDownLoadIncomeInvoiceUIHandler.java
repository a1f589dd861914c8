/*
 * Sends the DownLoad, DownLoadDetail and OK actions of a report-condition UI to protected hooks.
 * Each public method only forwards its request, response and context. The hooks have empty bodies,
 * so nothing happens unless a subclass supplies the work.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;
import com.dornemex.eas.framework.report.app.CommRptBaseConditionUIHandler;

public abstract class AbstractDownLoadIncomeInvoiceUIHandler extends CommRptBaseConditionUIHandler
{
    public void handleActionDownLoad(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionDownLoad(request, response, context);
    }

    protected void _handleActionDownLoad(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionDownLoadDetail(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionDownLoadDetail(request, response, context);
    }

    /**
     * Left empty, so the detail download action does nothing by default. A subclass overrides this
     * hook rather than the public handler, which then keeps its forwarding role.
     */
    protected void _handleActionDownLoadDetail(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionOK(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionOK(request, response, context);
    }

    protected void _handleActionOK(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

}
