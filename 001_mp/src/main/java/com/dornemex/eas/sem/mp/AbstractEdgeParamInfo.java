/*
 * Data object with no own properties; it fixes the primary key field name as "id" and returns a
 * constant BOS type code.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;

public class AbstractEdgeParamInfo extends DataBaseInfo implements Serializable
{
    public AbstractEdgeParamInfo()
    {
        this("id");
    }
    protected AbstractEdgeParamInfo(String pkField)
    {
        super(pkField);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("9BD2B810");
    }
}
