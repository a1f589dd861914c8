/*
 * Defines a closed set of two check methods on top of the library's StringEnum, each pairing a
 * name with a value string. Static helpers look the constants up or list them by this class; the
 * private constructor means no other instances can be made.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CheckMethodEnum extends StringEnum
{

	private CheckMethodEnum(String name, String checkMethodEnum)
	{
		super(name, checkMethodEnum);
	}

	public static CheckMethodEnum getEnum(String type)
	{
		return (CheckMethodEnum) getEnum(com.dornemex.eas.tm.im.inv.CheckMethodEnum.class, type);
	}

	public static Map getEnumMap()
	{
		return getEnumMap(com.dornemex.eas.tm.im.inv.CheckMethodEnum.class);
	}

	public static List getEnumList()
	{
		return getEnumList(com.dornemex.eas.tm.im.inv.CheckMethodEnum.class);
	}

	public static Iterator iterator()
	{
		return iterator(com.dornemex.eas.tm.im.inv.CheckMethodEnum.class);
	}
	/**
	 * These are compile-time constants, so they are already set when the two instances below are
	 * built, and they can serve as case labels.
	 */
	public static final String TAXNUMBER_VALUE="0";//纳税人识别号校验
	public static final String TAXPLATE_VALUE="1";//税控盘信息校验
	
	public static final CheckMethodEnum TaxNumber =new CheckMethodEnum("TaxNumber",TAXNUMBER_VALUE);
	public static final CheckMethodEnum TaxPlate =new CheckMethodEnum("TaxPlate",TAXPLATE_VALUE);
}
