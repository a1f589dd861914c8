/*
 * String-coded status with two constants, USING with code "0" and FORBIDDEN with code "1". It is a
 * separate class from PwyDataStatus even though the codes are the same. The static helpers
 * delegate to StringEnum with this class as the key.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TaxPlateStatus extends StringEnum
{
	private TaxPlateStatus(String name, String taxPlateStatus)
	{
		super(name, taxPlateStatus);
	}

	/**
	 * These codes are compile-time constants that callers inline, so changing one needs every
	 * caller to be recompiled.
	 */
	public static final String USING_VALUE = "0";
	public static final String FORBIDDEN_VALUE = "1";

	public final static TaxPlateStatus USING = new TaxPlateStatus("USING", USING_VALUE);
	public final static TaxPlateStatus FORBIDDEN = new TaxPlateStatus("FORBIDDEN", FORBIDDEN_VALUE);

	public static TaxPlateStatus getEnum(String taxPlateStatus)
	{
		return (TaxPlateStatus)getEnum(TaxPlateStatus.class, taxPlateStatus);
	}
	public static Map getEnumMap()
	{
		return getEnumMap(TaxPlateStatus.class);
	}
	public static List getEnumList()
	{
		return getEnumList(TaxPlateStatus.class);
	}
	public static Iterator iterator()
	{
		return iterator(TaxPlateStatus.class);
	}
}
