/*
 * Defines three sort modes as IntEnum constants, NORMAL 0, ASC 1 and DESC 2, and routes every
 * lookup and listing through the base class with SortTypeEnum.class as the key.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SortTypeEnum extends IntEnum
{
    private SortTypeEnum(String name, int value) 
    {
        super(name, value);
    }

    /**
     * NORMAL takes code 0, the value an int field holds before it is assigned, which keeps it
     * apart from the ascending and descending codes.
     */
    public static final int NORMAL_VALUE = 0;
    public static final int ASC_VALUE = 1;
    public static final int DESC_VALUE = 2;

    public static final SortTypeEnum NORMAL = new SortTypeEnum("NORMAL", NORMAL_VALUE);
    public static final SortTypeEnum ASC = new SortTypeEnum("ASC", ASC_VALUE);
    public static final SortTypeEnum DESC = new SortTypeEnum("DESC", DESC_VALUE);


    /**
     * The String and int overloads both cast the base result, which is drawn from this class only.
     */
    public static SortTypeEnum getEnum(String value)
    {
        return (SortTypeEnum)getEnum(SortTypeEnum.class, value);
    }
    
	public static SortTypeEnum getEnum(int value)
    {
        return (SortTypeEnum)getEnum(SortTypeEnum.class, value);
    }
	
    public static Map getEnumMap()
    {
        return getEnumMap(SortTypeEnum.class);
    }
    
    public static List getEnumList()
    {
        return getEnumList(SortTypeEnum.class);
    }
    
    public static Iterator iterator()
    {
        return iterator(SortTypeEnum.class);
    }
}
