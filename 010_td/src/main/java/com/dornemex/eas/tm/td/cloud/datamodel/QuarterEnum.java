/*
 * Defines the four quarters of a year as integer-coded constants on IntEnum, numbered 1 to 4. The
 * static helpers look up one quarter by string or by code, or list all four, by passing
 * QuarterEnum.class to the base class.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class QuarterEnum extends IntEnum
{
    /**
     * Each code is the quarter's position in the year, from 1 for the first to 4 for the fourth,
     * so no constant uses 0.
     */
    public static final int FIRSTQUARTER_VALUE = 1;
    public static final int SECONDQUARTER_VALUE = 2;
    public static final int THIRDQUARTER_VALUE = 3;
    public static final int FOURTHQUARTER_VALUE = 4;

    /**
     * Each constant's name string equals its field name, for example thirdQuarter paired with code
     * 3.
     */
    public static final QuarterEnum firstQuarter = new QuarterEnum("firstQuarter", FIRSTQUARTER_VALUE);
    public static final QuarterEnum secondQuarter = new QuarterEnum("secondQuarter", SECONDQUARTER_VALUE);
    public static final QuarterEnum thirdQuarter = new QuarterEnum("thirdQuarter", THIRDQUARTER_VALUE);
    public static final QuarterEnum fourthQuarter = new QuarterEnum("fourthQuarter", FOURTHQUARTER_VALUE);

    /**
     * Creates a new instance of QuarterEnum, represented by
     * the specified string.
     *
     * @param name QuarterEnum的含义(名称）
     * @param value QuarterEnum的内码
     */
    private QuarterEnum(String name, int value)
    {
        // The private constructor leaves these four constants as the only quarters.
        super(name, value);
    }

    public static QuarterEnum getEnum(String value)
    {
        // This overload passes the string to the base lookup unchanged and casts the result back
        // to QuarterEnum.
        return (QuarterEnum)getEnum(QuarterEnum.class, value);
    }

    public static QuarterEnum getEnum(int value)
    {
        // The int overload takes the codes 1 to 4 shown above.
        return (QuarterEnum)getEnum(QuarterEnum.class, value);
    }

    public static Map getEnumMap()
    {
        return getEnumMap(QuarterEnum.class);
    }

    public static List getEnumList()
    {
        return getEnumList(QuarterEnum.class);
    }

    /**
     * Returns an iterator on the enumeration object which QuarterEnum.class specified.
     */
    public static Iterator iterator()
    {
        return iterator(QuarterEnum.class);
    }
}
