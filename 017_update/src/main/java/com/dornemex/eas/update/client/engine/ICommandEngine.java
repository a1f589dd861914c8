package com.dornemex.eas.update.client.engine;

import com.dornemex.eas.update.RequestorResult;
import com.dornemex.eas.update.client.ICommandRequestor;

import java.util.List;
import java.util.Map;

/**
 * Command传输引擎接口，包含与服务器之间命令与数据的传输
 * 
 */
public interface ICommandEngine extends IEngine {
	/**
	 * 创建命令请求
	 * 
	 * @return
	 */
	public ICommandRequestor createCommandRequestor(String commandName, Map params);

	/**
	 * 执行命令
	 * 
	 * @return 返回执行结果
	 */
	public RequestorResult executeRequestor(ICommandRequestor command);

	/**
	 * 批量执行命令请求
	 * 
	 * @return 返回批量执行结果列表
	 */
	public List executeRequestorList(List requestorList);

	/**
	 * 内部方法使用
	 * @return
	 */
	public Map executeInternalRequestor(ICommandRequestor command) throws Exception;
}
