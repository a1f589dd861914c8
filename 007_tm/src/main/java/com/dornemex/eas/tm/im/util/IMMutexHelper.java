/*
 * Serialises work on one object id through the BOS mutex service. requestMutex blocks until the id
 * is granted, and releaseMutex frees it, so callers pair the two calls. A null Context selects the
 * remote service instance; otherwise the local one bound to the context is used.
 */
package com.dornemex.eas.tm.im.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.base.netctrl.IMutexServiceControl;
import com.dornemex.eas.base.netctrl.MutexServiceControlFactory;
import com.dornemex.util.StringUtils;

import org.apache.log4j.Logger;

public class IMMutexHelper {
	private static Logger logger = Logger.getLogger(IMMutexHelper.class.getName());

	public static void requestMutex(Context ctx, String id) throws BOSException {
		// An empty id is skipped without locking, but releaseMutex has no such check.
		if (StringUtils.isEmpty(id)) {
			return;
		}
		logger.error("【IMMutex】----begin requestMutex-----");
		IMutexServiceControl mutexService = ctx == null ? MutexServiceControlFactory.getRemoteInstance()
				: MutexServiceControlFactory.getLocalInstance(ctx);

		boolean success = mutexService.requestObjIDForUpdate(id);
		// Retries every two seconds with no upper limit. An interrupt ends the wait as a
		// BOSException.
		while (!success) {
			try {
				logger.error("【IMMutex】 发生互斥，休眠2秒，锁定ID:" + id);
				Thread.sleep(2000L);
			} catch (InterruptedException e) {
				throw new BOSException(e);
			}
			success = mutexService.requestObjIDForUpdate(id);
		}
		logger.error("【IMMutex】----end requestMutex-----");
	}

	public static void releaseMutex(Context ctx, String id) throws BOSException {
		logger.error("【IMMutex】-----begin releaseMutex-----");
		IMutexServiceControl mutexService = ctx == null ? MutexServiceControlFactory.getRemoteInstance()
				: MutexServiceControlFactory.getLocalInstance(ctx);
		mutexService.releaseObjIDForUpdate(id);
		logger.error("【IMMutex】-----end releaseMutex-----");
	}
}
