package com.dornemex.eas.tm.td.common.constant;

/**
 * 常用常量
 *
 */
public class TDConstant {
	
	// 字节数组用utf8编码用到的常量
	public static final String BYTES_CHARSET = "utf8";
	
}
