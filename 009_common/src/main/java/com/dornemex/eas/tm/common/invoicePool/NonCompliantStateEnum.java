/*
 * Two-member string enumeration built on StringEnum. Each instance pairs a name with a stored
 * value string, and the static lookups all delegate to StringEnum with this class as the key.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NonCompliantStateEnum extends StringEnum
{
    /**
     * Both value strings are compile-time constants, so they are already set when the instance
     * fields below are initialized, wherever they sit.
     */
    public static final String UNTREATED_VALUE = "1";//未处理
    public static final String PROCESSED_VALUE = "2";//已处理

    /**
     * Private, so untreated and processed are the only instances created in code; any new state
     * needs a new constant and instance here.
     */
    private NonCompliantStateEnum(String name, String nonCompliantStateEnum)
    {
        super(name, nonCompliantStateEnum);
    }

    public static final NonCompliantStateEnum untreated = new NonCompliantStateEnum("untreated", UNTREATED_VALUE);
    public static final NonCompliantStateEnum processed = new NonCompliantStateEnum("processed", PROCESSED_VALUE);

    public static NonCompliantStateEnum getEnum(String nonCompliantStateEnum)
    {
        return (NonCompliantStateEnum)getEnum(NonCompliantStateEnum.class, nonCompliantStateEnum);
    }
    public static Map getEnumMap()
    {
        return getEnumMap(NonCompliantStateEnum.class);
    }
    public static List getEnumList()
    {
        return getEnumList(NonCompliantStateEnum.class);
    }
    public static Iterator iterator()
    {
        return iterator(NonCompliantStateEnum.class);
    }
}
