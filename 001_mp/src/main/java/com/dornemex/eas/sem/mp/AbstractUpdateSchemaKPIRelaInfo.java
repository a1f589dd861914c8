/*
 * Links an update schema to a KPI. It is built on ObjectBaseInfo rather than CoreBaseInfo, and
 * both references are stored by key, with the KPI under the upper-case key "KPI".
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.ObjectBaseInfo;

public class AbstractUpdateSchemaKPIRelaInfo extends ObjectBaseInfo implements Serializable
{
    public AbstractUpdateSchemaKPIRelaInfo()
    {
        this("id");
    }
    protected AbstractUpdateSchemaKPIRelaInfo(String pkField)
    {
        super(pkField);
    }
    public KPIInfo getKPI()
    {
        return (KPIInfo)get("KPI");
    }
    public void setKPI(KPIInfo item)
    {
        put("KPI", item);
    }
    public UpdateSchemaInfo getSchema()
    {
        return (UpdateSchemaInfo)get("schema");
    }
    public void setSchema(UpdateSchemaInfo item)
    {
        put("schema", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("1F4118C2");
    }
}
