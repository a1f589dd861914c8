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
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("6AF42861");
    }
}
