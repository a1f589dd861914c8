/*
 * Defines the three int-valued states of a data model (save, enable and disable) as fixed
 * instances. Lookup by name or by int, and listing, go through the IntEnum base keyed by this
 * class.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 *数据模型状态枚举
 */
public class DataModelState extends IntEnum
{
    private DataModelState(String name, int value)
    {
        super(name, value);
    }

    /**
     * Here 0 is SAVE, while in CheckItemStateEnum 0 is DISABLE, so the same int means different
     * states in different enum classes.
     */
    public final static int SAVE_VALUE = 0;
    public final static int ENABLE_VALUE = 1;
    public final static int DISABLE_VALUE = 2;

    /**
     * These instances are distinct objects from those of any other enum class with the same names
     * and values. Convert between such classes through the int value, not by reference.
     */
    public final static DataModelState SAVE = new DataModelState("SAVE", SAVE_VALUE);
    public final static DataModelState ENABLE = new DataModelState("ENABLE", ENABLE_VALUE);
    public final static DataModelState DISABLE = new DataModelState("DISABLE", DISABLE_VALUE);

    public static DataModelState getEnum(String name)
    {
        return (DataModelState) getEnum(DataModelState.class, name);
    }

    public static DataModelState getEnum(int value)
    {
        return (DataModelState) getEnum(DataModelState.class, value);
    }

    public static Map getEnumMap()
    {
        return getEnumMap(DataModelState.class);
    }

    public static List getEnumList()
    {
        return getEnumList(DataModelState.class);
    }

    public static Iterator iterator()
    {
        return iterator(DataModelState.class);
    }
}
