/*
 * Extends the bill list handler with assign and view actions. Each public method only forwards its
 * request, response and context to a protected hook, and every hook is empty. A subclass supplies
 * each action by overriding the hook.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.CoreBillListUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractCheckAccountListUIHandler extends CoreBillListUIHandler{

    protected void _handleActionAssign(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionAssign(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionAssign(request, response, context);
    }

    /**
     * Empty like the others. The public method adds no checks, so null arguments and exceptions
     * from an overriding hook pass through unchanged.
     */
    protected void _handleActionViewCompany(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionViewCompany(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionViewCompany(request, response, context);
    }

    protected void _handleActionViewCheckAccount(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionViewCheckAccount(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionViewCheckAccount(request, response, context);
    }

}
