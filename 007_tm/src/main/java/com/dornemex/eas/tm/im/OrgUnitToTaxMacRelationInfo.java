/*
 * A serializable OrgUnitToTaxMacRelation record whose fields and behavior all come from
 * AbstractOrgUnitToTaxMacRelationInfo.
 */
package com.dornemex.eas.tm.im;

import java.io.Serializable;

public class OrgUnitToTaxMacRelationInfo extends AbstractOrgUnitToTaxMacRelationInfo implements Serializable 
{
    public OrgUnitToTaxMacRelationInfo()
    {
        super();
    }
    protected OrgUnitToTaxMacRelationInfo(String pkField)
    {
        super(pkField);
    }
}
