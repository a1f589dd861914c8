package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 差异指标类型枚举
 */
public class DiffIndexTypeEnum extends IntEnum
{
    /**
     * Private so STANDARDVALUE and STANDARDPERENT stay the only instances.
     */
    private DiffIndexTypeEnum(String name, int value)
    {
        super(name, value);
    }
   
    /**
     * 标准值
     */
    public static final int STANDARDVALUE_VALUE = 1;
    /**
     * 标准百分比
     */
    public static final int STANDARDPERENT_VALUE = 2;   

    /**
     * 标准值
     */
    public static final DiffIndexTypeEnum STANDARDVALUE = new DiffIndexTypeEnum("STANDARDVALUE", STANDARDVALUE_VALUE);
   
    /**
     * 标准百分比
     */
    public static final DiffIndexTypeEnum STANDARDPERENT = new DiffIndexTypeEnum("STANDARDPERENT", STANDARDPERENT_VALUE);
   
    /**
     * get instance by string name
     * @param name -enum name
     */
    public static DiffIndexTypeEnum getEnum(String name)
    {
        // Names are matched as declared, including the spelling STANDARDPERENT.
        return (DiffIndexTypeEnum)getEnum(DiffIndexTypeEnum.class, name);
    }
    /**
     * get instance by int value
     * @param value - enum int value
     */
    public static DiffIndexTypeEnum getEnum(int value)
    {
        // Keyed by this class, so DiffTypeEnum, which shares these names and the values 1 and 2,
        // never answers here.
        return (DiffIndexTypeEnum)getEnum(DiffIndexTypeEnum.class, value);
    }
    /**
     * return enum map
     */
    public static Map getEnumMap()
    {
        return getEnumMap(DiffIndexTypeEnum.class);
    }
    /**
     * return enum list
     */
    public static List getEnumList()
    {
        return getEnumList(DiffIndexTypeEnum.class);
    }
    /**
     * return enum iterator
     */
    public static Iterator iterator()
    {
        return iterator(DiffIndexTypeEnum.class);
    }
}
