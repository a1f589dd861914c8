/*
 * Gives a UI handler an insert-operator action whose public method forwards its request, response
 * and context to a protected hook that is empty until a subclass overrides it.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.CoreUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractSumItemFormulaPickerUIHandler extends CoreUIHandler {
    public AbstractSumItemFormulaPickerUIHandler() {
        super();
    }

    public void handleInsertOperatorAction(RequestContext request, ResponseContext response, Context context)
            throws Exception {
        this._handleInsertOperatorAction(request, response, context);
    }

    /**
     * The hook is empty, so without an override the action does nothing.
     */
    protected void _handleInsertOperatorAction(RequestContext request, ResponseContext response, Context context)
            throws Exception {
    }

}
