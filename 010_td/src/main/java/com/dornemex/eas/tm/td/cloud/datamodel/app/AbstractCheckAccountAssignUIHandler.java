/*
 * Defines the entry points for assignment and selection actions on a handler built on
 * CoreUIHandler. Each public handleAction method passes its request, response and context
 * unchanged to a protected hook with the same name plus a leading underscore. Every hook here has
 * an empty body, so a public call does nothing until a subclass overrides the matching hook. Any
 * exception a hook throws reaches the caller unchanged. No state is kept between calls, so the
 * actions can run in any order.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.CoreUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

/**
 * Abstract only so that a subclass supplies the behaviour. No method here is abstract, so a
 * subclass may override just the hooks it needs.
 */
public abstract class AbstractCheckAccountAssignUIHandler extends CoreUIHandler{

    /**
     * Empty default. Override this hook rather than the public method, so the public signature and
     * its delegation stay the same for every caller.
     */
    protected void _handleActionAssign(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    /**
     * Adds no checks of its own, so null arguments pass straight through to the hook.
     */
    public void handleActionAssign(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionAssign(request, response, context);
    }

    /**
     * Separate from the Assign pair, so overriding one leaves the other doing nothing.
     */
    protected void _handleActionAssigned(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionAssigned(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionAssigned(request, response, context);
    }

    protected void _handleActionNotAssigned(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionNotAssigned(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionNotAssigned(request, response, context);
    }

    protected void _handleActionAllSelect(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionAllSelect(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionAllSelect(request, response, context);
    }

    protected void _handleActionAllDisselect(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionAllDisselect(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionAllDisselect(request, response, context);
    }

    /**
     * The hooks whose names end in OU, CU and CA follow the same empty-default rule as the rest.
     */
    protected void _handleActionSelectAllOU(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionSelectAllOU(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionSelectAllOU(request, response, context);
    }

    protected void _handleActionDisselectAllOU(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionDisselectAllOU(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionDisselectAllOU(request, response, context);
    }

    protected void _handleActionAssignToLowerCU(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionAssignToLowerCU(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionAssignToLowerCU(request, response, context);
    }

    protected void _handleActionAssignToCompany(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionAssignToCompany(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionAssignToCompany(request, response, context);
    }

    protected void _handleActionDisplayAll(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionDisplayAll(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionDisplayAll(request, response, context);
    }

    protected void _handleActionSelectAllCA(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionSelectAllCA(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionSelectAllCA(request, response, context);
    }

    /**
     * The capital S in DisSelectAllCA differs from DisselectAllOU. An override must match the
     * exact spelling; otherwise Java adds a new method and this hook stays empty.
     */
    protected void _handleActionDisSelectAllCA(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionDisSelectAllCA(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionDisSelectAllCA(request, response, context);
    }

}
