package com.dornemex.eas.update.client;

import com.dornemex.eas.update.UpdateCommandListener;
import com.dornemex.eas.update.client.engine.IEngine;

/**
 * 定义所有的执行单元
 * 
 * 执行单元为所有的客户端与服务器进行交互定义。
 */
public interface IRequestor
{
	/**
	 * 获取执行单元的名字
	 * 
	 * @return
	 */
	public abstract String getRequestorName();

	/**
	 * 设置执行单元对应的执行引擎
	 * 
	 * @param engine
	 */
	public abstract void setEngine(IEngine engine);

	/**
	 * 增加事件监听器
	 * 
	 * @param listenerClass
	 */
	public abstract void addUpdaterListener(UpdateCommandListener listenerClass);
}
