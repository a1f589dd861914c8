/*
 * Runs the receivable write-back for audit and un-audit only when order support is on, through an
 * InvoiceReq2ArDisposer of dispose type 3 with the same action and ID.
 */
package com.dornemex.eas.tm.im.common.writeback.app.handler;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;

import org.apache.log4j.Logger;

public class InvoiceReq2ArDisposerAdapter {
    private static Logger logger =
            Logger.getLogger("com.dornemex.eas.tm.im.common.writeback.app.handler.InvoiceReq2ArDisposerAdapter");

    public void dispose(Context ctx, String action, String destId) throws EASBizException, BOSException {
        // Logs at error level on every call, before the order-support check.
        logger.error("执行应收单 审核、反审核反写适配器");

        if (!InvoiceReserveUtils.isOrderSupport(ctx)) {
            return;
        }

        InvoiceReq2ArDisposer arDisposer = new InvoiceReq2ArDisposer(3);

        arDisposer.dispose(ctx, action, destId);
    }
}
