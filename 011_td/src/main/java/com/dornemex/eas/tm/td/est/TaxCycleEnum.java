/*
 * Five IntEnum constants with codes 0, 1, 3, 6 and 12, plus static helpers that pass
 * TaxCycleEnum.class to the inherited lookups and listings.
 */
package com.dornemex.eas.tm.td.est;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TaxCycleEnum extends IntEnum
{
    /**
     * Codes are not consecutive, so they cannot serve as 0-based indexes; YEAR's 12 would overrun
     * a five-slot array.
     */
    public static final int ONCE_VALUE = 0;
    public static final int MONTH_VALUE = 1;
    public static final int QUARTER_VALUE = 3;
    public static final int HALFYEAR_VALUE = 6;
    public static final int YEAR_VALUE = 12;
    
    public static final TaxCycleEnum ONCE = new TaxCycleEnum("ONCE", ONCE_VALUE);
    public static final TaxCycleEnum MONTH = new TaxCycleEnum("MONTH", MONTH_VALUE);
    public static final TaxCycleEnum QUARTER = new TaxCycleEnum("QUARTER", QUARTER_VALUE);
    public static final TaxCycleEnum HALFYEAR = new TaxCycleEnum("HALFYEAR", HALFYEAR_VALUE);
    public static final TaxCycleEnum YEAR = new TaxCycleEnum("YEAR", YEAR_VALUE);
    
    /**
     * Private, so these five constants are the only instances.
     */
    private TaxCycleEnum(String name, int taxCycleEnum)
    {
        super(name, taxCycleEnum);
    }
    
    public static TaxCycleEnum getEnum(String taxCycleEnum)
    {
         return (TaxCycleEnum)getEnum(TaxCycleEnum.class, taxCycleEnum);
    }
	
	/**
	 * Looks up by exact code: getEnum(6) targets HALFYEAR, while 2 matches none of the declared
	 * constants.
	 */
	public static TaxCycleEnum getEnum(int taxCycleEnum)
    {
         return (TaxCycleEnum)getEnum(TaxCycleEnum.class, taxCycleEnum);
    }
    
    public static Map getEnumMap()
    {
         return getEnumMap(TaxCycleEnum.class);
    }
	    
    public static List getEnumList()
    {
         return getEnumList(TaxCycleEnum.class);
    }
    
    public static Iterator iterator()
    {
         return iterator(TaxCycleEnum.class);
    }
}
