/*
 * Routes the multi-task action request through a public entry to a protected hook that does
 * nothing by default.
 */
package com.dornemex.eas.tools.datatask.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.CoreUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractTestIEUIHandler extends CoreUIHandler {

    /**
     * The default does nothing; subclasses override this to handle the action.
     */
    protected void _handleActionMultiTask(final RequestContext request, final ResponseContext response, final Context context)
            throws Exception {
    }

    /**
     * The public entry only forwards its three arguments to the protected hook.
     */
    public void handleActionMultiTask(RequestContext request, ResponseContext response, Context context)
            throws Exception {
        _handleActionMultiTask(request, response, context);
    }
}
