/*
 * Object-level locking through the platform mutex service: requestMutex blocks until the service
 * grants the id, and releaseMutex hands it back. A null context selects the remote service
 * instance; otherwise the local instance for that context is used.
 */
package com.dornemex.eas.tm.common.utils;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.base.netctrl.IMutexServiceControl;
import com.dornemex.eas.base.netctrl.MutexServiceControlFactory;
import com.dornemex.util.StringUtils;

import org.apache.log4j.Logger;

public class TMMutexHelper {

	private static Logger logger =
        Logger.getLogger(TMMutexHelper.class.getName());
	
	public TMMutexHelper() {
		super();
	}
	
	public static void requestMutex(Context ctx, String id) throws BOSException{
		// An empty id skips locking entirely, so the caller goes on without holding anything.
		if (StringUtils.isEmpty(id)) {
			return;
		}
		logger.error("【TMMutex】----begin requestMutex-----");
        IMutexServiceControl mutexService = ctx == null ? MutexServiceControlFactory.getRemoteInstance() : MutexServiceControlFactory.getLocalInstance(ctx);

		boolean result= false;
        result = mutexService.requestObjIDForUpdate(id);
        
        // Polls every 2 seconds with no limit, so the call waits as long as another holder keeps
        // the id. Only an interrupt ends it early, and it surfaces as a BOSException.
        while(!result){
        	try {
        		logger.error("【TMMutex】 发生互斥，休眠2秒，锁定ID:" + id);
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				throw new BOSException(e);
			}
			
        	result = mutexService.requestObjIDForUpdate(id);
        }
		logger.error("【TMMutex】----end requestMutex-----");
	}


	public static void releaseMutex(Context ctx, String id) throws BOSException{
		logger.error("【TMMutex】-----begin releaseMutex-----");
        IMutexServiceControl mutexService = ctx == null ? MutexServiceControlFactory.getRemoteInstance() : MutexServiceControlFactory.getLocalInstance(ctx);
        // Unlike requestMutex, there is no empty-id check here; the id goes straight to the
        // service.
        mutexService.releaseObjIDForUpdate(id);
		logger.error("【TMMutex】-----end releaseMutex-----");
	}   
	

}
