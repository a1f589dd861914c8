/*
 * Declares no properties beyond CoreBaseInfo's. Its constructors set "id" as the pkField argument,
 * and getBOSType returns a fixed type key for this record type.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBaseInfo;

public class AbstractSolutionRelaKPIInfo extends CoreBaseInfo implements Serializable
{
    public AbstractSolutionRelaKPIInfo()
    {
        this("id");
    }
    protected AbstractSolutionRelaKPIInfo(String pkField)
    {
        super(pkField);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("6BE42EC6");
    }
}
