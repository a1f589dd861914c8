/*
 * Two-value IntEnum for a disabled or enabled state. Its static lookups by name or by integer, and
 * its map, list and iterator views, all delegate to IntEnum with this class as the key.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class IndexTypeStateEnum extends IntEnum
{
	//禁用/启用状态
	
	//禁用
	public static final int DISABLE_VALUE = 0; 
	//启用
    public static final int ENABLE_VALUE = 1;
    
    /**
     * The private constructor keeps other code from creating more constants.
     */
    public static final IndexTypeStateEnum DISABLE = new IndexTypeStateEnum("DISABLE", DISABLE_VALUE);
    public static final IndexTypeStateEnum ENABLE = new IndexTypeStateEnum("ENABLE", ENABLE_VALUE);
    private IndexTypeStateEnum(String name, int value)
    {
        super(name, value);
    }

    /**
     * Lookup by constant name, such as "DISABLE" or "ENABLE".
     */
    public static IndexTypeStateEnum getEnum(String name)
    {
        return (IndexTypeStateEnum)getEnum(IndexTypeStateEnum.class, name);
    }

    /**
     * From the values above, getEnum(1) yields ENABLE and getEnum(0) yields DISABLE.
     */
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

    public static Iterator iterator()
    {
        return iterator(IndexTypeStateEnum.class);
    }
}
