/*
 * List-screen handler for tax notices that keeps the inherited initialization. It overrides both
 * print actions with empty bodies, so requests for those actions do nothing on the server.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class TaxNoticeListUIHandler extends AbstractTaxNoticeListUIHandler {
    @Override
    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
        super._handleInit(request, response, context);
    }
    
    //屏蔽"预览"、"打印"按钮
    @Override
    protected void _handleActionTDPrint(RequestContext request, ResponseContext response, Context context) throws Exception {
    }
    @Override
    protected void _handleActionTDPrintPreview(RequestContext request, ResponseContext response, Context context) throws Exception {
    }
}
