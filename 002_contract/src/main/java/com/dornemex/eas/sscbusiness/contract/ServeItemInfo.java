/*
 * Serializable concrete class over AbstractServeItemInfo; both constructors only call the base.
 */
package com.dornemex.eas.sscbusiness.contract;

import java.io.Serializable;

public class ServeItemInfo extends AbstractServeItemInfo implements Serializable 
{
    public ServeItemInfo()
    {
        super();
    }
    protected ServeItemInfo(String pkField)
    {
        super(pkField);
    }
}
