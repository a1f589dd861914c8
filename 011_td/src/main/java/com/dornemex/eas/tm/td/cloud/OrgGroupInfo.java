/*
 * Serializable value class for an org group that only forwards its constructors to
 * AbstractOrgGroupInfo.
 */
package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class OrgGroupInfo extends AbstractOrgGroupInfo implements Serializable 
{
    public OrgGroupInfo()
    {
        super();
    }
    protected OrgGroupInfo(String pkField)
    {
        super(pkField);
    }
}
