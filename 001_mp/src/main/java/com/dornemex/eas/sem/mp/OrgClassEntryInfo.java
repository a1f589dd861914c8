/*
 * Serializable org class entry value object; every field and accessor is inherited from
 * AbstractOrgClassEntryInfo.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;

public class OrgClassEntryInfo extends AbstractOrgClassEntryInfo implements Serializable
{
    public OrgClassEntryInfo()
    {
        super();
    }
    protected OrgClassEntryInfo(String pkField)
    {
        super(pkField);
    }
}
