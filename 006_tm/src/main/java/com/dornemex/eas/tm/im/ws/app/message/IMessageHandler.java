package com.dornemex.eas.tm.im.ws.app.message;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;

/**
 * Each lookup creates a new handler through its public no-argument constructor, so no state
 * carries over between messages.
 */
public interface IMessageHandler {

	/**
	 * 消息处理
	 * @param ctx
	 * @param dataJSON
	 * @return 返回处理后的json数据
	 * @throws BOSException
	 * @throws EASBizException
	 */
	public String process(Context ctx,String dataJSON) throws BOSException, EASBizException;
}
