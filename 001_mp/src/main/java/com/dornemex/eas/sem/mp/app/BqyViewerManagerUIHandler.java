/*
 * Batch-request handler in which only init does anything, by delegating to the inherited
 * implementation. The add-viewer, delete-viewer, refresh and list-all overrides all have empty
 * bodies, so those requests return without writing anything to the response.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class BqyViewerManagerUIHandler extends AbstractBqyViewerManagerUIHandler {
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
		super._handleInit(request, response, context);
	}

	/**
	 * Each action below receives the same request, response and context as init but ignores all
	 * three.
	 */
	protected void _handleActionAddViewer(RequestContext request, ResponseContext response, Context context) throws Exception {
	}

	protected void _handleActionDelViewer(RequestContext request, ResponseContext response, Context context) throws Exception {
	}

	protected void _handleActionRefresh(RequestContext request, ResponseContext response, Context context) throws Exception {
	}

	protected void _handleActionListAll(RequestContext request, ResponseContext response, Context context) throws Exception {
	}
}
