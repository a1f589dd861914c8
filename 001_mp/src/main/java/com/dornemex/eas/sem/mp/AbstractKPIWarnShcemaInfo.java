/*
 * Links a KPI to an edge group. Both are object references stored by key in the inherited
 * CoreBaseInfo store and cast back on read, so a value of another type under either key makes its
 * getter throw ClassCastException.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBaseInfo;

public class AbstractKPIWarnShcemaInfo extends CoreBaseInfo implements Serializable
{
    public AbstractKPIWarnShcemaInfo()
    {
        this("id");
    }
    protected AbstractKPIWarnShcemaInfo(String pkField)
    {
        super(pkField);
    }
    public EdgeGroupInfo getEdgeGroup()
    {
        return (EdgeGroupInfo)get("edgeGroup");
    }
    public void setEdgeGroup(EdgeGroupInfo item)
    {
        put("edgeGroup", item);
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
        return new BOSObjectType("85E2F175");
    }
}
