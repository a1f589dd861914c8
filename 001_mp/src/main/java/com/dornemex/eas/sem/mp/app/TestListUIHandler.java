/*
 * Batch UI handler whose init step only defers to the parent handler's init, with nothing added.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class TestListUIHandler extends AbstractTestListUIHandler
{
	protected void _handleInit(RequestContext requestContext,
	        ResponseContext responseContext, Context ctx) throws Exception
	 {
	 	super._handleInit(requestContext, responseContext, ctx);
	    
	 }
}
