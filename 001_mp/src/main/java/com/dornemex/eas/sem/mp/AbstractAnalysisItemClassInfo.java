/*
 * Data object that only fixes the primary key field name as "id" and its own BOS type code; all
 * other state is inherited from DataBaseInfo.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;

public class AbstractAnalysisItemClassInfo extends DataBaseInfo implements Serializable
{
    public AbstractAnalysisItemClassInfo()
    {
        this("id");
    }
    protected AbstractAnalysisItemClassInfo(String pkField)
    {
        super(pkField);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("671DA766");
    }
}
