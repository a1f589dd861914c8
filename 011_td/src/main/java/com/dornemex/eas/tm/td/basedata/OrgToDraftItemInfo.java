/*
 * Serializable concrete OrgToDraftItem record; everything comes from AbstractOrgToDraftItemInfo
 * except two pass-through constructors.
 */
package com.dornemex.eas.tm.td.basedata;

import java.io.Serializable;

public class OrgToDraftItemInfo extends AbstractOrgToDraftItemInfo implements Serializable 
{
    public OrgToDraftItemInfo()
    {
        super();
    }
    protected OrgToDraftItemInfo(String pkField)
    {
        super(pkField);
    }
}
