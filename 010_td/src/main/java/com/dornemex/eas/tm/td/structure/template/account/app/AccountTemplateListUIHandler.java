/*
 * Concrete account-template list handler; its only override is init, which passes the request
 * straight to the inherited list handling.
 */
package com.dornemex.eas.tm.td.structure.template.account.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class AccountTemplateListUIHandler extends AbstractAccountTemplateListUIHandler
{
    public AccountTemplateListUIHandler()
    {
        super();
    }
    /**
     * Delegates with the same request, response and context and adds no steps, so init behaves
     * exactly as the inherited handler's does.
     */
    @Override
    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws java.lang.Exception
    {
        super._handleInit(request,response,context);
    }
}
