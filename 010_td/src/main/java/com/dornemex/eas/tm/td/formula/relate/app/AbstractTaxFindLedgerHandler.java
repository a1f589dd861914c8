/*
 * Extends CoreUIObjectHandler with a single enter action whose work lives entirely in a subclass
 * override.
 */
package com.dornemex.eas.tm.td.formula.relate.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.CoreUIObjectHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

/**
 * Generated web handler base of TaxFindLedger: each handleXxx passes its arguments to the _handleXxx hook,
 * which does nothing until a subclass overrides it.
 */
public abstract class AbstractTaxFindLedgerHandler extends CoreUIObjectHandler
{
    public void handleActionEnter(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        // Exceptions from the hook pass straight out, since both methods declare throws Exception.
        _handleActionEnter(request, response, context);
    }

    /**
     * Left empty, so the response is not touched unless overridden.
     */
    protected void _handleActionEnter(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
}
