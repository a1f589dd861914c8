/*
 * Adds assign, company-view and item-view actions to a bill list handler. Each public method
 * forwards its arguments unchanged to a protected underscore hook with an empty body. Nothing
 * happens for an action until a subclass overrides its hook.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.CoreBillListUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractCheckBaseListUIHandler extends CoreBillListUIHandler{

    protected void _handleActionAssign(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionAssign(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionAssign(request, response, context);
    }

    protected void _handleActionViewCompany(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionViewCompany(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionViewCompany(request, response, context);
    }

    /**
     * Empty default. A subclass opening item views overrides this hook, and the public method
     * keeps forwarding to it.
     */
    protected void _handleActionViewItem(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionViewItem(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionViewItem(request, response, context);
    }

}
