/*
 * Server-side handler for the account export screen's requests. Initialisation defers entirely to
 * the parent handler. The open-file, export and cancel action overrides have empty bodies, so
 * those requests return without doing anything here.
 */
package com.dornemex.eas.tools.datatask.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class AccountExportDataUIHandler extends AbstractAccountExportDataUIHandler {

    @Override
    protected void _handleInit(final RequestContext request, final ResponseContext response, final Context context)
            throws Exception {
        // Runs the parent's initialisation first, and nothing else is added after it.
        super._handleInit(request, response, context);

    }

    /**
     * Empty override: any parent behaviour for this action is replaced by doing nothing.
     */
    @Override
    protected void _handleActionOpenFile(final RequestContext request, final ResponseContext response, final Context context)
            throws Exception {

    }

    @Override
    protected void _handleActionExport(final RequestContext request, final ResponseContext response, final Context context)
            throws Exception {

    }

    @Override
    protected void _handleActionCancel(final RequestContext request, final ResponseContext response, final Context context)
            throws Exception {

    }
}
