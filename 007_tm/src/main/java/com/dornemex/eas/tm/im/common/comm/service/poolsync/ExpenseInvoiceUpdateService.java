/*
 * Sends an update of invoice status records to the platform with operation code "fpzs002". Its
 * body comes from PoolSyncPwyHelper's update map, built from the invoke parameters, and the call
 * flow is inherited from PoolSyncPwyService.
 */
package com.dornemex.eas.tm.im.common.comm.service.poolsync;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.util.PoolSyncPwyHelper;

/**
 * 用于发票状态同步接口，接口回写存在共用。
 */
public class ExpenseInvoiceUpdateService extends PoolSyncPwyService{
    public ExpenseInvoiceUpdateService(Context ctx, PwyInvokeParam invokeParam) {
        super(ctx, invokeParam);
    }

    public ExpenseInvoiceUpdateService(Context ctx, TaxTransLogInfo pwyLog) throws BOSException {
        super(ctx, pwyLog);
    }

    /**
     * Only the invoke parameters are passed; the context is not used to build the update map.
     */
    protected Object getPwyData() throws EASBizException, BOSException {
        return PoolSyncPwyHelper.getUpdateInvoiceStatusMap(this.getInvokeParam());
    }

    public String getPwyCzlx() {
        return "fpzs002";
    }
}
