package com.dornemex.eas.update.client.engine;

import com.dornemex.eas.update.RequestorResult;
import com.dornemex.eas.update.client.UpdateContext;

/**
 * 传输引擎接口
 * 
 */
public interface IEngine {
	/**
	 * 启动传输引擎
	 * 
	 * @return
	 */
	public RequestorResult start(String user, String password);

	/**
	 * 注销传输引擎
	 * 
	 * @return
	 */
	public RequestorResult shutDown();

	/**
	 * 取得上下文信息
	 * 
	 * @return update context
	 */
	public UpdateContext getContext();

}
