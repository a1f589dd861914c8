/*
 * Defines a closed string-valued enumeration of two constants, MANUAL stored as "1" and SYSTEM as
 * "2". Every lookup is passed to the StringEnum static helpers together with
 * ItemResourceType.class.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ItemResourceType extends StringEnum
{
    public static final String MANUAL_VALUE = "1";
    public static final String SYSTEM_VALUE = "2";
    
    public static final ItemResourceType MANUAL = new ItemResourceType("MANUAL", MANUAL_VALUE);
    public static final ItemResourceType SYSTEM = new ItemResourceType("SYSTEM", SYSTEM_VALUE);
    
    /**
     * Being private, this constructor makes MANUAL and SYSTEM the only instances. Each instance
     * pairs a constant name with its stored string.
     */
    private ItemResourceType(String name, String itemResourceType)
    {
        super(name, itemResourceType);
    }

    /**
     * Casts the base lookup's result, so getEnum("2") asks for the instance whose stored value is
     * SYSTEM_VALUE.
     */
    public static ItemResourceType getEnum(String itemResourceType)
    {
        return (ItemResourceType)getEnum(ItemResourceType.class, itemResourceType);
    }
    
    public static Map getEnumMap()
    {
        return getEnumMap(ItemResourceType.class);
    }
    
    public static List getEnumList()
    {
        return getEnumList(ItemResourceType.class);
    }
    
    public static Iterator iterator()
    {
        return iterator(ItemResourceType.class);
    }
}
