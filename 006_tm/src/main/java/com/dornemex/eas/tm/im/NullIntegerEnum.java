/*
 * Defines an IntEnum type whose only instance is NULL, with code -1. The constructor is private
 * and is used just once, in the static block. The lookup and listing methods delegate to IntEnum
 * with this class as the key.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NullIntegerEnum extends IntEnum
{

    private NullIntegerEnum(String name, int value)
    {
        super(name, value);
    }

    public static NullIntegerEnum getEnum(String name)
    {
        return (NullIntegerEnum)getEnum(NullIntegerEnum.class, name);
    }

    public static NullIntegerEnum getEnum(int value)
    {
        return (NullIntegerEnum)getEnum(NullIntegerEnum.class, value);
    }

    public static Map getEnumMap()
    {
        return getEnumMap(NullIntegerEnum.class);
    }

    public static List getEnumList()
    {
        return getEnumList(NullIntegerEnum.class);
    }

    public static Iterator iterator()
    {
        return iterator(NullIntegerEnum.class);
    }

    /**
     * The code -1 lies outside the non-negative codes used by the other enums shown here.
     */
    public static final int NULL_VALUE = -1;
    public static final NullIntegerEnum NULL;

    static 
    {
        NULL = new NullIntegerEnum("NULL", -1);
    }
}
