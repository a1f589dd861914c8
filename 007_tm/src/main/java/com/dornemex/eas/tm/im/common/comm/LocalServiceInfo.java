/*
 * Serializable value object for a local service; the protected constructor lets subclasses name
 * the primary-key field.
 */
package com.dornemex.eas.tm.im.common.comm;

import java.io.Serializable;

public class LocalServiceInfo extends AbstractLocalServiceInfo implements Serializable 
{
    public LocalServiceInfo()
    {
        super();
    }
    protected LocalServiceInfo(String pkField)
    {
        super(pkField);
    }
}
