/*
 * List-screen handler for tax lead time that overrides the init step only to call the inherited
 * one, so the list loads exactly as in the abstract handler.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class TaxLeadTimeListUIHandler extends AbstractTaxLeadTimeListUIHandler
{
	/**
     * 描述：界面数据加载
     * @param request 请求消息
     * @param response 回复消息
     * @param context 上下文对象
     */
    @Override
    protected void _handleInit(RequestContext request, ResponseContext response, Context context)
                                                                                                throws Exception {
    	// Any code placed before or after this call runs around the inherited loading of the list
    	// screen.
    	super._handleInit(request, response, context);
    }
}
