/*
 * Fixed set of five integer-valued constants built on the framework's IntEnum, with codes 0 to 4.
 * Static helpers look them up by name or code and expose the map, list and iterator, each
 * delegating to IntEnum with this class.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class StatPeriodEnum extends IntEnum 
{
    /**
     * Code 0 belongs to the NULL constant.
     */
    public static final int NULL_VALUE = 0;
    public static final int BYMONTH_VALUE = 1;
    public static final int BYQUARTER_VALUE = 2;
    public static final int BYHALFYEAR_VALUE = 3;
    public static final int BYYEAR_VALUE = 4;
    
    /**
     * NULL is a real instance named "NULL", not a Java null reference, so getEnum(0) returns an
     * object and a null check will not catch it.
     */
    public static final StatPeriodEnum NULL = new StatPeriodEnum("NULL", NULL_VALUE);
    public static final StatPeriodEnum byMonth = new StatPeriodEnum("byMonth", BYMONTH_VALUE);
    public static final StatPeriodEnum byQuarter = new StatPeriodEnum("byQuarter", BYQUARTER_VALUE);
    public static final StatPeriodEnum byHalfYear = new StatPeriodEnum("byHalfYear", BYHALFYEAR_VALUE);
    public static final StatPeriodEnum byYear = new StatPeriodEnum("byYear", BYYEAR_VALUE);
    
    /**
     * A private constructor keeps the five static fields as the only instances.
     */
    private StatPeriodEnum(String name, int statPeriodEnum)
    {
        super(name, statPeriodEnum);
    }
    public static StatPeriodEnum getEnum(String statPeriodEnum)
    {
         return (StatPeriodEnum)getEnum(StatPeriodEnum.class, statPeriodEnum);
    }
    public static StatPeriodEnum getEnum(int statPeriodEnum)
    {
         return (StatPeriodEnum)getEnum(StatPeriodEnum.class, statPeriodEnum);
    }
    public static Map getEnumMap()
    {
         return getEnumMap(StatPeriodEnum.class);
    }
    public static List getEnumList()
    {
         return getEnumList(StatPeriodEnum.class);
    }
    public static Iterator iterator()
    {
         return iterator(StatPeriodEnum.class);
    }
}
