/*
 * Renders template text with a data object; implementations may throw any exception.
 */
package com.dornemex.eas.tm.im.common.comm.msg.template;

public interface TemplateResolver {
	
	/**
	 * 解析模板
	 * @param data
	 * @return
	 */
	public abstract Object resolveTemplate(String context,Object data) throws Exception;
	
}
