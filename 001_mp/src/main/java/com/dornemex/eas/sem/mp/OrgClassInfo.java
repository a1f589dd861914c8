/*
 * Serializable org class value object whose fields and accessors all come from
 * AbstractOrgClassInfo.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;

public class OrgClassInfo extends AbstractOrgClassInfo implements Serializable
{
    public OrgClassInfo()
    {
        super();
    }
    protected OrgClassInfo(String pkField)
    {
        super(pkField);
    }
}
