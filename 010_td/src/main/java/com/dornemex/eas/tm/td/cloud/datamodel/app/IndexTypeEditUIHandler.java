/*
 * Edit-screen init handler for index types whose single override passes everything straight to the
 * inherited _handleInit, adding no behaviour.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class IndexTypeEditUIHandler extends AbstractIndexTypeEditUIHandler {
    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
    	super._handleInit(request, response, context);	
    }
}
