/*
 * A string-valued enumeration with a single constant, NULL, whose value is "-1". Lookup by name
 * and the map, list and iterator views are handed to the StringEnum base, keyed on this class. The
 * private constructor keeps NULL the only instance.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FilterCommonStatusEnum extends StringEnum
{
    /**
     * The value is the string "-1", not an int, so it must be compared as a string.
     */
    public static final String NULL_VALUE = "-1";
    public static final FilterCommonStatusEnum NULL = new FilterCommonStatusEnum("NULL", NULL_VALUE);
    
    private FilterCommonStatusEnum(String name, String value)
    {
        super(name, value);
    }

    /**
     * Only lookup by name is offered here; no lookup by value exists, unlike the int-based enums.
     */
    public static FilterCommonStatusEnum getEnum(String name)
    {
        return (FilterCommonStatusEnum)getEnum(FilterCommonStatusEnum.class, name);
    }

    public static Map getEnumMap()
    {
        return getEnumMap(FilterCommonStatusEnum.class);
    }

    public static List getEnumList()
    {
        return getEnumList(FilterCommonStatusEnum.class);
    }

    public static Iterator iterator()
    {
        return iterator(FilterCommonStatusEnum.class);
    }
}
