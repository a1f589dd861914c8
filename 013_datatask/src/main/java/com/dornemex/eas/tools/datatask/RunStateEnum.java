package com.dornemex.eas.tools.datatask;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Defines the enabled and disabled run states as string-valued enum constants stored as "0" and
 * "1". Static helpers find or list them through StringEnum's class-keyed methods.
 */
public class RunStateEnum extends StringEnum
{
    /** 启用值 */
    public final static String ENABLE_VALUE = "0";
    /** 禁用值 */
    public final static String DISABLE_VALUE = "1";
    
    /** 启用 */
    public final static RunStateEnum enable = new RunStateEnum("enable",ENABLE_VALUE);
    /** 禁用 */
    public final static RunStateEnum disable = new RunStateEnum("disable",DISABLE_VALUE);

    /**
     * Private, so enable and disable are the only instances; their constant names are lowercase,
     * unlike ImportModeEnum and TaskStateEnum.
     */
    private RunStateEnum(String name,String runStateEnum) 
    {
        super(name, runStateEnum);
    }

    /**
     * 根据值获取枚举对象
     * @param runStateEnum
     * @return
     */
    public static RunStateEnum getEnum(String runStateEnum)
    {
        // Hands this class and the value to the inherited lookup and casts the result back.
        return (RunStateEnum)getEnum(RunStateEnum.class,runStateEnum);
    }
    
    /**
     * 获取枚举类型的枚举值
     * @return
     */
    public static Map getEnumMap() 
    {
        return getEnumMap(RunStateEnum.class);
    }
    
    /**
     * 获取枚举类型的枚举值
     * @return
     */
    public static List getEnumList() 
    {
        return getEnumList(RunStateEnum.class);
    }
    
    /**
     * @return
     */
    public static Iterator iterator() 
    {
        return iterator(RunStateEnum.class);
    }    
}
