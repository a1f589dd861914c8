/*
 * Forwards the export screen's choose-file-path action to a hook, passing the request, response
 * and server context unchanged.
 */
package com.dornemex.eas.tm.td.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;
import com.dornemex.eas.framework.app.CoreUIHandler;

/**
 * Generated web handler base of TaxDraftExportUI: each handleXxx passes its arguments to the _handleXxx hook,
 * which does nothing until a subclass overrides it.
 */
public abstract class AbstractTaxDraftExportUIHandler extends CoreUIHandler
{
    public void handleActionChooseFilePath(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionChooseFilePath(request, response, context);
    }

    /**
     * Empty by default, so the action has no effect until a subclass overrides this hook.
     */
    protected void _handleActionChooseFilePath(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
}
