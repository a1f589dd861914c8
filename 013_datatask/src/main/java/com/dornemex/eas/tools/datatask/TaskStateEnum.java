package com.dornemex.eas.tools.datatask;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Defines the four task states as integer enum constants 1 to 4: initial, running, finished with
 * success and finished with failure. Static helpers find or list them through IntEnum's
 * class-keyed methods.
 */
public class TaskStateEnum extends IntEnum
{
    /** 初始状态 */
    public final static int INITTASK_VALUE = 1;
    /** 执行中 */
    public final static int PROCESS_VALUE = 2;
    /** 成功完成 */
    public final static int SUCCESSEND_VALUE = 3;
    /** 失败完成 */
    public final static int FAILEND_VALUE = 4;
    
    /** 初始状态 */
    public final static TaskStateEnum INITTASK = new TaskStateEnum("INITTASK",INITTASK_VALUE);
    /** 执行中 */
    public final static TaskStateEnum PROCESS = new TaskStateEnum("PROCESS",PROCESS_VALUE);
    /** 成功完成 */
    public final static TaskStateEnum SUCCESSEND = new TaskStateEnum("SUCCESSEND",SUCCESSEND_VALUE);
    /** 失败完成 */
    public final static TaskStateEnum FAILEND = new TaskStateEnum("FAILEND",FAILEND_VALUE);

    /**
     * Private, so the four constants are the only instances.
     */
    private TaskStateEnum(String name,int taskStateEnum) 
    {
        super(name, taskStateEnum);
    }

    /**
     * 根据值获取枚举对象
     * @param taskStateEnum
     * @return
     */
    public static TaskStateEnum getEnum(String taskStateEnum)
    {
        // This overload hands the text as-is to IntEnum's String lookup; no conversion to int
        // happens here.
        return (TaskStateEnum)getEnum(TaskStateEnum.class,taskStateEnum);
    }
    
    /**
     * 根据值获取枚举对象
     * @param taskStateEnum
     * @return
     */
    public static TaskStateEnum getEnum(int taskStateEnum)
    {
        // Numeric overload: a value such as SUCCESSEND_VALUE (3) is passed to IntEnum's int
        // lookup.
        return (TaskStateEnum)getEnum(TaskStateEnum.class,taskStateEnum);
    }
    
    /**
     * 获取枚举类型的枚举值
     * @return
     */
    public static Map getEnumMap() 
    {
        // The map, list and iterator helpers each pass this class to the matching IntEnum method.
        return getEnumMap(TaskStateEnum.class);
    }
    
    /**
     * 获取枚举类型的枚举值
     * @return
     */
    public static List getEnumList() 
    {
        return getEnumList(TaskStateEnum.class);
    }
    
    /**
     * @return
     */
    public static Iterator iterator() 
    {
        return iterator(TaskStateEnum.class);
    }    
}
