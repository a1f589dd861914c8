/*
 * Serializable DWCalculateSchemaInfo record, also the argument of
 * DWKPIFacade.manualCalculateFactKpi. Its fields come from AbstractDWCalculateSchemaInfo.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;

public class DWCalculateSchemaInfo extends AbstractDWCalculateSchemaInfo implements Serializable
{
    public DWCalculateSchemaInfo()
    {
        super();
    }
    protected DWCalculateSchemaInfo(String pkField)
    {
        super(pkField);
    }
}
