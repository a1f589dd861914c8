/*
 * String-coded type with three constants: NULL with code "0", ExpenseType with code "1" and
 * RowType with code "2". The static helpers pass this class to the class-keyed StringEnum methods.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TypeEnum extends StringEnum
{
	private TypeEnum(String name, String typeEnum)
	{
		super(name, typeEnum);
	}

	/**
	 * Compile-time constants are inlined into callers, so changing a code requires recompiling
	 * every caller.
	 */
	public static final String NULL_VALUE = "0";
	public static final String EXPENSETYPE_VALUE = "1";
	public static final String ROWTYPE_VALUE = "2";

	/**
	 * NULL is an ordinary enum instance with code "0", not a Java null reference, so comparing
	 * against null does not detect it.
	 */
	public final static TypeEnum NULL = new TypeEnum("NULL", NULL_VALUE);
	public final static TypeEnum ExpenseType = new TypeEnum("ExpenseType", EXPENSETYPE_VALUE);
	public final static TypeEnum RowType = new TypeEnum("RowType", ROWTYPE_VALUE);

	public static TypeEnum getEnum(String typeEnum)
	{
		return (TypeEnum)getEnum(TypeEnum.class, typeEnum);
	}
	public static Map getEnumMap()
	{
		return getEnumMap(TypeEnum.class);
	}
	public static List getEnumList()
	{
		return getEnumList(TypeEnum.class);
	}
	public static Iterator iterator()
	{
		return iterator(TypeEnum.class);
	}
}
