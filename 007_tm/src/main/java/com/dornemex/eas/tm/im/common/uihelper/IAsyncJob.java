package com.dornemex.eas.tm.im.common.uihelper;

import com.dornemex.eas.framework.client.CoreUI;

/**
 * 异步加载任务
 */
public interface IAsyncJob {
	/**
	 * 获取所属UI
	 */
	CoreUI getOwner();
	
	/**
	 * 获取任务进度
	 */	
	int getProgress();
	
	/**
	 * 执行任务进行计算或处理
	 */	
	Object execute();
}
