/*
 * Declares six land-usage constants over IntEnum, each pairing a name with an int code from 0 to
 * 5. The static helpers hand LandUsageEnum.class to the inherited IntEnum lookups and listings, so
 * their results cover only this type's constants.
 */
package com.dornemex.eas.tm.td.est;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LandUsageEnum extends IntEnum
{
    public static final int INDUSTRY_VALUE = 0;
    public static final int BUSSINESS_VALUE = 1;
    public static final int HOUSE_VALUE = 2;
    public static final int OVERALL_VALUE = 3;
    public static final int DEVELOPMENT_VALUE = 4;
    public static final int OTHER_VALUE = 5;
    
    /**
     * The name strings repeat the field names, spelling Bussiness included, so any code matching
     * by name has to use that exact spelling.
     */
    public static final LandUsageEnum Industry = new LandUsageEnum("Industry", INDUSTRY_VALUE);
    public static final LandUsageEnum Bussiness = new LandUsageEnum("Bussiness", BUSSINESS_VALUE);
    public static final LandUsageEnum House = new LandUsageEnum("House", HOUSE_VALUE);
    public static final LandUsageEnum Overall = new LandUsageEnum("Overall", OVERALL_VALUE);
    public static final LandUsageEnum Development = new LandUsageEnum("Development", DEVELOPMENT_VALUE);
    public static final LandUsageEnum Other = new LandUsageEnum("Other", OTHER_VALUE);
    
    /**
     * Private, so the six constants above are the only instances.
     */
    private LandUsageEnum(String name, int landUsageEnum)
    {
        super(name, landUsageEnum);
    }
    
    public static LandUsageEnum getEnum(String landUsageEnum)
    {
         return (LandUsageEnum)getEnum(LandUsageEnum.class, landUsageEnum);
    }
	
	/**
	 * Looks up by int code, for example getEnum(2) targets House, while codes outside 0 to 5 match
	 * none of the declared constants.
	 */
	public static LandUsageEnum getEnum(int landUsageEnum)
    {
         return (LandUsageEnum)getEnum(LandUsageEnum.class, landUsageEnum);
    }
    
    public static Map getEnumMap()
    {
         return getEnumMap(LandUsageEnum.class);
    }
	    
    public static List getEnumList()
    {
         return getEnumList(LandUsageEnum.class);
    }
    
    public static Iterator iterator()
    {
         return iterator(LandUsageEnum.class);
    }
}
