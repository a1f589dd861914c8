/*
 * Defines the two request modes as IntEnum constants, HTTP with value 1 and WEBSOCKET with value
 * 2. Its static lookups forward to IntEnum with RequestModeEnum.class, so callers get typed
 * results.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 请求方式：1：http；2：webSocket
 * 
 */
public class RequestModeEnum extends IntEnum
{
    public static final int HTTP_VALUE = 1;
    public static final int WEBSOCKET_VALUE = 2;
    
    public static final RequestModeEnum HTTP = new RequestModeEnum("HTTP", HTTP_VALUE);
    public static final RequestModeEnum WEBSOCKET = new RequestModeEnum("WEBSOCKET", WEBSOCKET_VALUE);
            
    /**
     * Private, so HTTP and WEBSOCKET are the only instances this class creates.
     */
    private RequestModeEnum(String name, int value)
    {
        super(name, value);
    }

    public static RequestModeEnum getEnum(String name)
    {
        return (RequestModeEnum)getEnum(RequestModeEnum.class, name);
    }

    /**
     * Looks up by int value, so getEnum(2) asks for WEBSOCKET; getEnum(String) matches by name
     * instead.
     */
    public static RequestModeEnum getEnum(int value)
    {
        return (RequestModeEnum)getEnum(RequestModeEnum.class, value);
    }

    public static Map getEnumMap()
    {
        return getEnumMap(RequestModeEnum.class);
    }

    public static List getEnumList()
    {
        return getEnumList(RequestModeEnum.class);
    }

    public static Iterator iterator()
    {
        return iterator(RequestModeEnum.class);
    }
}
