/*
 * Defines five integer-coded statistics periods on IntEnum: NULL 0, byMonth 1, byQuarter 2,
 * byHalfYear 3 and byYear 4. The static helpers look up one period by string or by code, or list
 * all of them, by passing StatPeriodEnum.class to the base class.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class StatPeriodEnum extends IntEnum
{
    /**
     * Code 0 belongs to a real constant here, unlike QuarterEnum, so 0 is a valid code for this
     * type.
     */
    public static final int NULL_VALUE = 0;
    public static final int BYMONTH_VALUE = 1;
    public static final int BYQUARTER_VALUE = 2;
    public static final int BYHALFYEAR_VALUE = 3;
    public static final int BYYEAR_VALUE = 4;

    /**
     * NULL is an ordinary instance of this class, not a Java null reference, so comparing a period
     * with null does not test for it.
     */
    public static final StatPeriodEnum NULL = new StatPeriodEnum("NULL", NULL_VALUE);
    public static final StatPeriodEnum byMonth = new StatPeriodEnum("byMonth", BYMONTH_VALUE);
    public static final StatPeriodEnum byQuarter = new StatPeriodEnum("byQuarter", BYQUARTER_VALUE);
    public static final StatPeriodEnum byHalfYear = new StatPeriodEnum("byHalfYear", BYHALFYEAR_VALUE);
    public static final StatPeriodEnum byYear = new StatPeriodEnum("byYear", BYYEAR_VALUE);

    /**
     * Creates a new instance of StatPeriodEnum, represented by
     * the specified string.
     *
     * @param name StatPeriodEnum的含义(名称）
     * @param value StatPeriodEnum的内码
     */
    private StatPeriodEnum(String name, int value)
    {
        // The private constructor keeps these five constants as the only periods.
        super(name, value);
    }

    public static StatPeriodEnum getEnum(String value)
    {
        // The result of the base lookup is cast back to StatPeriodEnum.
        return (StatPeriodEnum)getEnum(StatPeriodEnum.class, value);
    }

    public static StatPeriodEnum getEnum(int value)
    {
        // The int overload accepts the codes 0 to 4 declared above.
        return (StatPeriodEnum)getEnum(StatPeriodEnum.class, value);
    }

    public static Map getEnumMap()
    {
        return getEnumMap(StatPeriodEnum.class);
    }

    public static List getEnumList()
    {
        return getEnumList(StatPeriodEnum.class);
    }

    /**
     * Returns an iterator on the enumeration object which StatPeriodEnum.class specified.
     */
    public static Iterator iterator()
    {
        return iterator(StatPeriodEnum.class);
    }
}
