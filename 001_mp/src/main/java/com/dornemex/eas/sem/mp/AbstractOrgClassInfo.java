/*
 * Adds no properties: the no-argument constructor passes "id" as pkField to DataBaseInfo, and
 * getBOSType reports a fixed type key.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;

public class AbstractOrgClassInfo extends DataBaseInfo implements Serializable
{
    public AbstractOrgClassInfo()
    {
        this("id");
    }
    protected AbstractOrgClassInfo(String pkField)
    {
        super(pkField);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("21A88923");
    }
}
