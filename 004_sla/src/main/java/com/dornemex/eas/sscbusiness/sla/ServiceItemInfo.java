/*
 * Concrete service item type that only forwards both constructors to AbstractServiceItemInfo.
 */
package com.dornemex.eas.sscbusiness.sla;

import java.io.Serializable;

public class ServiceItemInfo extends AbstractServiceItemInfo implements Serializable 
{
    public ServiceItemInfo()
    {
        super();
    }
    protected ServiceItemInfo(String pkField)
    {
        super(pkField);
    }
}
