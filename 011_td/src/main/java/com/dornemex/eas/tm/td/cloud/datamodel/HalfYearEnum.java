package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 半年期间
 */
public class HalfYearEnum extends IntEnum
{
    /**
     * Private so firstHalfYear and secondHalfYear stay the only instances.
     */
    private HalfYearEnum(String name, int value)
    {
        super(name, value);
    }
   
    /**
     * 上半年
     */
    public static final int FIRSTHALFYEAR_VALUE = 1;
    /**
     * 下半年
     */
    public static final int SECONDHALFYEAR_VALUE = 2;   

    /**
     * 上半年
     */
    public static final HalfYearEnum firstHalfYear = new HalfYearEnum("firstHalfYear", FIRSTHALFYEAR_VALUE);
   
    /**
     * 下半年
     */
    public static final HalfYearEnum secondHalfYear = new HalfYearEnum("secondHalfYear", SECONDHALFYEAR_VALUE);
   
    /**
     * get instance by string name
     * @param name -enum name
     */
    public static HalfYearEnum getEnum(String name)
    {
        // Names begin in lower case, e.g. "firstHalfYear"; "FIRSTHALFYEAR" is only the int
        // constant's field name.
        return (HalfYearEnum)getEnum(HalfYearEnum.class, name);
    }
    /**
     * get instance by int value
     * @param value - enum int value
     */
    public static HalfYearEnum getEnum(int value)
    {
        // Lookup by value; 2 gives secondHalfYear.
        return (HalfYearEnum)getEnum(HalfYearEnum.class, value);
    }
    /**
     * return enum map
     */
    public static Map getEnumMap()
    {
        return getEnumMap(HalfYearEnum.class);
    }
    /**
     * return enum list
     */
    public static List getEnumList()
    {
        return getEnumList(HalfYearEnum.class);
    }
    /**
     * return enum iterator
     */
    public static Iterator iterator()
    {
        return iterator(HalfYearEnum.class);
    }
}
