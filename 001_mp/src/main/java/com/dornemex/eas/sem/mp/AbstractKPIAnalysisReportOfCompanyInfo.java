/*
 * Core data object for one company row of a KPI analysis report, holding two company org unit
 * references under the keys "company" and "partFI".
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.framework.CoreBaseInfo;

public class AbstractKPIAnalysisReportOfCompanyInfo extends CoreBaseInfo implements Serializable
{
    public AbstractKPIAnalysisReportOfCompanyInfo()
    {
        this("id");
    }
    protected AbstractKPIAnalysisReportOfCompanyInfo(String pkField)
    {
        super(pkField);
    }
    public CompanyOrgUnitInfo getCompany()
    {
        return (CompanyOrgUnitInfo)get("company");
    }
    public void setCompany(CompanyOrgUnitInfo item)
    {
        put("company", item);
    }
    /**
     * partFI and company share a type but live under separate keys, so setting one leaves the
     * other unchanged.
     */
    public CompanyOrgUnitInfo getPartFI()
    {
        return (CompanyOrgUnitInfo)get("partFI");
    }
    public void setPartFI(CompanyOrgUnitInfo item)
    {
        put("partFI", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("1DAB09D2");
    }
}
