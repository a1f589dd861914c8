/*
 * String-coded type with two constants, BusinessUnit with code "1" and SecondHandCarMarket with
 * code "2". The static helpers pass this class to the class-keyed StringEnum methods.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SalerEnterpriseType extends StringEnum
{
	private SalerEnterpriseType(String name, String salerEnterpriseType)
	{
		super(name, salerEnterpriseType);
	}

	/**
	 * Unlike the two status types, these codes start at "1". Being compile-time constants, they
	 * are inlined into callers, so any change needs every caller to be recompiled.
	 */
	public static final String BUSINESSUNIT_VALUE = "1";
	public static final String SECONDHANDCARMARKET_VALUE = "2";

	/**
	 * The name passed to the constructor matches the field name exactly, including its mixed case.
	 */
	public final static SalerEnterpriseType BusinessUnit = new SalerEnterpriseType("BusinessUnit", BUSINESSUNIT_VALUE);
	public final static SalerEnterpriseType SecondHandCarMarket = new SalerEnterpriseType("SecondHandCarMarket", SECONDHANDCARMARKET_VALUE);

	public static SalerEnterpriseType getEnum(String salerEnterpriseType)
	{
		return (SalerEnterpriseType)getEnum(SalerEnterpriseType.class, salerEnterpriseType);
	}
	public static Map getEnumMap()
	{
		return getEnumMap(SalerEnterpriseType.class);
	}
	public static List getEnumList()
	{
		return getEnumList(SalerEnterpriseType.class);
	}
	public static Iterator iterator()
	{
		return iterator(SalerEnterpriseType.class);
	}
}
