package com.dornemex.eas.tm.td.common.constant;

/**
 * 单据类型常量
 *
 */
public class TDBosTypeConstant {
	
	/**
	 * 减免规则单据类型
	 */
	public static final String TAXRELIEFRULES_BOSTYPE = "2C201E8D";
	
	/**
	 * 税目单据类型
	 */
	public static final String TAXITEMTYPE_BOSTYPE = "DB8AF7A6";
}
