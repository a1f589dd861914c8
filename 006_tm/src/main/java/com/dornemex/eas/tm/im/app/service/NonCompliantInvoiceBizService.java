package com.dornemex.eas.tm.im.app.service;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.common.invoicePool.NonCompliantInvoiceFactory;
import com.dornemex.eas.tm.im.common.app.service.IMBizService;

import java.util.Map;

/**
 * Thin wrappers over the batch handlers. Their returned maps are merged into the caller's result,
 * and equal keys are overwritten.
 */
public class NonCompliantInvoiceBizService extends IMBizService {
    /**
     * 批量不合规开票进项员工处理
     * @param ctx
     * @param result
     * @param params
     * @throws EASBizException
     * @throws BOSException
     */
    public void nCHandler(Context ctx, Map result, Map params) throws EASBizException, BOSException {
        Map ret = NonCompliantInvoiceFactory.getLocalInstance(ctx).batchNCHandler(params);
        result.putAll(ret);
    }

    /**
     * 批量不合规开票进项员工撤销处理
     * @param ctx
     * @param result
     * @param params
     * @throws EASBizException
     * @throws BOSException
     */
    public void repealHandler(Context ctx, Map result, Map params) throws EASBizException, BOSException {
        Map ret = NonCompliantInvoiceFactory.getLocalInstance(ctx).batchRepealHandler(params);
        result.putAll(ret);
    }
}
