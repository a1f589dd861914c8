/*
 * Pairs a KPI with a reference group and a numeric reference value, each read and written by key
 * through the inherited CoreBaseInfo property store.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBaseInfo;
import java.math.BigDecimal;

public class AbstractKPIRefValueInfo extends CoreBaseInfo implements Serializable
{
    public AbstractKPIRefValueInfo()
    {
        this("id");
    }
    protected AbstractKPIRefValueInfo(String pkField)
    {
        super(pkField);
    }
    public KPIInfo getKPI()
    {
        // The key is upper-case "KPI", unlike the lower-case "kpi" used by the neighbouring
        // records, so code that reads it by name must match that case.
        return (KPIInfo)get("KPI");
    }
    public void setKPI(KPIInfo item)
    {
        put("KPI", item);
    }
    public RefGroupInfo getRefGroup()
    {
        return (RefGroupInfo)get("refGroup");
    }
    public void setRefGroup(RefGroupInfo item)
    {
        put("refGroup", item);
    }
    public BigDecimal getRefValue()
    {
        return getBigDecimal("refValue");
    }
    public void setRefValue(BigDecimal item)
    {
        setBigDecimal("refValue", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("A1C987A2");
    }
}
