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
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("75BC8973");
    }
}
