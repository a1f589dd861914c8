/*
 * Serializable DWCalculateSchemaOrgInfo record, passed to DWCalculateSchemaOrg.addnew. Its state
 * comes from AbstractDWCalculateSchemaOrgInfo.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;

public class DWCalculateSchemaOrgInfo extends AbstractDWCalculateSchemaOrgInfo implements Serializable
{
    public DWCalculateSchemaOrgInfo()
    {
        super();
    }
    protected DWCalculateSchemaOrgInfo(String pkField)
    {
        super(pkField);
    }
}
