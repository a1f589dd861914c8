/*
 * Single-method template export contract; implementations may throw any Exception.
 */
package com.dornemex.eas.tools.datatask.client;

public interface ITemplateExport
{
	/**
	 * 必须要返回生成的模板文件名字(绝对路径)
	 */
	String export() throws Exception;
}
