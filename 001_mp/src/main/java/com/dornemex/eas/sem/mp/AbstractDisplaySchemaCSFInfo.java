/*
 * Core data object with no own properties, fixing the primary key field name as "id" and returning
 * a new BOSObjectType from a constant code each call.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBaseInfo;

public class AbstractDisplaySchemaCSFInfo extends CoreBaseInfo implements Serializable
{
    public AbstractDisplaySchemaCSFInfo()
    {
        this("id");
    }
    protected AbstractDisplaySchemaCSFInfo(String pkField)
    {
        super(pkField);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("F38936A7");
    }
}
