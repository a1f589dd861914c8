/*
 * Handles the product import screen; its init override only delegates to the parent, so all
 * request handling follows the abstract base.
 */
package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class ProductImportUIHandler extends AbstractProductImportUIHandler
{
    @Override
    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception 
    {
    	super._handleInit(request, response, context);
    }
}
