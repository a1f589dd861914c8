/*
 * Defines three integer-coded display formats on top of IntEnum: defaults 0, thousands 1 and
 * percentage 2. The constants use lower-case field names, and each one's name string equals its
 * field name. The static helpers look up one constant or list them all by passing
 * ItemFormatEnum.class to the base class.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ItemFormatEnum extends IntEnum
{
    /**
     * The codes run 0 to 2 without gaps, and DEFAULTS_VALUE is the one that takes code 0.
     */
    public static final int DEFAULTS_VALUE = 0;
    public static final int THOUSANDS_VALUE = 1;
    public static final int PERCENTAGE_VALUE = 2;

    public static final ItemFormatEnum defaults = new ItemFormatEnum("defaults", DEFAULTS_VALUE);
    public static final ItemFormatEnum thousands = new ItemFormatEnum("thousands", THOUSANDS_VALUE);
    public static final ItemFormatEnum percentage = new ItemFormatEnum("percentage", PERCENTAGE_VALUE);

    /**
     * Creates a new instance of ItemFormatEnum, represented by
     * the specified string.
     *
     * @param name ItemFormatEnum的含义(名称）
     * @param value ItemFormatEnum的内码
     */
    private ItemFormatEnum(String name, int value)
    {
        // A private constructor limits instances to the three constants declared above.
        super(name, value);
    }

    public static ItemFormatEnum getEnum(String value)
    {
        // The string overload hands its argument to the base lookup unchanged and casts the result
        // back to ItemFormatEnum.
        return (ItemFormatEnum)getEnum(ItemFormatEnum.class, value);
    }

    public static ItemFormatEnum getEnum(int value)
    {
        // The int overload expects one of the codes 0, 1 or 2 declared above.
        return (ItemFormatEnum)getEnum(ItemFormatEnum.class, value);
    }

    public static Map getEnumMap()
    {
        return getEnumMap(ItemFormatEnum.class);
    }

    public static List getEnumList()
    {
        return getEnumList(ItemFormatEnum.class);
    }

    /**
     * Returns an iterator on the enumeration object which ItemFormatEnum.class specified.
     */
    public static Iterator iterator()
    {
        return iterator(ItemFormatEnum.class);
    }
}
