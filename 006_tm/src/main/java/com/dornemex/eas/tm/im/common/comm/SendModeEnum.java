/*
 * Defines exactly two integer-backed constants, CLIENT with value 1 and SERVER with value 2, plus
 * static lookup, map, list and iterator helpers that each pass this class to the matching IntEnum
 * base method.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SendModeEnum extends IntEnum
{
    public static final int CLIENT_VALUE = 1;
    
    public static final int SERVER_VALUE = 2;
    
    public static final SendModeEnum CLIENT = new SendModeEnum("CLIENT", CLIENT_VALUE);
    public static final SendModeEnum SERVER = new SendModeEnum("SERVER", SERVER_VALUE);
    
    /**
     * Private, so CLIENT and SERVER are the only instances; each hands its name and integer code
     * to the base class.
     */
    private SendModeEnum(String name, int sendModeEnum)
    {
        super(name, sendModeEnum);
    }
    
    public static SendModeEnum getEnum(String sendModeEnum)
    {
        return (SendModeEnum) getEnum(SendModeEnum.class, sendModeEnum);
    }

    
    public static SendModeEnum getEnum(int sendModeEnum)
    {
        return (SendModeEnum) getEnum(SendModeEnum.class, sendModeEnum);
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
