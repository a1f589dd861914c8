package com.dornemex.eas.sem.mp;

import java.io.Serializable;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.ObjectBaseInfo;

public class AbstractKPICommentInfo extends ObjectBaseInfo implements Serializable
{
    public AbstractKPICommentInfo()
    {
        this("id");
    }
    protected AbstractKPICommentInfo(String pkField)
    {
        super(pkField);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("057A42DB");
    }
}
