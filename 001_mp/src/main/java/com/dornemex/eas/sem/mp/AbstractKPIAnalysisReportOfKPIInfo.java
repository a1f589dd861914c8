/*
 * Core data object for one KPI row of a KPI analysis report, holding a single KPIInfo under "kpi"
 * besides the fixed key name and BOS type code.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBaseInfo;

public class AbstractKPIAnalysisReportOfKPIInfo extends CoreBaseInfo implements Serializable
{
    public AbstractKPIAnalysisReportOfKPIInfo()
    {
        this("id");
    }
    protected AbstractKPIAnalysisReportOfKPIInfo(String pkField)
    {
        super(pkField);
    }
    public KPIInfo getKpi()
    {
        return (KPIInfo)get("kpi");
    }
    public void setKpi(KPIInfo item)
    {
        put("kpi", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("5E435B79");
    }
}
