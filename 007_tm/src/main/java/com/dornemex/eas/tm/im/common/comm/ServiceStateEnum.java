/*
 * Defines the two service states as StringEnum constants, UNINIT with value "1" and INITED with
 * value "2". Its lookups forward to StringEnum with ServiceStateEnum.class.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 接口服务状态：1：未初始化；2：已经初始化
 * 
 */
public class ServiceStateEnum extends StringEnum
{
    public static final String UNINIT_VALUE = "1";
    public static final String INITED_VALUE = "2";
    
    public static final ServiceStateEnum UNINIT = new ServiceStateEnum("UNINIT", UNINIT_VALUE);
    public static final ServiceStateEnum INITED = new ServiceStateEnum("INITED", INITED_VALUE);

    /**
     * Private, so UNINIT and INITED are the only instances this class creates.
     */
    private ServiceStateEnum(String name, String value)
    {
        super(name, value);
    }

    /**
     * Unlike the IntEnum types, this class has no int overload, because its values are strings.
     */
    public static ServiceStateEnum getEnum(String name)
    {
        return (ServiceStateEnum)getEnum(ServiceStateEnum.class, name);
    }

    public static Map getEnumMap()
    {
        return getEnumMap(ServiceStateEnum.class);
    }

    public static List getEnumList()
    {
        return getEnumList(ServiceStateEnum.class);
    }

    public static Iterator iterator()
    {
        return iterator(ServiceStateEnum.class);
    }
}
