package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 模型状态<p>
 * <li>保存 - 0 <li>生效 - 1 <li>失效 - 2
 */
public class DataModelState extends IntEnum
{
    /**
     * Private so that SAVE, ENABLE and DISABLE stay the only instances, and lookups by name or
     * value can return nothing else.
     */
    private DataModelState(String name, int value)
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
    public static final DataModelState SAVE = new DataModelState("SAVE", SAVE_VALUE);
   
    /**
     * 生效
     */
    public static final DataModelState ENABLE = new DataModelState("ENABLE", ENABLE_VALUE);
   
    /**
     * 失效
     */
    public static final DataModelState DISABLE = new DataModelState("DISABLE", DISABLE_VALUE);
   
    /**
     * get instance by string name
     * @param name -enum name
     */
    public static DataModelState getEnum(String name)
    {
        // Passing this class keeps lookups apart from DataModelStateEnum, which declares the same
        // names and the values 0, 1 and 2.
        return (DataModelState)getEnum(DataModelState.class, name);
    }
    /**
     * get instance by int value
     * @param value - enum int value
     */
    public static DataModelState getEnum(int value)
    {
        // Looks up by the stored int; 1 gives ENABLE.
        return (DataModelState)getEnum(DataModelState.class, value);
    }
    /**
     * return enum map
     */
    public static Map getEnumMap()
    {
        return getEnumMap(DataModelState.class);
    }
    /**
     * return enum list
     */
    public static List getEnumList()
    {
        return getEnumList(DataModelState.class);
    }
    /**
     * return enum iterator
     */
    public static Iterator iterator()
    {
        return iterator(DataModelState.class);
    }
}
