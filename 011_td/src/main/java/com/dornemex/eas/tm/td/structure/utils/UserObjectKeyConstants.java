/*
 * Holds the string keys under which user objects are stored; TAXITEM also appears among
 * TaxUserObjectTrans's protected keys.
 */
package com.dornemex.eas.tm.td.structure.utils;

public class UserObjectKeyConstants{
	/**
	 * 计算公式
	 */
	public static final String TAXITEM_FORMULA = "TAXITEM";
	/**
	 * 公式项目的信息
	 */
	public static final String TMPITEM = "TMPITEM";
	public static final String ESTSHEETPARAM = "ESTSHEETPARAM";
}
