/*
 * Data object for one fact value: an analysis item, a company, a business date, a BigDecimal value
 * with its unit string, a display time text and a source flag, all kept in the field map inherited
 * from DataBaseInfo.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.framework.DataBaseInfo;
import java.math.BigDecimal;
import java.util.Date;

public class AbstractDWFactKpiInfo extends DataBaseInfo implements Serializable
{
    public AbstractDWFactKpiInfo()
    {
        this("id");
    }
    protected AbstractDWFactKpiInfo(String pkField)
    {
        super(pkField);
    }
    public AnalysisItemInfo getBiItem()
    {
        return (AnalysisItemInfo)get("biItem");
    }
    public void setBiItem(AnalysisItemInfo item)
    {
        put("biItem", item);
    }
    public Date getBizDate()
    {
        return getDate("bizDate");
    }
    public void setBizDate(Date item)
    {
        setDate("bizDate", item);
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
     * kpiValue is a BigDecimal, so the scale is kept as given; numberUnit is a separate string and
     * is never applied to the value here.
     */
    public BigDecimal getKpiValue()
    {
        return getBigDecimal("kpiValue");
    }
    public void setKpiValue(BigDecimal item)
    {
        setBigDecimal("kpiValue", item);
    }
    public String getNumberUnit()
    {
        return getString("numberUnit");
    }
    public void setNumberUnit(String item)
    {
        setString("numberUnit", item);
    }
    /**
     * source is a stored flag with no effect on any other property of this object.
     */
    public boolean isSource()
    {
        return getBoolean("source");
    }
    public void setSource(boolean item)
    {
        setBoolean("source", item);
    }
    /**
     * timeText is stored independently of bizDate; nothing here formats one from the other, so
     * callers set each one.
     */
    public String getTimeText()
    {
        return getString("timeText");
    }
    public void setTimeText(String item)
    {
        setString("timeText", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("D128A74F");
    }
}
