/*
 * Defines two int-valued difference types, 1 for STANDARDVALUE and 2 for STANDARDPERENT, as fixed
 * instances. Lookup and listing helpers delegate to the IntEnum base keyed by this class.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 差异类型枚举
 */
public class DiffTypeEnum extends IntEnum
{
    private DiffTypeEnum(String name, int value)
    {
        super(name, value);
    }

    public final static int STANDARDVALUE_VALUE = 1;
    public final static int STANDARDPERENT_VALUE = 2;

    /**
     * These instances belong to this class only. An instance with the same name and value in
     * another enum class is a different object, so compare by int value across classes.
     */
    public final static DiffTypeEnum STANDARDVALUE = new DiffTypeEnum("STANDARDVALUE", STANDARDVALUE_VALUE);
    public final static DiffTypeEnum STANDARDPERENT = new DiffTypeEnum("STANDARDPERENT", STANDARDPERENT_VALUE);

    /**
     * Passes the name through unchanged, so it must match the spelling in the constructor call,
     * for example "STANDARDPERENT".
     */
    public static DiffTypeEnum getEnum(String name)
    {
        return (DiffTypeEnum) getEnum(DiffTypeEnum.class, name);
    }

    public static DiffTypeEnum getEnum(int value)
    {
        return (DiffTypeEnum) getEnum(DiffTypeEnum.class, value);
    }

    public static Map getEnumMap()
    {
        return getEnumMap(DiffTypeEnum.class);
    }

    public static List getEnumList()
    {
        return getEnumList(DiffTypeEnum.class);
    }

    public static Iterator iterator()
    {
        return iterator(DiffTypeEnum.class);
    }
}
