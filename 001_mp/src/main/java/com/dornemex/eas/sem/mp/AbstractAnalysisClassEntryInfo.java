/*
 * Data object that adds nothing to DataBaseInfo but a primary key field named "id" and a fixed BOS
 * type code, which getBOSType rebuilds on every call.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;

public class AbstractAnalysisClassEntryInfo extends DataBaseInfo implements Serializable
{
    public AbstractAnalysisClassEntryInfo()
    {
        this("id");
    }
    protected AbstractAnalysisClassEntryInfo(String pkField)
    {
        super(pkField);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("6809DF3F");
    }
}
