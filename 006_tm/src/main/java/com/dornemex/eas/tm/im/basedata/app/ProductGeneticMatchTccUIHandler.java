/*
 * Handles requests for a product genetic-match screen. Init delegates to the parent's setup. Save,
 * cancel, match, reset-data and save-continue are each overridden with an empty body and no super
 * call, so none of these actions reaches the parent's handling, and each returns without reading
 * the request or writing to the response.
 */
package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class ProductGeneticMatchTccUIHandler extends AbstractProductGeneticMatchTccUIHandler
{
    @Override
    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception 
    {
    	super._handleInit(request, response, context);
    }
    @Override
    protected void _handleActionSave(RequestContext request, ResponseContext response, Context context) throws Exception
    {

    }
    
    @Override
    protected void _handleActionCancel(RequestContext request, ResponseContext response, Context context) throws Exception
    {

    }
    
    @Override
    protected void _handleActionMatch(RequestContext request, ResponseContext response, Context context) throws Exception
    {

    }
    
    @Override
    protected void _handleActionResetData(RequestContext request, ResponseContext response, Context context) throws Exception
    {

    }
    
    @Override
    protected void _handleActionSaveContinue(RequestContext request, ResponseContext response, Context context) throws Exception
    {

    }
}
