/*
 * Batch UI handler whose initialisation is left to the superclass and whose OK and Cancel actions
 * do nothing.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class InputRedNumUIHandler extends AbstractInputRedNumUIHandler
{
    /**
     * 输出类构造器
     */
    public InputRedNumUIHandler()
    {
        super();
    }
    
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception{
		super._handleInit(request, response, context);
	}
	
	/**
	 * Both action handlers have empty bodies, so confirming or cancelling has no server-side
	 * effect here.
	 */
	protected void _handleActionOK(RequestContext request, ResponseContext response, Context context) throws Exception{
	}
	
	protected void _handleActionCancel(RequestContext request, ResponseContext response, Context context) throws Exception{
	}

}
