/*
 * Serializable DWFactKpiInfo record, the argument of DWFactKpi.addnew, with its state taken from
 * AbstractDWFactKpiInfo.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;

public class DWFactKpiInfo extends AbstractDWFactKpiInfo implements Serializable
{
    public DWFactKpiInfo()
    {
        super();
    }
    protected DWFactKpiInfo(String pkField)
    {
        super(pkField);
    }
}
