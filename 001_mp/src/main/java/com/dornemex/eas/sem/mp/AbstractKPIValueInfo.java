/*
 * Holds one computed KPI result: the KPI reference, its BigDecimal value, business date, time
 * dimension, formula text, last compute timestamp, warning status and a child collection of
 * warning parameters. Scalar fields go through typed getters and setters on the inherited
 * DataBaseInfo store. The time dimension is stored as its string value and turned back into an
 * enum on read. The warning-parameter collection is created on first access.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Locale;

public class AbstractKPIValueInfo extends DataBaseInfo implements Serializable
{
    public AbstractKPIValueInfo()
    {
        this("id");
    }
    protected AbstractKPIValueInfo(String pkField)
    {
        super(pkField);
    }
    public Date getBizDate()
    {
        return getDate("bizDate");
    }
    public void setBizDate(Date item)
    {
        setDate("bizDate", item);
    }
    public WarnGroupInfo getCurrentWarnStatus()
    {
        return (WarnGroupInfo)get("currentWarnStatus");
    }
    public void setCurrentWarnStatus(WarnGroupInfo item)
    {
        put("currentWarnStatus", item);
    }
    public String getDisplayName()
    {
        return getString("displayName");
    }
    public void setDisplayName(String item)
    {
        setString("displayName", item);
    }
    /**
     * Passes the locale together with the same "displayName" key that the plain accessors use, so
     * both overloads address one property.
     */
    public String getDisplayName(Locale locale)
    {
        return getString("displayName", locale);
    }
    public void setDisplayName(String item, Locale locale)
    {
        setString("displayName", item, locale);
    }
    public String getFormula()
    {
        return getString("formula");
    }
    public void setFormula(String item)
    {
        setString("formula", item);
    }
    public KPIInfo getKpi()
    {
        return (KPIInfo)get("kpi");
    }
    public void setKpi(KPIInfo item)
    {
        put("kpi", item);
    }
    public BigDecimal getKpiValue()
    {
        return getBigDecimal("kpiValue");
    }
    public void setKpiValue(BigDecimal item)
    {
        setBigDecimal("kpiValue", item);
    }
    public Timestamp getLastComputeTime()
    {
        return getTimestamp("lastComputeTime");
    }
    public void setLastComputeTime(Timestamp item)
    {
        setTimestamp("lastComputeTime", item);
    }
    public String getLongnumber()
    {
        return getString("longnumber");
    }
    public void setLongnumber(String item)
    {
        setString("longnumber", item);
    }
    public String getParentId()
    {
        return getString("parentId");
    }
    public void setParentId(String item)
    {
        setString("parentId", item);
    }
    public TimeDimensionEnum getTimeDeminsion()
    {
        // Maps the stored string back through TimeDimensionEnum.getEnum, so the stored text must
        // be a value produced by an enum constant's getValue for the lookup to find it.
        return TimeDimensionEnum.getEnum(getString("timeDeminsion"));
    }
    public void setTimeDeminsion(TimeDimensionEnum item)
    {
        // A null argument is ignored, which leaves the previous time dimension in place; this
        // setter offers no way to clear it.
        if (item != null) {
            setString("timeDeminsion", item.getValue());
        }
    }
    public String getTimeText()
    {
        return getString("timeText");
    }
    public void setTimeText(String item)
    {
        setString("timeText", item);
    }
    public KPIWarnParamCollection getWarnparam()
    {
        KPIWarnParamCollection coll = (KPIWarnParamCollection)get("warnparam");
        // On first access this stores a new empty collection. As a result the getter never returns
        // null, and items added to the returned collection stay attached to this record.
        if (coll == null) {
            coll = new KPIWarnParamCollection();
            put("warnparam", coll);
        }
        return coll;
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("DC43D4ED");
    }
}
