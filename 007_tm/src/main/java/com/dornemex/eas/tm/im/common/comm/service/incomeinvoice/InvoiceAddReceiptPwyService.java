/*
 * Posts receipt data under operation type "1002", using the whole params map as the request body.
 * On success, it writes the "batchNo" entry from those params into the log's invoice-number field,
 * so the log can be matched to the batch.
 */
package com.dornemex.eas.tm.im.common.comm.service.incomeinvoice;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.pool.PoolWebPwyService;
import com.dornemex.eas.tm.im.common.logger.IMLoggerFactory;
import com.dornemex.eas.tm.im.common.logger.IMTraceLogger;

import java.util.List;
import java.util.Map;

/**
 * 添加回单数据服务，继承自PoolWebPwyService
 * 
 */
public class InvoiceAddReceiptPwyService extends PoolWebPwyService {
	
    private static IMTraceLogger logger = IMLoggerFactory.getTraceLogger("InvoiceAddReceiptPwyService");

    private InvoiceAddReceiptPwyService nextService = null;

    /**
     * 构造函数
     * @param ctx
     * @param invokeParam
     */
    public InvoiceAddReceiptPwyService(Context ctx,PwyInvokeParam invokeParam) {
		super(ctx,invokeParam);
	}

    /**
     * 构造函数
     * @param ctx
     * @param pwyLog
     */
    public InvoiceAddReceiptPwyService(Context ctx,TaxTransLogInfo pwyLog) {
		super(ctx,pwyLog);
	}

    /**
     * 获取操作类型
     */
    public String getPwyCzlx() {
        return "1002";
    }

    protected boolean isNeedReverse() {
        return true;
    }

    /**
     * 获取values
     */
    public List getValues() throws EASBizException, BOSException {
        return null;
    }

    protected Map getPwyData() throws EASBizException, BOSException {
        Map retFuction = null;
        Map map = getInvokeParam().getParams();
        // The params map itself is returned, not a copy, so any change to the request body also
        // changes the params.
        retFuction = map;
        return retFuction;
    }

    protected void handleSuccess() throws EASBizException, BOSException {
		// A missing "batchNo" leaves the invoice number null, and a value that is not a String
		// fails the cast.
		getInvokeParam().getPwyLog().setInvoiceNumber( (String)getPwyData().get("batchNo"));
    }

}
