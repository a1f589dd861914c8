/*
 * Common parent for invoice result query services over the web flow. It declares the two things a
 * caller reads after invoking: the list of error descriptions and the map holding the downloaded
 * results.
 */
package com.dornemex.eas.tm.im.common.comm.service.makeinvoice;

import com.dornemex.bos.Context;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;

import java.util.List;
import java.util.Map;

/**
 * 描述:开票结果查询
 */
public abstract class MakeInvoiceBillQueryBaseService extends MakeInvoiceWebPwyService {

    public MakeInvoiceBillQueryBaseService(Context ctx, PwyInvokeParam invokeParam) {
        super(ctx, invokeParam);
    }
    
    public MakeInvoiceBillQueryBaseService(Context ctx, TaxTransLogInfo pwyLog) {
        super(ctx, pwyLog);
    }

    public abstract List getErrorList();
    
    public abstract Map getInvokeActionMap();
}
