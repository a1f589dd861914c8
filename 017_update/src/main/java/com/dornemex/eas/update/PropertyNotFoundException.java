/*
 * Narrower PropertiesException for a configured parameter that is not the required one; it carries
 * only a message.
 */
package com.dornemex.eas.update;

/**
 * 此异常是继承自PropertiesException，配置的参数不是求的参数。
 */
public class PropertyNotFoundException extends PropertiesException
{
    private static final long serialVersionUID = 3978425840566415417L;

    public PropertyNotFoundException(String msg)
    {
        super(msg);
    }
}
