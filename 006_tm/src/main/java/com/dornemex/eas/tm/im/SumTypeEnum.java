/*
 * Defines four int-coded summary periods on top of IntEnum: day (0), week (1), month (2) and all
 * (3). The constructor is private and is called only from the static block, so these four are the
 * only instances. Lookups and listings delegate to IntEnum keyed by this class.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SumTypeEnum extends IntEnum
{

    private SumTypeEnum(String name, int value)
    {
        super(name, value);
    }

    public static SumTypeEnum getEnum(String name)
    {
        return (SumTypeEnum)getEnum(SumTypeEnum.class, name);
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

    /**
     * The int constants are upper case but the instances and their name strings are lower case.
     * For example, DAY_VALUE pairs with day, so name lookups use "day".
     */
    public static final int DAY_VALUE = 0;
    public static final int WEEK_VALUE = 1;
    public static final int MONTH_VALUE = 2;
    public static final int ALL_VALUE = 3;
    public static final SumTypeEnum day;
    public static final SumTypeEnum week;
    public static final SumTypeEnum month;
    public static final SumTypeEnum all;

    static 
    {
        day = new SumTypeEnum("day", 0);
        week = new SumTypeEnum("week", 1);
        month = new SumTypeEnum("month", 2);
        all = new SumTypeEnum("all", 3);
    }
}
