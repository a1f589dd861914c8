package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 模型状态<p>
 * <li>保存 - 0 <li>生效 - 1 <li>失效 - 2
 */
public class DataModelStateEnum extends IntEnum
{
    /**
     * Private so that SAVE, ENABLE and DISABLE remain the only instances of this type.
     */
    private DataModelStateEnum(String name, int value)
    {
        super(name, value);
    }
   
    /**
     * 保存
     */
    public static final int SAVE_VALUE = 0;
    /**
     * 生效
     */
    public static final int ENABLE_VALUE = 1;
    /**
     * 失效
     */
    public static final int DISABLE_VALUE = 2;   

    /**
     * 保存
     */
    public static final DataModelStateEnum SAVE = new DataModelStateEnum("SAVE", SAVE_VALUE);
   
    /**
     * 生效
     */
    public static final DataModelStateEnum ENABLE = new DataModelStateEnum("ENABLE", ENABLE_VALUE);
   
    /**
     * 失效
     */
    public static final DataModelStateEnum DISABLE = new DataModelStateEnum("DISABLE", DISABLE_VALUE);
   
    /**
     * get instance by string name
     * @param name -enum name
     */
    public static DataModelStateEnum getEnum(String name)
    {
        // Same names and values as DataModelState, but keyed by this class, so the result is never
        // a DataModelState and the two cannot be compared with ==.
        return (DataModelStateEnum)getEnum(DataModelStateEnum.class, name);
    }
    /**
     * get instance by int value
     * @param value - enum int value
     */
    public static DataModelStateEnum getEnum(int value)
    {
        // Lookup by int value; 2 gives DISABLE.
        return (DataModelStateEnum)getEnum(DataModelStateEnum.class, value);
    }
    /**
     * return enum map
     */
    public static Map getEnumMap()
    {
        return getEnumMap(DataModelStateEnum.class);
    }
    /**
     * return enum list
     */
    public static List getEnumList()
    {
        return getEnumList(DataModelStateEnum.class);
    }
    /**
     * return enum iterator
     */
    public static Iterator iterator()
    {
        return iterator(DataModelStateEnum.class);
    }
}
