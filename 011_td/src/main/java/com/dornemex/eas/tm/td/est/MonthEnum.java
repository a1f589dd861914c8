/*
 * Declares thirteen IntEnum constants: Null with code 0, then Jan through Dec with codes 1 to 12,
 * so each month's code equals its calendar month number. The static helpers pass MonthEnum.class
 * to the inherited IntEnum lookups and listings, keeping results limited to this type.
 */
package com.dornemex.eas.tm.td.est;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MonthEnum extends IntEnum
{
    /**
     * Null takes code 0, outside the 1 to 12 month range, so a check for a real month must exclude
     * it, as in 1 <= code && code <= 12.
     */
    public static final int NULL_VALUE = 0;
    public static final int JAN_VALUE = 1;
    public static final int FEB_VALUE = 2;
    public static final int MAR_VALUE = 3;
    public static final int APR_VALUE = 4;
    public static final int MAY_VALUE = 5;
    public static final int JUN_VALUE = 6;
    public static final int JUL_VALUE = 7;
    public static final int AUG_VALUE = 8;
    /**
     * The abbreviation is Sept, not Sep, both in the field and in its name string.
     */
    public static final int SEPT_VALUE = 9;
    public static final int OCT_VALUE = 10;
    public static final int NOV_VALUE = 11;
    public static final int DEC_VALUE = 12;
    
    public static final MonthEnum Null = new MonthEnum("Null", NULL_VALUE);
    public static final MonthEnum Jan = new MonthEnum("Jan", JAN_VALUE);
    public static final MonthEnum Feb = new MonthEnum("Feb", FEB_VALUE);
    public static final MonthEnum Mar = new MonthEnum("Mar", MAR_VALUE);
    public static final MonthEnum Apr = new MonthEnum("Apr", APR_VALUE);
    public static final MonthEnum May = new MonthEnum("May", MAY_VALUE);
    public static final MonthEnum Jun = new MonthEnum("Jun", JUN_VALUE);
    public static final MonthEnum Jul = new MonthEnum("Jul", JUL_VALUE);
    public static final MonthEnum Aug = new MonthEnum("Aug", AUG_VALUE);
    public static final MonthEnum Sept = new MonthEnum("Sept", SEPT_VALUE);
    public static final MonthEnum Oct = new MonthEnum("Oct", OCT_VALUE);
    public static final MonthEnum Nov = new MonthEnum("Nov", NOV_VALUE);
    public static final MonthEnum Dec = new MonthEnum("Dec", DEC_VALUE);
    
    /**
     * Private, so the thirteen constants above are the only instances.
     */
    private MonthEnum(String name, int monthEnum)
    {
        super(name, monthEnum);
    }
    
    /**
     * Differs from the int overload only in the key type handed to the IntEnum lookup.
     */
    public static MonthEnum getEnum(String monthEnum)
    {
         return (MonthEnum)getEnum(MonthEnum.class, monthEnum);
    }
	
	/**
	 * Looks up by int code: getEnum(9) targets Sept and getEnum(0) targets Null.
	 */
	public static MonthEnum getEnum(int monthEnum)
    {
         return (MonthEnum)getEnum(MonthEnum.class, monthEnum);
    }
    
    public static Map getEnumMap()
    {
         return getEnumMap(MonthEnum.class);
    }
	    
    public static List getEnumList()
    {
         return getEnumList(MonthEnum.class);
    }
    
    public static Iterator iterator()
    {
         return iterator(MonthEnum.class);
    }
}
