/*
 * Serializable concrete form of AbstractOrgToAccountRelationInfo, adding nothing beyond
 * pass-through default and key-field constructors.
 */
package com.dornemex.eas.tm.td.basedata;

import java.io.Serializable;

public class OrgToAccountRelationInfo extends AbstractOrgToAccountRelationInfo implements Serializable 
{
    public OrgToAccountRelationInfo()
    {
        super();
    }
    protected OrgToAccountRelationInfo(String pkField)
    {
        super(pkField);
    }
}
