/*
 * Data-preview handler whose only added behavior is an init hook that delegates straight to the
 * superclass, so all preview logic lives there.
 */
package com.dornemex.eas.tm.td.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class AccountFormulaDataPreviewUIHandler extends AbstractAccountFormulaDataPreviewUIHandler
{
    public AccountFormulaDataPreviewUIHandler()
    {
        // An explicit super() call with nothing after it, so construction is the same as the
        // superclass's.
        super();
    }

	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
		super._handleInit(request, response, context);
	}
}
