/*
 * Carries no properties beyond those inherited from DataBaseInfo; it supplies "id" as pkField and
 * returns its own fixed type key from getBOSType.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;

public class AbstractOrgClassGroupInfo extends DataBaseInfo implements Serializable
{
    public AbstractOrgClassGroupInfo()
    {
        this("id");
    }
    protected AbstractOrgClassGroupInfo(String pkField)
    {
        super(pkField);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("BDFBF430");
    }
}
