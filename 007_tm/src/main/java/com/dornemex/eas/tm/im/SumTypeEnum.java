/*
 * Defines summary periods as pairs of a name and an int value, 0 to 3, on top of IntEnum. The
 * lookups pass this class to the base class.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SumTypeEnum extends IntEnum
{
    public static final int DAY_VALUE = 0;
    public static final int WEEK_VALUE = 1;
    public static final int MONTH_VALUE = 2;
    public static final int ALL_VALUE = 3;
    
    /**
     * The private constructor makes these four the only instances, and their values run
     * contiguously from 0 to 3.
     */
    public static final SumTypeEnum day = new SumTypeEnum("day", DAY_VALUE);
    public static final SumTypeEnum week = new SumTypeEnum("week", WEEK_VALUE);
    public static final SumTypeEnum month = new SumTypeEnum("month", MONTH_VALUE);
    public static final SumTypeEnum all = new SumTypeEnum("all", ALL_VALUE);

    /**
     * 构造器
     * @param name
     * @param value
     */
    private SumTypeEnum(String name, int value)
    {
        super(name, value);
    }
    
    /**
     * There are two overloads: getEnum(2) binds to the int version, while getEnum("2") binds to
     * this String version. What the String form matches is decided by the IntEnum base.
     */
    public static SumTypeEnum getEnum(String value)
    {
        return (SumTypeEnum)getEnum(SumTypeEnum.class, value);
    }
    
    public static SumTypeEnum getEnum(int value)
    {
        return (SumTypeEnum)getEnum(SumTypeEnum.class, value);
    }
    
    public static Map getEnumMap()
    {
        return getEnumMap(SumTypeEnum.class);
    }
    
    public static List getEnumList()
    {
        return getEnumList(SumTypeEnum.class);
    }
    
    public static Iterator iterator()
    {
        return iterator(SumTypeEnum.class);
    }
}
