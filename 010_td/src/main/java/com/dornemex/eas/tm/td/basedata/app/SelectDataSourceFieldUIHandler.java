/*
 * Server-side handler for a data-source field selection dialog. Initialization is left to the
 * parent class. The confirm and cancel actions are overridden with empty bodies, so both requests
 * finish on the server without doing anything.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class SelectDataSourceFieldUIHandler extends AbstractSelectDataSourceFieldUIHandler
{
    @Override
    protected void _handleInit(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
        super._handleInit(request, response, context);
    }

    /**
     * An empty override replaces the parent's handling of this action, if it has any.
     */
    @Override
    protected void _handleactionComfire(RequestContext request, ResponseContext response, Context context)
            throws Exception
    {

    }

    @Override
    protected void _handleactionCancel(RequestContext request, ResponseContext response, Context context)
            throws Exception
    {

    }
    
}
