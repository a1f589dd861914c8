/*
 * Supplies a single CheckService built when the class loads; every call returns that same
 * instance.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.check;

/**<b>功能描述：</b> 提交/保存提交时的检查服务工厂类，用于获取检查服务。
*/
public class CheckServiceFactory 
{
	private static ICheckService checkService= new CheckService();

	public static ICheckService getCheckService() {
		return checkService;
	}
}
