/*
 * Tree-list screen handler for RefGroup that defers init to its parent and overrides the import,
 * enable and disable actions with empty bodies.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class RefGroupTreeListUIHandler extends AbstractRefGroupTreeListUIHandler
{
    public RefGroupTreeListUIHandler() throws Exception
    {
        super();
    }

    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        super._handleInit(request, response, context);
    }

	/**
	 * With an empty body, each of these three actions does nothing at this layer, whatever the
	 * parent's version would do.
	 */
	@Override
	protected void _handleActionImport(RequestContext request,
			ResponseContext response, Context context) throws Exception {
		
	}

	@Override
	protected void _handleActionEnable(RequestContext request,
			ResponseContext response, Context context) throws Exception {
		
	}

	@Override
	protected void _handleActionDisable(RequestContext request,
			ResponseContext response, Context context) throws Exception {
		
	}

}
