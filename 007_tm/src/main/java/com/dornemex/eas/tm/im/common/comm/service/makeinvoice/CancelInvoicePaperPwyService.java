/*
 * Cancels a paper invoice through the PaperPwyService flow. The request body is built by the
 * helper from the current invoice, the request is tagged with operation type "6", and reply code
 * "6011" counts as success. On success, handleSuccess writes the cancellation back to that invoice
 * by its id. It answers true to isNeedReverse, which the base class consults for this operation.
 */
package com.dornemex.eas.tm.im.common.comm.service.makeinvoice;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.util.BizInterfaceFactory;

import java.util.Map;

/**
 * 描述:取消发票
 */
public class CancelInvoicePaperPwyService extends PaperPwyService {

    public CancelInvoicePaperPwyService(Context ctx, PwyInvokeParam invokeParam) {
        super(ctx, invokeParam);
    }
    
    public CancelInvoicePaperPwyService(Context ctx, TaxTransLogInfo pwyLog) {
        super(ctx, pwyLog);
    }

    @Override
    public Map getPwySjd() {
        return this.getPwyHelper().getCancelInvoiceSjd(this.getInvoice());
    }

    @Override
    public String getPwyCzlx() {
        return "6";
    }

    @Override
    public String getSuccessCode() {
        return "6011";
    }

    /* (non-Javadoc)
     * 取消发票成功后回写相应状态
     * @see com.dornemex.eas.tm.im.common.comm.service.makeinvoice.PaperPwyService#handleSuccess()
     */
    @Override
    protected void handleSuccess() throws EASBizException, BOSException {
        // The invoice id is turned into a UUID primary key string, so getInvoice must return an
        // invoice with a non-null id by the time a success is handled.
        BizInterfaceFactory.getMakeInvoice(getCtx()).afterCancelInvoice(new ObjectUuidPK(this.getInvoice().getId().toString()));
    }

    @Override
    protected boolean isNeedReverse() {
        return true;
    }

}
