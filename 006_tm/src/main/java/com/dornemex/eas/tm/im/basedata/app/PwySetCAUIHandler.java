/*
 * Handles requests for the PwySetCA screen: init delegates to the parent, while submit and cancel
 * have empty overrides with no super call, so those requests skip the parent and leave the
 * response untouched.
 */
package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class PwySetCAUIHandler extends AbstractPwySetCAUIHandler
{
    @Override
    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception 
    {
    	super._handleInit(request, response, context);
    }
    
    
    @Override
    protected void _handleActionSubmit(RequestContext request, ResponseContext response, Context context) throws Exception 
    {

    }
    
    @Override
    protected void _handleActionCancel(RequestContext request, ResponseContext response, Context context) throws Exception
    {

    }
}
