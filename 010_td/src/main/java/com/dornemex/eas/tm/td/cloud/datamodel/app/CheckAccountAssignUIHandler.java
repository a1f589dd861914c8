/*
 * Server-side handler for the check-account assignment screen's batch requests; each method
 * receives the request, the response to fill and the server Context. Only initialization does work
 * here, by passing the call up to the generated abstract handler. Every action override has an
 * empty body, so those actions write nothing into the response from this class and do not reach
 * the superclass versions.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class CheckAccountAssignUIHandler extends AbstractCheckAccountAssignUIHandler
{
	/**
	 * Passes the call to the superclass unchanged, so whatever setup it does on the request and
	 * response is kept; dropping the super call would drop that setup.
	 */
	@Override
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
		super._handleInit(request, response, context);
	}

    /**
     * This and each action override below, from assignment through the select and deselect
     * variants for OU and CA, replace the inherited method with an empty body; logic added to any
     * of them runs without the superclass version unless a super call is added.
     */
    @Override
    protected void _handleActionAssign(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    @Override
    protected void _handleActionAssigned(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    @Override
    protected void _handleActionNotAssigned(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    @Override
    protected void _handleActionAllSelect(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    @Override
    protected void _handleActionAllDisselect(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    @Override
    protected void _handleActionSelectAllOU(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    @Override
    protected void _handleActionDisselectAllOU(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    @Override
    protected void _handleActionAssignToLowerCU(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    @Override
    protected void _handleActionAssignToCompany(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    @Override
    protected void _handleActionDisplayAll(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    @Override
    protected void _handleActionSelectAllCA(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    @Override
    protected void _handleActionDisSelectAllCA(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

}
