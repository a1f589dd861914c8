/*
 * Integer-backed enumeration of two states, enabled as 0 and disabled as 1, built on IntEnum. Each
 * static helper passes this class to the matching IntEnum method, so lookups, maps, lists and
 * iteration cover only these constants.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 启用状态
 */
public class EnableStateEnum extends IntEnum
{
    /**
     * 启用
     */
    public static final int ENABLE_VALUE = 0;
    /**
     * 禁用
     */
    public static final int DISABLE_VALUE = 1;
    
    /**
     * The constructor is private, so these two constants are the only instances the code creates.
     */
    public static final EnableStateEnum ENABLE = new EnableStateEnum("ENABLE", ENABLE_VALUE);
    public static final EnableStateEnum DISABLE = new EnableStateEnum("DISABLE", DISABLE_VALUE);
    
    /**
     * 内部构造子
     * @param name 枚举对象名称
     * @param enableStateEnum 枚举对象值
     */
    private EnableStateEnum(String name, int enableStateEnum)
    {
        // Hands the name and int code to IntEnum, which keeps both for lookups.
        super(name, enableStateEnum);
    }
    
    /**
     * 返回枚举对象
     * @param enableStateEnum 枚举对象值
     * @return
     */
    public static EnableStateEnum getEnum(String enableStateEnum)
    {
        // Passes the string to the IntEnum lookup unchanged. The cast relies on that lookup
        // returning an instance of the class it is given.
        return (EnableStateEnum) getEnum(EnableStateEnum.class, enableStateEnum);
    }
    
    /**
     * 返回枚举对象
     * @param enableStateEnum 枚举对象值
     * @return
     */
    public static EnableStateEnum getEnum(int enableStateEnum)
    {
        // Looks up by int code. For example, getEnum(1) asks IntEnum for the entry with value 1,
        // which is DISABLE.
        return (EnableStateEnum) getEnum(EnableStateEnum.class, enableStateEnum);
    }
    
    
    /**
     * 获取map对象
     * @return
     */
    public static Map getEnumMap()
    {
        // The map, list and iterator helpers below each pass this class, so none of them mixes in
        // constants of other IntEnum subclasses.
        return getEnumMap(EnableStateEnum.class);
    }
    
    /**
     * 获取list对象
     * @return
     */
    public static List getEnumList()
    {
        return getEnumList(EnableStateEnum.class);
    }
    
    /**
     * 获取枚举值Iterator对象
     * @return
     */
    public static Iterator iterator()
    {
        return iterator(EnableStateEnum.class);
    }
    
    
}
