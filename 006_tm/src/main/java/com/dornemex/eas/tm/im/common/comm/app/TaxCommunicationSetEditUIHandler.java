/*
 * Server-side handler for the tax communication settings edit screen; its constructor and
 * _handleInit add nothing beyond calling the abstract parent's versions.
 */
package com.dornemex.eas.tm.im.common.comm.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class TaxCommunicationSetEditUIHandler extends AbstractTaxCommunicationSetEditUIHandler
{
    public TaxCommunicationSetEditUIHandler() {
        super();
    }

    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
        super._handleInit(request, response, context);
    }
}
