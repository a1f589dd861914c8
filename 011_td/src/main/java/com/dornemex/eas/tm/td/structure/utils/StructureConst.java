/*
 * Holds the string constants shared by the report structure code: the separators "_", "-" and ".",
 * a newline, the row and column layout codes "L" and "C", and the AUTO marker.
 */
package com.dornemex.eas.tm.td.structure.utils;

/**
 * 报表结构各种字符常量集中部分
 * 
 */
public class StructureConst {

	/**
	 * 分隔下划线
	 */
	public static final String SPLIT_UNDERLINE = "_";

	/**
	 * 换行
	 */
	public static final String NEWLINE = "\n";

	/**
	 * 分隔符：-
	 */
	public static final String SEPARATOR = "-";

	/**
	 * 报表的模版是行模式
	 */
	public static final String ROW = "L";

	/**
	 * 报表的模版是列模式
	 */
	public static final String COLUMN = "C";
	
	/**
	 * 自动生成
	 */
	public static final String AUTO = "AUTO";
	
	public static final String DOT = ".";

}
