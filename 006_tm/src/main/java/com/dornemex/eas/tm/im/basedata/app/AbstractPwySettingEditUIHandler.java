/*
 * Base edit handler with two actions, handleActionCAPwdShow and handleActionConfirmPwdShow, each
 * forwarding its arguments unchanged to a protected hook that is empty here.
 */
package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.EditUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractPwySettingEditUIHandler extends EditUIHandler
{
    public void handleActionCAPwdShow(RequestContext request, ResponseContext response, Context context) throws Exception {
        _handleActionCAPwdShow(request, response, context);
    }
    /**
     * Overriding this hook is the only way to give the first action an effect; the same holds for
     * the second hook below.
     */
    protected void _handleActionCAPwdShow(RequestContext request, ResponseContext response, Context context) throws Exception {
    }
    public void handleActionConfirmPwdShow(RequestContext request, ResponseContext response, Context context) throws Exception {
        _handleActionConfirmPwdShow(request, response, context);
    }
    protected void _handleActionConfirmPwdShow(RequestContext request, ResponseContext response, Context context) throws Exception {
    }
}
