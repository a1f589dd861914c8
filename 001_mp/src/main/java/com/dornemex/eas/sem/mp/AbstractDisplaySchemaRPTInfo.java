/*
 * Core data object with no own properties beyond CoreBaseInfo; it fixes the primary key field name
 * as "id" and a constant BOS type code.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBaseInfo;

public class AbstractDisplaySchemaRPTInfo extends CoreBaseInfo implements Serializable
{
    public AbstractDisplaySchemaRPTInfo()
    {
        this("id");
    }
    protected AbstractDisplaySchemaRPTInfo(String pkField)
    {
        super(pkField);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("6AF442B3");
    }
}
