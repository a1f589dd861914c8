/*
 * Stores one KPI's current and reference value for a reference group as a set of keyed properties.
 * Each getter reads one named entry in the store inherited from CoreBaseInfo, and each setter
 * writes that same entry, so a getter and its setter must use the same key string. Here refValue
 * is kept as text while currentValue is a BigDecimal.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBaseInfo;
import java.math.BigDecimal;

public class AbstractKPIRefStandardValueNewInfo extends CoreBaseInfo implements Serializable
{
    public AbstractKPIRefStandardValueNewInfo()
    {
        // The no-argument constructor passes "id" as the pkField argument up to CoreBaseInfo.
        this("id");
    }
    protected AbstractKPIRefStandardValueNewInfo(String pkField)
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
    public KPIInfo getKpi()
    {
        return (KPIInfo)get("kpi");
    }
    public void setKpi(KPIInfo item)
    {
        put("kpi", item);
    }
    public RefGroupInfo getRefGroup()
    {
        return (RefGroupInfo)get("refGroup");
    }
    public void setRefGroup(RefGroupInfo item)
    {
        put("refGroup", item);
    }
    public String getRefValue()
    {
        return getString("refValue");
    }
    public void setRefValue(String item)
    {
        setString("refValue", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("B5DFC57B");
    }
}
