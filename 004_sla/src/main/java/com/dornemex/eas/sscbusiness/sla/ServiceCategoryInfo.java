/*
 * Concrete service category type that only forwards both constructors to
 * AbstractServiceCategoryInfo.
 */
package com.dornemex.eas.sscbusiness.sla;

import java.io.Serializable;

public class ServiceCategoryInfo extends AbstractServiceCategoryInfo implements Serializable 
{
    public ServiceCategoryInfo()
    {
        super();
    }
    protected ServiceCategoryInfo(String pkField)
    {
        super(pkField);
    }
}
