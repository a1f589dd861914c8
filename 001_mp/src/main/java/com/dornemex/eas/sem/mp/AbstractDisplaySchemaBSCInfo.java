/*
 * Core data object that adds no properties to CoreBaseInfo; it fixes the primary key field name as
 * "id" and a constant BOS type code.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBaseInfo;

public class AbstractDisplaySchemaBSCInfo extends CoreBaseInfo implements Serializable
{
    public AbstractDisplaySchemaBSCInfo()
    {
        this("id");
    }
    protected AbstractDisplaySchemaBSCInfo(String pkField)
    {
        super(pkField);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("006B7997");
    }
}
