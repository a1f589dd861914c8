/*
 * Defines two int-valued difference index types, 1 and 2, as fixed instances. Static lookup by
 * name or by int, and listing, go through the IntEnum base keyed by this class.
 */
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
    private DiffIndexTypeEnum(String name, int value)
    {
        super(name, value);
    }

    /**
     * Only 1 and 2 are defined, so 0 or 3 corresponds to no member.
     */
    public final static int STANDARDVALUE_VALUE = 1;
    public final static int STANDARDPERENT_VALUE = 2;

    /**
     * The name string copies the field name exactly, including STANDARDPERENT, so name lookups
     * must use that spelling.
     */
    public final static DiffIndexTypeEnum STANDARDVALUE = new DiffIndexTypeEnum("STANDARDVALUE", STANDARDVALUE_VALUE);
    public final static DiffIndexTypeEnum STANDARDPERENT = new DiffIndexTypeEnum("STANDARDPERENT", STANDARDPERENT_VALUE);

    public static DiffIndexTypeEnum getEnum(String name)
    {
        return (DiffIndexTypeEnum) getEnum(DiffIndexTypeEnum.class, name);
    }

    /**
     * Java chooses this overload for int arguments; it casts the base result to this class.
     */
    public static DiffIndexTypeEnum getEnum(int value)
    {
        return (DiffIndexTypeEnum) getEnum(DiffIndexTypeEnum.class, value);
    }

    public static Map getEnumMap()
    {
        return getEnumMap(DiffIndexTypeEnum.class);
    }

    public static List getEnumList()
    {
        return getEnumList(DiffIndexTypeEnum.class);
    }

    public static Iterator iterator()
    {
        return iterator(DiffIndexTypeEnum.class);
    }
}
