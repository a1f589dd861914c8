/*
 * Wraps the platform mutex service to guard tax log work with a single lock keyed by a fixed
 * object ID. requestMutex tries to take that lock for the current caller and returns whether it
 * succeeded. releaseMutex frees the same key that requestMutex takes.
 */
package com.dornemex.eas.tm.im.common.comm.log;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.base.netctrl.IMutexServiceControl;
import com.dornemex.eas.base.netctrl.MutexServiceControlFactory;

import org.apache.log4j.Logger;

public class LogHelper {

    private static Logger logger = Logger.getLogger(LogHelper.class.getName());

    /**
     * 申请RequestMutex
     * 争抢分布式锁
     *
     * @param ctx  上下文实例对象
     * @return 是否抢到锁
     * @throws BOSException 平台异常
     */
    public static boolean requestMutex(Context ctx) throws BOSException {
        logger.info("dumplog-----begin requestMutex-----");
        // The object ID passed below is the same for every caller, so all callers compete for one
        // lock. The caller's string form is passed along with it.
        IMutexServiceControl service = MutexServiceControlFactory.getLocalInstance(ctx);
        // 申请RequestMutex
        return service.requestObjIDForUpdate("TaxTransLog123", ctx.getCaller().toString());
    }

    /**
     * 释放RequestMutex
     * 释放分布式锁
     *
     * @param ctx  上下文实例对象
     * @throws BOSException 平台异常
     */
    public static void releaseMutex(Context ctx) throws BOSException {
        logger.info("dumplog-----begin releaseMutex-----");
        // 释放RequestMutex
        IMutexServiceControl service = MutexServiceControlFactory.getLocalInstance(ctx);
        // Releases by object ID alone, without the caller, using the same key as requestMutex.
        service.releaseObjIDForUpdate("TaxTransLog123");
        logger.info("dumplog-----end releaseMutex-----");
    }
}
