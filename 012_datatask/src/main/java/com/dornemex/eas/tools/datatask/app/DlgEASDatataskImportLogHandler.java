/*
 * Server-side handler for an import log dialog that adds no behaviour beyond passing
 * initialisation to its abstract base.
 */
package com.dornemex.eas.tools.datatask.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class DlgEASDatataskImportLogHandler extends AbstractDlgEASDatataskImportLogHandler
{

	@Override
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception 
	{
		super._handleInit(request, response, context);
	}
}
