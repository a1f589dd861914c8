/*
 * Resends an electronic invoice over the web invoice flow of MakeInvoiceWebPwyService under
 * operation type "SEND001". The request carries nothing but what the caller placed in the invoke
 * parameters, so every field the remote service needs must be there before invoking.
 */
package com.dornemex.eas.tm.im.common.comm.service.makeinvoice;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;

import java.util.Map;

/**
 * 描述:电子发票重发
 */
public class ElecTicketResendPwyService extends MakeInvoiceWebPwyService {

    public ElecTicketResendPwyService(Context ctx, PwyInvokeParam invokeParam) {
        super(ctx, invokeParam);
    }

    /* (non-Javadoc)
     * 直接使用调用参数作为报文数据
     * 
     * @see com.dornemex.eas.tm.im.common.comm.service.makeinvoice.WebPwyService#getPwyData()
     */
    @Override
    protected Map getPwyData() throws EASBizException, BOSException {
        return this.getInvokeParam().getParams();
    }
    
    @Override
	public String getPwyCzlx() {
		return "SEND001";
	}

}
