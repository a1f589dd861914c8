/*
 * Implements the log service by forwarding every update or end request to the tax transfer log
 * queue. Both entry points share addLog2Queue, which picks a local or a remote ITaxTransLog
 * depending on whether a server Context is available, and then queues the given record there.
 */
package com.dornemex.eas.tm.im.common.comm.service;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.ITaxTransLog;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogFactory;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;

import java.io.Serializable;

public class LogService implements ILogService,Serializable{

	public void updatePwyLog(Context ctx, TaxTransLogInfo logInfo) throws EASBizException,BOSException  {
		addLog2Queue(ctx, logInfo);
	}

	public void endPwyLog(Context ctx, TaxTransLogInfo logInfo) throws EASBizException, 
			BOSException {
		addLog2Queue(ctx, logInfo);
	}

	/**
	 * 添加到队列
	 * 
	 * @param ctx
	 * @param logInfo
	 * @throws BOSException
	 * @throws EASBizException
	 */
	public void addLog2Queue(Context ctx, TaxTransLogInfo logInfo)
			throws BOSException, EASBizException {
		ITaxTransLog iTaxTransLog = null;
		// A non-null Context selects the local instance; a null one falls back to the remote
		// instance.
		if (ctx != null)
			iTaxTransLog = TaxTransLogFactory.getLocalInstance(ctx);
		else
			iTaxTransLog = TaxTransLogFactory.getRemoteInstance();
		
		iTaxTransLog.addLog2Queue(logInfo);
	}


}
