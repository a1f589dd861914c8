/*
 * Settings object for a KPI analysis report: a company-name display flag, a portlet release flag,
 * a report time type, and two owned lists, one of company rows and one of KPI rows. The lists have
 * no setters and are created on first access, while the report type is kept as the enum's string
 * value and converted on each read.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;

public class AbstractKPIAnalysisReportSetInfo extends DataBaseInfo implements Serializable
{
    public AbstractKPIAnalysisReportSetInfo()
    {
        this("id");
    }
    protected AbstractKPIAnalysisReportSetInfo(String pkField)
    {
        super(pkField);
    }
    public boolean isIsDisplayCompanySimpleName()
    {
        return getBoolean("isDisplayCompanySimpleName");
    }
    public void setIsDisplayCompanySimpleName(boolean item)
    {
        setBoolean("isDisplayCompanySimpleName", item);
    }
    public KPIAnalysisReportOfCompanyCollection getOfCompany()
    {
        KPIAnalysisReportOfCompanyCollection coll = (KPIAnalysisReportOfCompanyCollection)get("ofCompany");
        // A missing list is replaced by an empty one and stored, so this never returns null and
        // repeated calls share one instance; the KPI list below follows the same rule.
        if (coll == null) {
            coll = new KPIAnalysisReportOfCompanyCollection();
            put("ofCompany", coll);
        }
        return coll;
    }
    public KPIAnalysisReportOfKPICollection getOfKPI()
    {
        KPIAnalysisReportOfKPICollection coll = (KPIAnalysisReportOfKPICollection)get("ofKPI");
        if (coll == null) {
            coll = new KPIAnalysisReportOfKPICollection();
            put("ofKPI", coll);
        }
        return coll;
    }
    public boolean isReleasePortlet()
    {
        return getBoolean("releasePortlet");
    }
    public void setReleasePortlet(boolean item)
    {
        setBoolean("releasePortlet", item);
    }
    public KPITimeTypeEnum getReportType()
    {
        // The stored string is turned back into a KPITimeTypeEnum through getEnum on every read.
        return KPITimeTypeEnum.getEnum(getString("reportType"));
    }
    public void setReportType(KPITimeTypeEnum item)
    {
        // A null argument is ignored, so the previous report type stays and this setter cannot
        // clear the field.
        if (item != null) {
            setString("reportType", item.getValue());
        }
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("31E9C08E");
    }
}
