/*
 * Handler for the extended dialog that imports group CSFs; init only forwards to the inherited
 * handler, which therefore does all of the setup.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class ImportGroupCSFsExtendedDlgHandler extends AbstractImportGroupCSFsExtendedDlgHandler
{
    @Override
    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        super._handleInit(request, response, context);
    }
}
