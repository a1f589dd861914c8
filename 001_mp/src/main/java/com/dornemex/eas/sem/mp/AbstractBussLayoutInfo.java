/*
 * Core data object with no properties of its own; it fixes the primary key field name as "id" and
 * a constant BOS type code.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBaseInfo;

public class AbstractBussLayoutInfo extends CoreBaseInfo implements Serializable
{
    public AbstractBussLayoutInfo()
    {
        this("id");
    }
    protected AbstractBussLayoutInfo(String pkField)
    {
        super(pkField);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("9688AFBD");
    }
}
