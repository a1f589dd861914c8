/*
 * Serializable org class group value object; every field and accessor is inherited from
 * AbstractOrgClassGroupInfo.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;

public class OrgClassGroupInfo extends AbstractOrgClassGroupInfo implements Serializable
{
    public OrgClassGroupInfo()
    {
        super();
    }
    protected OrgClassGroupInfo(String pkField)
    {
        super(pkField);
    }
}
