/*
 * Adds confirm and cancel actions to a CoreUIHandler subclass. Both public methods only forward
 * their arguments to empty protected hooks with the same spelling, which a subclass overrides to
 * act.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.CoreUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractCheckItemFilterUIHandler extends CoreUIHandler{

    protected void _handleactionComfire(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleactionComfire(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleactionComfire(request, response, context);
    }

    /**
     * Independent of the confirm hook. With no override, cancelling does nothing and returns
     * normally.
     */
    protected void _handleactionCancle(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleactionCancle(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleactionCancle(request, response, context);
    }

}
