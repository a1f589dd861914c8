/*
 * Handles callback messages by reading interfaceCode from the JSON payload and asking
 * IERPCallBackFactory for the matching callback service. It passes that service the whole payload
 * and returns the ResultInfo serialized with fastjson. Errors never escape: an EASBizException
 * becomes an error result carrying its own message, and any other Throwable becomes an error
 * result with a localized generic message.
 */
package com.dornemex.eas.tm.im.ws.app.handler;

import com.alibaba.fastjson.JSON;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.service.ICallBackService;
import com.dornemex.eas.tm.im.common.comm.service.ierp.callback.IERPCallBackFactory;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.ws.ResultInfo;
import com.dornemex.eas.tm.im.ws.app.message.IMessageHandler;
import com.dornemex.util.LowTimer;

import org.apache.log4j.Logger;

public class SIMCallBackMessageHandler implements IMessageHandler 
{
	private static Logger logger = Logger.getLogger(SIMCallBackMessageHandler.class);
	
	@Override
	public String process(Context ctx, String dataJSON) throws BOSException, EASBizException 
	{
		try 
		{
			logger.debug("dataJSON:" + dataJSON);
			// Times the service lookup and the callback for the debug log below.
			LowTimer timer = new LowTimer();
			JSONObject json = new JSONObject(dataJSON);		
			String interfaceCode = json.getString("interfaceCode");
			
			ICallBackService callBackService = IERPCallBackFactory.getSIMCallBackService(ctx, interfaceCode);
			ResultInfo resultInfo = callBackService.callback(dataJSON);
			
			logger.debug("【SIMCallBackMessageHandler.process】 take time：" + timer.msValue());
			return JSON.toJSONString(resultInfo);
		}
		catch(EASBizException e)
		{
			logger.error(e.getMessage(), e);
			return JSON.toJSONString(ResultInfo.buildError(e.getMessage()));			
		}
		catch(Throwable e)
		{
			logger.error(e.getMessage(), e);			
			return JSON.toJSONString(ResultInfo.buildError(IMUtils.getString("com.dornemex.eas.tm.im.common.comm.IMCommResource", "UNKOWN_ERROR", ctx.getLocale())));
		}		
	}
}
