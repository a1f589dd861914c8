/*
 * Defines a closed, integer-coded state type with two constants, DISABLE coded 0 and ENABLE coded
 * 1, on top of IntEnum. The static helpers fetch one constant by string or by int, or return all
 * constants as a map, a list or an iterator. Each helper delegates to the base class, passing this
 * class as the key.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class IndexTypeStateEnum extends IntEnum
{
    /**
     * The int overload of getEnum receives these codes, so 0 and 1 are the only codes that belong
     * to constants of this type.
     */
    public static final int DISABLE_VALUE = 0;
    public static final int ENABLE_VALUE = 1;

    public static final IndexTypeStateEnum DISABLE = new IndexTypeStateEnum("DISABLE", DISABLE_VALUE);
    public static final IndexTypeStateEnum ENABLE = new IndexTypeStateEnum("ENABLE", ENABLE_VALUE);

    /**
     * Creates a new instance of IndexTypeStateEnum, represented by
     * the specified string.
     *
     * @param name IndexTypeStateEnum的含义(名称）
     * @param value IndexTypeStateEnum的内码
     */
    private IndexTypeStateEnum(String name, int value)
    {
        // The constructor is private, so the two constants above are the only instances; the name
        // and the code are both handed to IntEnum.
        super(name, value);
    }

    public static IndexTypeStateEnum getEnum(String value)
    {
        // Passing IndexTypeStateEnum.class scopes the lookup to this type's constants, and the
        // cast turns the base-class result back into this type.
        return (IndexTypeStateEnum)getEnum(IndexTypeStateEnum.class, value);
    }

    public static IndexTypeStateEnum getEnum(int value)
    {
        return (IndexTypeStateEnum)getEnum(IndexTypeStateEnum.class, value);
    }

    public static Map getEnumMap()
    {
        return getEnumMap(IndexTypeStateEnum.class);
    }

    public static List getEnumList()
    {
        return getEnumList(IndexTypeStateEnum.class);
    }

    /**
     * Returns an iterator on the enumeration object which IndexTypeStateEnum.class specified.
     */
    public static Iterator iterator()
    {
        return iterator(IndexTypeStateEnum.class);
    }
}
