/*
 * Describes a warning parameter tied directly to a KPI rather than to a computed KPI value. It
 * holds the KPI, warning schema, warning group and edge parameter references, along with a numeric
 * current value and a text parameter value. Unlike the KPI-value warning parameter record,
 * paramValue here has no locale-specific accessors. All properties are read and written by key on
 * the inherited CoreBaseInfo store.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBaseInfo;
import java.math.BigDecimal;

public class AbstractKPIWarnParamNewInfo extends CoreBaseInfo implements Serializable
{
    public AbstractKPIWarnParamNewInfo()
    {
        // Passes "id" as the pkField argument up to CoreBaseInfo.
        this("id");
    }
    protected AbstractKPIWarnParamNewInfo(String pkField)
    {
        super(pkField);
    }
    public BigDecimal getCurrentValue()
    {
        return getBigDecimal("currentValue");
    }
    public void setCurrentValue(BigDecimal item)
    {
        setBigDecimal("currentValue", item);
    }
    public EdgeParamInfo getEdgeParam()
    {
        return (EdgeParamInfo)get("edgeParam");
    }
    public void setEdgeParam(EdgeParamInfo item)
    {
        put("edgeParam", item);
    }
    public KPIInfo getKpi()
    {
        return (KPIInfo)get("kpi");
    }
    public void setKpi(KPIInfo item)
    {
        put("kpi", item);
    }
    public String getParamValue()
    {
        return getString("paramValue");
    }
    public void setParamValue(String item)
    {
        setString("paramValue", item);
    }
    public WarnGroupInfo getWarnGroup()
    {
        return (WarnGroupInfo)get("warnGroup");
    }
    public void setWarnGroup(WarnGroupInfo item)
    {
        put("warnGroup", item);
    }
    public KPIWarnShcemaInfo getWarnSchema()
    {
        return (KPIWarnShcemaInfo)get("warnSchema");
    }
    public void setWarnSchema(KPIWarnShcemaInfo item)
    {
        put("warnSchema", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("085D5B7D");
    }
}
