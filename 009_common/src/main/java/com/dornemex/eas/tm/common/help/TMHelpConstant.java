package com.dornemex.eas.tm.common.help;

/**
 * @ClassName: TMHelpConstant
 * @Description: 帮助信息常量类
 */

public class TMHelpConstant {
	/**
	 * EAS产品版本
	 */
	public static final String EASVERSION = "8.8.0";
	
	/**
	 * EAS模块标示-开票申请
	 */
	public static final String MAKEINVOICEMODULE = "IMK";
	
	/**
	 * EAS模块标示-收票申请
	 */
	public static final String INCOMEINVOICEMODULE = "IMS";
}
