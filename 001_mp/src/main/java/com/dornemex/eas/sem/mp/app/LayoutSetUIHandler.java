/*
 * Server handler for the layout set UI whose only logic is to pass initialization on to the base
 * handler.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

/**
 * 报表定义UIHandler
 */
public class LayoutSetUIHandler extends AbstractLayoutSetUIHandler {
	/**
	 * 初始化处理
	 */
	protected void _handleInit(RequestContext request, ResponseContext response,
			Context originalCtx) throws Exception {
		super._handleInit(request, response, originalCtx);
	}
}
