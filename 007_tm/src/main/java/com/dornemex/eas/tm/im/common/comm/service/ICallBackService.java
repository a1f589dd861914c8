/*
 * Contract for handling a callback whose payload is a JSON string, returning a ResultInfo.
 */
package com.dornemex.eas.tm.im.common.comm.service;

import com.dornemex.eas.tm.im.ws.ResultInfo;

public interface ICallBackService {
	
	public ResultInfo callback(String jsonContent) throws Exception;

}
