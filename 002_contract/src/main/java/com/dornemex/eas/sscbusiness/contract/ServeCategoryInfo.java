/*
 * Serializable concrete class over AbstractServeCategoryInfo; both constructors only call the
 * base.
 */
package com.dornemex.eas.sscbusiness.contract;

import java.io.Serializable;

public class ServeCategoryInfo extends AbstractServeCategoryInfo implements Serializable 
{
    public ServeCategoryInfo()
    {
        super();
    }
    protected ServeCategoryInfo(String pkField)
    {
        super(pkField);
    }
}
