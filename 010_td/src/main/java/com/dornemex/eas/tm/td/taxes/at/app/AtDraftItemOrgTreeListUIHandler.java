/*
 * Concrete handler whose init passes its arguments unchanged up to DraftItemOrgTreeListUIHandler.
 */
package com.dornemex.eas.tm.td.taxes.at.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class AtDraftItemOrgTreeListUIHandler extends AbstractAtDraftItemOrgTreeListUIHandler
{
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception
	{
		// Nothing is added before or after the inherited init.
		super._handleInit(request, response, context);
	
	}
}
