/*
 * Data object that adds nothing to DataBaseInfo but a primary key field named "id" and a fixed BOS
 * type code, returned as a new BOSObjectType each call.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;

public class AbstractAnalysisClassInfo extends DataBaseInfo implements Serializable
{
    public AbstractAnalysisClassInfo()
    {
        this("id");
    }
    protected AbstractAnalysisClassInfo(String pkField)
    {
        super(pkField);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("B9D664DB");
    }
}
