package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 差异计算类型枚举
 */
public class DiffTypeEnum extends IntEnum
{
    /**
     * Private so STANDARDVALUE and STANDARDPERENT stay the only instances.
     */
    private DiffTypeEnum(String name, int value)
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
    public static final DiffTypeEnum STANDARDVALUE = new DiffTypeEnum("STANDARDVALUE", STANDARDVALUE_VALUE);
   
    /**
     * 标准百分比
     */
    public static final DiffTypeEnum STANDARDPERENT = new DiffTypeEnum("STANDARDPERENT", STANDARDPERENT_VALUE);
   
    /**
     * get instance by string name
     * @param name -enum name
     */
    public static DiffTypeEnum getEnum(String name)
    {
        // The name must be spelled as declared, e.g. "STANDARDPERENT".
        return (DiffTypeEnum)getEnum(DiffTypeEnum.class, name);
    }
    /**
     * get instance by int value
     * @param value - enum int value
     */
    public static DiffTypeEnum getEnum(int value)
    {
        // Keyed by this class; DiffIndexTypeEnum holds the same values 1 and 2, but its instances
        // are never returned here.
        return (DiffTypeEnum)getEnum(DiffTypeEnum.class, value);
    }
    /**
     * return enum map
     */
    public static Map getEnumMap()
    {
        return getEnumMap(DiffTypeEnum.class);
    }
    /**
     * return enum list
     */
    public static List getEnumList()
    {
        return getEnumList(DiffTypeEnum.class);
    }
    /**
     * return enum iterator
     */
    public static Iterator iterator()
    {
        return iterator(DiffTypeEnum.class);
    }
}
