/*
 * Sends a voucher save to the platform with operation code "fpzs005", shared with the voucher
 * delete service. The two differ only in the helper that builds the body, and the rest of the flow
 * is inherited from PoolSyncPwyService.
 */
package com.dornemex.eas.tm.im.common.comm.service.poolsync;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.util.PoolSyncPwyHelper;

public class ExpenseVoucherSaveService extends PoolSyncPwyService{
    public ExpenseVoucherSaveService(Context ctx, PwyInvokeParam invokeParam) {
        super(ctx, invokeParam);
    }

    public ExpenseVoucherSaveService(Context ctx, TaxTransLogInfo pwyLog) throws BOSException {
        super(ctx, pwyLog);
    }

    /**
     * Sets the token hook to true, matching the voucher delete service.
     */
    protected boolean isNeedToken() {
        return true;
    }

    protected Object getPwyData() throws EASBizException, BOSException {
        // The body is built from the raw params map alone.
        return PoolSyncPwyHelper.getSaveVoucherMap(this.getInvokeParam().getParams());
    }

    public String getPwyCzlx() {
        return "fpzs005";
    }
}
