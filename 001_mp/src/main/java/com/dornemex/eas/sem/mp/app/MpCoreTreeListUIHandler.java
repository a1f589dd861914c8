/*
 * Server handler for a shared tree list UI; init is passed to the base handler, and the public
 * buildTreeFilter takes the request and context but adds no filter.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

/**
 * 管理平台公用树形列表
 */
public class MpCoreTreeListUIHandler extends AbstractMpCoreTreeListUIHandler {
	
	protected void _handleInit(RequestContext request, ResponseContext response,
			Context originalCtx) throws Exception {
		super._handleInit(request, response, originalCtx);
	}
	
	public void buildTreeFilter(RequestContext request,Context originalCtx) throws Exception{
	}
}
