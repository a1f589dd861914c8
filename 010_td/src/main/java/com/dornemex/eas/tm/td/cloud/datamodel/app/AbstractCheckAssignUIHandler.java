/*
 * Offers assignment and selection actions on a CoreUIHandler subclass, with the same method names
 * and delegation as AbstractCheckAccountAssignUIHandler. The two classes share no type beyond
 * CoreUIHandler, so an override written for one has no effect on the other. Each public
 * handleAction method passes its request, response and context to an underscore-prefixed protected
 * hook. Every hook has an empty body and nothing is stored between calls.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.CoreUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

/**
 * A concrete subclass can override any subset of hooks, since none is abstract; the rest stay
 * no-ops.
 */
public abstract class AbstractCheckAssignUIHandler extends CoreUIHandler{

    /**
     * Empty default hook. Its public counterpart only calls it, so this is where assignment
     * behaviour belongs.
     */
    protected void _handleActionAssign(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    /**
     * Declares Exception, so whatever an overriding hook throws propagates to the caller without
     * wrapping.
     */
    public void handleActionAssign(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionAssign(request, response, context);
    }

    /**
     * Independent of the Assign hook. Overriding Assign does not change what Assigned or
     * NotAssigned do.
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

    protected void _handleActionSelectAllOU(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionSelectAllOU(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionSelectAllOU(request, response, context);
    }

    /**
     * Spelled with a lower-case s, unlike DisSelectAllCA. An override with different casing
     * creates a new method and leaves this hook empty.
     */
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
     * Like every hook in this class, it returns without reading or writing the request or
     * response.
     */
    protected void _handleActionDisSelectAllCA(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionDisSelectAllCA(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionDisSelectAllCA(request, response, context);
    }

}
