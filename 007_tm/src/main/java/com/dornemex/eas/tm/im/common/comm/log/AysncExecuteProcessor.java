/*
 * Dispatches one queued item by its type string. For the log type it saves the item's data as a
 * TaxTransLogInfo through the tax transaction log service, and it ignores any other type.
 */
package com.dornemex.eas.tm.im.common.comm.log;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.ITaxTransLog;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogFactory;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;

/**
 * 异步执行处理者
 * 异步执行的入参最终会封装在AsyncExecuteParams中,在AysncExecuteProcessor中进行处理
 * 每个需要的执行的方法在确认参数中注明自己的类型type
 * 具体执行逻辑在对应的type的execute执行中编写
 */
public class AysncExecuteProcessor {

    /**
     * 执行器
     *
     * @param executeParams 参数实例对象
     * @throws BOSException     平台异常
     * @throws EASBizException  业务异常
     */
    public void execute(AsyncExecuteParams executeParams) throws BOSException, EASBizException {
        Context ctx = executeParams.getCtx();
        Object data = executeParams.getData();
        // 日志执行
        if (AsyncExecuteType.logType.equals(executeParams.getType())) {
            ITaxTransLog iTransLog;
            // Without a server context the remote service is used; with one, the local instance
            // bound to that context is used.
            if (ctx == null) {
                iTransLog = TaxTransLogFactory.getRemoteInstance();
            } else {
                iTransLog = TaxTransLogFactory.getLocalInstance(ctx);
            }

            // Data that is not a TaxTransLogInfo fails this cast with ClassCastException, which
            // reaches the worker loop's catch in AsyncExecuteThread.
            iTransLog.save((TaxTransLogInfo) data);
        }
    }
}
