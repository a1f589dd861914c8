/*
 * Holds one CheckAccountService, created when the class loads, and hands that same shared instance
 * to every caller.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.check;

/**<b>功能描述：</b> 提交时的检查服务工厂类，用于获取检查服务。
*/
public class CheckAccountServiceFactory 
{
	private static ICheckAccountService checkService= new CheckAccountService();

	public static ICheckAccountService getCheckService() {
		return checkService;
	}
}
