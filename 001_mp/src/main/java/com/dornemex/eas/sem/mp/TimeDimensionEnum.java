/*
 * String-valued enumeration whose only constant is NoTime. Its static methods forward to the
 * StringEnum helpers of the same name, passing TimeDimensionEnum.class.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Time dimension of a KPI value; NoTime when the value is not bound to a period.
 */
public class TimeDimensionEnum extends StringEnum
{
    public static final String NOTIME_VALUE = "NoTime";

    public static final TimeDimensionEnum NoTime = new TimeDimensionEnum("NoTime", NOTIME_VALUE);

    /**
     * The constructor is private, so NoTime is the only instance that code outside this class can
     * obtain.
     */
    private TimeDimensionEnum(String name, String value)
    {
        super(name, value);
    }
    public static TimeDimensionEnum getEnum(String value)
    {
        // The cast narrows the StringEnum result to TimeDimensionEnum.
        return (TimeDimensionEnum)getEnum(TimeDimensionEnum.class, value);
    }
    public static Map getEnumMap()
    {
        return getEnumMap(TimeDimensionEnum.class);
    }
    public static List getEnumList()
    {
        return getEnumList(TimeDimensionEnum.class);
    }
    public static Iterator iterator()
    {
        return iterator(TimeDimensionEnum.class);
    }
}
