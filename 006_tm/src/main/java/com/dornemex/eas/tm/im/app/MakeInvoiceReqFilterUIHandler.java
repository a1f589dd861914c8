/*
 * Passes filter UI setup straight to AbstractMakeInvoiceReqFilterUIHandler: the constructor and
 * _handleInit only call the superclass, adding no behavior of their own.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class MakeInvoiceReqFilterUIHandler extends AbstractMakeInvoiceReqFilterUIHandler
{


	public MakeInvoiceReqFilterUIHandler()
    {
        super();
    }

	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        super._handleInit(request, response, context);        
    }
}
