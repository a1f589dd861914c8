/*
 * Describes one warning parameter attached to a computed KPI value. It references the KPI value,
 * the warning schema, the warning group and an edge parameter, and it carries a numeric current
 * value plus a text parameter value. Every property goes through the inherited key-based store,
 * and object references are cast back on read, so each key must only ever hold its declared type.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBaseInfo;
import java.math.BigDecimal;
import java.util.Locale;

public class AbstractKPIWarnParamInfo extends CoreBaseInfo implements Serializable
{
    public AbstractKPIWarnParamInfo()
    {
        this("id");
    }
    protected AbstractKPIWarnParamInfo(String pkField)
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
    public KPIValueInfo getKpiValue()
    {
        return (KPIValueInfo)get("kpiValue");
    }
    public void setKpiValue(KPIValueInfo item)
    {
        put("kpiValue", item);
    }
    public String getParamValue()
    {
        return getString("paramValue");
    }
    public void setParamValue(String item)
    {
        setString("paramValue", item);
    }
    public String getParamValue(Locale locale)
    {
        return getString("paramValue", locale);
    }
    public void setParamValue(String item, Locale locale)
    {
        setString("paramValue", item, locale);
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
        return new BOSObjectType("80035F23");
    }
}
