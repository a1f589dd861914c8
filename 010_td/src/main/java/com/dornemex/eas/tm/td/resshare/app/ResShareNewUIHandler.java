/*
 * Concrete edit handler that only re-exposes the parent's initialisation.
 */
package com.dornemex.eas.tm.td.resshare.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class ResShareNewUIHandler extends AbstractResShareNewUIHandler
{
    public ResShareNewUIHandler()
    {
        super();
    }

    /**
     * Calls the parent so its setup still runs; dropping this call would skip that setup.
     */
    protected void _handleInit(RequestContext request, ResponseContext response,Context ctx) throws Exception
    {
        super._handleInit(request, response,ctx);
    }

}
