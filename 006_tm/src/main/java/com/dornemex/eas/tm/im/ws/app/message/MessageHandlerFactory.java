/*
 * Looks up the handler for a message type through the shared MessageConfiguration and turns a
 * missing handler into a ServiceException carrying the type, so callers never receive null.
 */
package com.dornemex.eas.tm.im.ws.app.message;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.ServiceException;

public class MessageHandlerFactory  {

	public static IMessageHandler getMessageHandler(String type) throws EASBizException, BOSException {
		IMessageHandler handler = null ;
		MessageConfiguration configuration = MessageConfiguration.getInstance();
		handler = configuration.getHandler(type);
		if (handler == null) {
			throw new ServiceException(ServiceException.EPX_TYPE_NOTHANDLER, new Object[]{type});
		}
		return handler ;
	}
}
