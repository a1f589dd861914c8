/*
 * Data object pairing a KPI with a company org unit, both stored as entries in the field map
 * inherited from DataBaseInfo under the keys "kpi" and "kpiCompany".
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.framework.DataBaseInfo;

public class AbstractAnalysisItemEntryInfo extends DataBaseInfo implements Serializable
{
    public AbstractAnalysisItemEntryInfo()
    {
        this("id");
    }
    protected AbstractAnalysisItemEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * The value under "kpi" is cast on read, so anything other than a KPIInfo put under that key
     * by generic map code raises ClassCastException here.
     */
    public KPIInfo getKpi()
    {
        return (KPIInfo)get("kpi");
    }
    public void setKpi(KPIInfo item)
    {
        put("kpi", item);
    }
    public CompanyOrgUnitInfo getKpiCompany()
    {
        return (CompanyOrgUnitInfo)get("kpiCompany");
    }
    public void setKpiCompany(CompanyOrgUnitInfo item)
    {
        put("kpiCompany", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("A6F67ECF");
    }
}
