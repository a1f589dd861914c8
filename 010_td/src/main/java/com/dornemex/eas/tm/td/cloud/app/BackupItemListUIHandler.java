/*
 * List handler whose init step only calls the inherited init, so list setup stays the same as in
 * the base.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class BackupItemListUIHandler extends AbstractBackupItemListUIHandler
{

	@Override
    protected void _handleInit(RequestContext request, ResponseContext response, Context ctx) throws Exception {
		
			super._handleInit(request, response, ctx);
		
    }

	
}
