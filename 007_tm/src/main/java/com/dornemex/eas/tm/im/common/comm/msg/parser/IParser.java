package com.dornemex.eas.tm.im.common.comm.msg.parser;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.json.JSONException;
import com.dornemex.eas.common.EASBizException;

import java.util.Map;

/**
 * 消息解释器
 * 
 */
public interface IParser
{
	/**
	 * 解释器方法
	 * @param ctx 上下文
	 * @param params 调用参数
	 * @return 解释后的结果
	 */
    public Object parse(Context ctx, Map params) throws BOSException, EASBizException, JSONException;
}
