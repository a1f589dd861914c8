/*
 * UpdateException subtype for problems with parameters read from configuration; both constructors
 * only forward a message or a wrapped cause.
 */
package com.dornemex.eas.update;

/**
 * 此异常是继承自UpdateException，表示配置的亲清异常。 主要在读取配置时需要的参数异常。
 */
public class PropertiesException extends UpdateException
{
    private static final long serialVersionUID = 3257567308603143473L;

    public PropertiesException(String msg)
    {
        super(msg);
    }

    public PropertiesException(Exception ex)
    {
        super(ex);
    }
}
