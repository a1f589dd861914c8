/*
 * Serializable concrete form of AbstractOrgToAccountInfo; it adds no fields, only two pass-through
 * constructors.
 */
package com.dornemex.eas.tm.td.basedata;

import java.io.Serializable;

public class OrgToAccountInfo extends AbstractOrgToAccountInfo implements Serializable 
{
    public OrgToAccountInfo()
    {
        super();
    }
    protected OrgToAccountInfo(String pkField)
    {
        super(pkField);
    }
}
