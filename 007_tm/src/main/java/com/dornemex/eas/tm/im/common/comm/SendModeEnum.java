/*
 * Defines the two send modes as IntEnum constants, CLIENT with value 1 and SERVER with value 2.
 * Its static lookups forward to IntEnum with SendModeEnum.class.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 发送方式：1:客户端发送；2:服务端发送
 * 
 */
public class SendModeEnum extends IntEnum
{
    public static final int CLIENT_VALUE = 1;
    public static final int SERVER_VALUE = 2;
    
    public static final SendModeEnum CLIENT = new SendModeEnum("CLIENT", CLIENT_VALUE);
    public static final SendModeEnum SERVER = new SendModeEnum("SERVER", SERVER_VALUE);
            
    /**
     * Private, so CLIENT and SERVER are the only instances this class creates.
     */
    private SendModeEnum(String name, int value)
    {
        super(name, value);
    }

    public static SendModeEnum getEnum(String name)
    {
        return (SendModeEnum)getEnum(SendModeEnum.class, name);
    }

    /**
     * getEnum(1) asks IntEnum for CLIENT by its value.
     */
    public static SendModeEnum getEnum(int value)
    {
        return (SendModeEnum)getEnum(SendModeEnum.class, value);
    }

    public static Map getEnumMap()
    {
        return getEnumMap(SendModeEnum.class);
    }

    public static List getEnumList()
    {
        return getEnumList(SendModeEnum.class);
    }

    public static Iterator iterator()
    {
        return iterator(SendModeEnum.class);
    }
}
