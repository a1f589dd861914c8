/*
 * Assigns a KPI to a display schema at a given position, stored as display-schema and selected-KPI
 * references plus an integer order in the inherited key-based store.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBaseInfo;

public class AbstractSchemaKPIInfo extends CoreBaseInfo implements Serializable
{
    public AbstractSchemaKPIInfo()
    {
        this("id");
    }
    protected AbstractSchemaKPIInfo(String pkField)
    {
        super(pkField);
    }
    public DisplaySchemaInfo getDisplaySchema()
    {
        return (DisplaySchemaInfo)get("displaySchema");
    }
    public void setDisplaySchema(DisplaySchemaInfo item)
    {
        put("displaySchema", item);
    }
    public KPIInfo getSelectedKPI()
    {
        return (KPIInfo)get("selectedKPI");
    }
    public void setSelectedKPI(KPIInfo item)
    {
        put("selectedKPI", item);
    }
    public int getKpiOrder()
    {
        // Returns a primitive int, so an unset order cannot be detected with a null check the way
        // the object-typed properties can.
        return getInt("kpiOrder");
    }
    public void setKpiOrder(int item)
    {
        setInt("kpiOrder", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("75BC8973");
    }
}
