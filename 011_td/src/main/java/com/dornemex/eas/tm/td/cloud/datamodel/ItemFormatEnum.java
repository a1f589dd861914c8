/*
 * Fixed set of three integer-valued format constants built on the framework's IntEnum. The
 * instances are created once as static fields. Every static helper delegates to IntEnum and passes
 * this class, so lookups, maps, lists and iteration cover only these three constants.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ItemFormatEnum extends IntEnum 
{
    /**
     * These int codes are the values getEnum(int) matches; for example, getEnum(1) yields
     * thousands.
     */
    public static final int DEFAULTS_VALUE = 0;
    public static final int THOUSANDS_VALUE = 1;
    public static final int PERCENTAGE_VALUE = 2;
    
    public static final ItemFormatEnum defaults = new ItemFormatEnum("defaults", DEFAULTS_VALUE);
    public static final ItemFormatEnum thousands = new ItemFormatEnum("thousands", THOUSANDS_VALUE);
    public static final ItemFormatEnum percentage = new ItemFormatEnum("percentage", PERCENTAGE_VALUE);
    
    /**
     * Because the constructor is private, the three static fields are the only instances.
     */
    private ItemFormatEnum(String name, int itemFormatEnum)
    {
        super(name, itemFormatEnum);
    }
    /**
     * The name overload and the int overload below both resolve through the IntEnum registry for
     * this class.
     */
    public static ItemFormatEnum getEnum(String itemFormatEnum)
    {
         return (ItemFormatEnum)getEnum(ItemFormatEnum.class, itemFormatEnum);
    }
    public static ItemFormatEnum getEnum(int itemFormatEnum)
    {
         return (ItemFormatEnum)getEnum(ItemFormatEnum.class, itemFormatEnum);
    }
    public static Map getEnumMap()
    {
         return getEnumMap(ItemFormatEnum.class);
    }
    public static List getEnumList()
    {
         return getEnumList(ItemFormatEnum.class);
    }
    public static Iterator iterator()
    {
         return iterator(ItemFormatEnum.class);
    }
}
