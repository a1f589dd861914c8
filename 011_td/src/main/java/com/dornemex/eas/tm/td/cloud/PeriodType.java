/*
 * Reporting period granularity as a StringEnum with three constants, YEAR, QUARTER and MONTH,
 * coded "1" to "3". The static helpers pass PeriodType.class to the inherited StringEnum lookups.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PeriodType extends StringEnum
{
    /**
     * The codes start at "1"; no constant uses "0".
     */
    public static final String YEAR_VALUE = "1";
    public static final String QUARTER_VALUE = "2";
    public static final String MONTH_VALUE = "3";
    
    public static final PeriodType YEAR = new PeriodType("YEAR",YEAR_VALUE);
    public static final PeriodType QUARTER = new PeriodType("QUARTER",QUARTER_VALUE);
    public static final PeriodType MONTH = new PeriodType("MONTH",MONTH_VALUE);
    
    private PeriodType(String name, String value)
    {
        super(name, value);
    }

	/**
	 * Resolves a code, not a name; for example, getEnum("2") returns QUARTER.
	 */
	public static PeriodType getEnum(String value)
	{
		return (PeriodType)getEnum(PeriodType.class, value);
	}
	
	public static Map getEnumMap()
	{
		return getEnumMap(PeriodType.class);	
	}
	
	public static List getEnumList()
	{
		return getEnumList(PeriodType.class);
	}
	
	public static Iterator iterator()
	{
		return iterator(PeriodType.class);
	}
}
