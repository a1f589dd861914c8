/*
 * Handles one queued job by its type. Only the log type is acted on: the job's data is saved as a
 * log record, and any other type does nothing.
 */
package com.dornemex.eas.tm.td.directdeclare.comm.log;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.directdeclare.ITePwyLog;
import com.dornemex.eas.tm.td.directdeclare.TePwyLogFactory;
import com.dornemex.eas.tm.td.directdeclare.TePwyLogInfo;

public class AysncExecuteProcessor {

	public void execute(AsyncExecuteParams executeParams)
			throws BOSException, EASBizException {
		Context ctx = executeParams.getCtx();
		Object data = executeParams.getData();
		if (AsyncExecuteType.logType.equals(executeParams.getType())) {
			// With no context the remote log service is used; otherwise the local one is used.
			ITePwyLog iTePwyLog = ctx == null ? TePwyLogFactory.getRemoteInstance() : TePwyLogFactory.getLocalInstance(ctx);
			iTePwyLog.save((TePwyLogInfo) data);
		}
	}

}
