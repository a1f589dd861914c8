/*
 * Sends a voucher delete to the platform with operation code "fpzs005", the same code the voucher
 * save service uses. The two services differ only in the helper that builds the body, and the rest
 * of the flow is inherited from PoolSyncPwyService.
 */
package com.dornemex.eas.tm.im.common.comm.service.poolsync;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.util.PoolSyncPwyHelper;

public class ExpenseVoucherDelService extends PoolSyncPwyService{

    public ExpenseVoucherDelService(Context ctx, PwyInvokeParam invokeParam) {
        super(ctx, invokeParam);
    }

    public ExpenseVoucherDelService(Context ctx, TaxTransLogInfo pwyLog) throws BOSException {
        super(ctx, pwyLog);
    }

    /**
     * Sets the token hook to true, as the voucher save service does; the invoice status services
     * keep the inherited setting.
     */
    protected boolean isNeedToken() {
        return true;
    }

    protected Object getPwyData() throws EASBizException, BOSException {
        // Only the raw params map is passed to the helper, not the whole invoke parameter object.
        return PoolSyncPwyHelper.getDelVoucherMap(this.getInvokeParam().getParams());
    }

    public String getPwyCzlx() {
        return "fpzs005";
    }
}
