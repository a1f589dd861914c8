package com.dornemex.eas.tm.td.solutionmgr.impexp.constant;

/**
 * 
 *         导入导出常量类
 * 
 */
public class ImpExpConst {
	// 导出文件的配置文件中，字段之间的分割符
	public final static String CHAR_SEPERATOR = ";";
}
