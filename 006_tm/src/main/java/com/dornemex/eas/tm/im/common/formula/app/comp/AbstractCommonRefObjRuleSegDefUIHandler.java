package com.dornemex.eas.tm.im.common.formula.app.comp;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractCommonRefObjRuleSegDefUIHandler extends CommonRuleSegDefUIHandler
{
    public void handleActionLocate(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionLocate(request, response, context);
    }

    protected void _handleActionLocate(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

}
