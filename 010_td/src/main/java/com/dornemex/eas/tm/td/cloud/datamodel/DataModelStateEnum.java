/*
 * Defines the save, enable and disable states of a data model as fixed int-valued instances
 * numbered 0 to 2. Static lookup and listing helpers delegate to the IntEnum base keyed by this
 * class.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 数据模型状态枚举
 */
public class DataModelStateEnum extends IntEnum
{
    private DataModelStateEnum(String name, int value)
    {
        super(name, value);
    }

    /**
     * The names and numbers match DataModelState, but the instances are not interchangeable.
     * DataModelStateEnum.ENABLE and DataModelState.ENABLE are objects of different classes, and a
     * cast from one to the other fails. To convert, pass the int (for example 1) through the other
     * class's getEnum(int).
     */
    public final static int SAVE_VALUE = 0;
    public final static int ENABLE_VALUE = 1;
    public final static int DISABLE_VALUE = 2;

    public final static DataModelStateEnum SAVE = new DataModelStateEnum("SAVE", SAVE_VALUE);
    public final static DataModelStateEnum ENABLE = new DataModelStateEnum("ENABLE", ENABLE_VALUE);
    public final static DataModelStateEnum DISABLE = new DataModelStateEnum("DISABLE", DISABLE_VALUE);

    public static DataModelStateEnum getEnum(String name)
    {
        return (DataModelStateEnum) getEnum(DataModelStateEnum.class, name);
    }

    /**
     * Returns the instance for a stored int through the base lookup, cast to this class.
     */
    public static DataModelStateEnum getEnum(int value)
    {
        return (DataModelStateEnum) getEnum(DataModelStateEnum.class, value);
    }

    public static Map getEnumMap()
    {
        return getEnumMap(DataModelStateEnum.class);
    }

    public static List getEnumList()
    {
        return getEnumList(DataModelStateEnum.class);
    }

    public static Iterator iterator()
    {
        return iterator(DataModelStateEnum.class);
    }
}
