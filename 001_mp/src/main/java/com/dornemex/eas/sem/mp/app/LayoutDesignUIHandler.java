/*
 * Server handler for the layout design UI: initialization is passed to the base handler, and the
 * action overrides for merge, cancel, confirm, and adding and deleting reports have empty bodies
 * and run no server logic of their own.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

/**
 * 报表定义维护UIHandler
 */
public class LayoutDesignUIHandler extends AbstractLayoutDesignUIHandler {
	/**
	 * 初始化处理
	 */
	protected void _handleInit(RequestContext request, ResponseContext response,
			Context originalCtx) throws Exception {
		// Calling super keeps whatever setup the base handler does on the request and response.
		super._handleInit(request, response, originalCtx);
	}
    @Override
    protected void _handleActionMerge(RequestContext request, ResponseContext response,
            Context originalCtx) throws Exception {
    }
    @Override
    protected void _handleActionCancel(RequestContext request, ResponseContext response,
            Context originalCtx) throws Exception {
    }
    @Override
    protected void _handleActionConfirm(RequestContext request, ResponseContext response,
            Context originalCtx) throws Exception {
    }
    @Override
    protected void _handleActionAddReport(RequestContext request,
            ResponseContext response, Context originalCtx) throws Exception {
    }
    @Override
    protected void _handleActionDelReport(RequestContext request,
            ResponseContext response, Context originalCtx) throws Exception {
    }
    
    
}
