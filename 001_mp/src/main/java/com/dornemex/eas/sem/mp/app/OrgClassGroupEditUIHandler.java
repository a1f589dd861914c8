/*
 * RefGroup edit-screen handler whose constructor and init hook only pass through to the abstract
 * parent, so all setup comes from that superclass.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class OrgClassGroupEditUIHandler extends AbstractOrgClassGroupEditUIHandler
{
    public OrgClassGroupEditUIHandler() throws Exception
    {
        super();
    }

    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        super._handleInit(request, response, context);
    }
}
