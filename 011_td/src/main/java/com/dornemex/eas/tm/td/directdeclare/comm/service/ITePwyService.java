/*
 * Contract for a service that sends one request and records its outcome in a log entry.
 */
package com.dornemex.eas.tm.td.directdeclare.comm.service;

import com.dornemex.eas.tm.td.directdeclare.TePwyLogInfo;

public interface ITePwyService {
	public void invoke() throws Exception;
	public void setPwyLog(TePwyLogInfo pwyLog);
	public void updatePwyLog(TePwyLogInfo logInfo) throws Exception;
}
