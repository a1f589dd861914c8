/*
 * Core data object that links to one DisplaySchemaInfo under "displaySchema", besides fixing the
 * primary key field name and BOS type code.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBaseInfo;

public class AbstractDisplaySchemaKPIInfo extends CoreBaseInfo implements Serializable
{
    public AbstractDisplaySchemaKPIInfo()
    {
        this("id");
    }
    protected AbstractDisplaySchemaKPIInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * The schema is kept by reference, and this object stores no other property of its own.
     */
    public DisplaySchemaInfo getDisplaySchema()
    {
        return (DisplaySchemaInfo)get("displaySchema");
    }
    public void setDisplaySchema(DisplaySchemaInfo item)
    {
        put("displaySchema", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("6AF42861");
    }
}
