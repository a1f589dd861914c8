/*
 * Edit-UI handler for draft items whose init step only delegates to the parent handler, adding
 * nothing of its own.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class DraftItemEditUIHandler extends AbstractDraftItemEditUIHandler
{
    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
    	super._handleInit(request, response, context);
    }
}
