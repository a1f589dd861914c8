/*
 * Concrete request handler for the specific-information edit page; all behavior is inherited, and
 * the init override only calls the parent.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class SpecificInformationEditUIHandler extends AbstractSpecificInformationEditUIHandler
{
    public SpecificInformationEditUIHandler()
    {
        super();
    }
               
    /**
     * Any added initialization steps must keep the super call, otherwise the parent's init no
     * longer runs.
     */
    protected void _handleInit(RequestContext jsContext, ResponseContext jsResult, Context ctx) throws Exception {
		super._handleInit(jsContext, jsResult, ctx);
	}

}
