/*
 * Data object with no properties of its own beyond DataBaseInfo; it fixes the primary key field
 * name as "id" and supplies a constant BOS type code.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;

public class AbstractAutoCreateKPISolutionInfo extends DataBaseInfo implements Serializable
{
    public AbstractAutoCreateKPISolutionInfo()
    {
        this("id");
    }
    protected AbstractAutoCreateKPISolutionInfo(String pkField)
    {
        super(pkField);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("4F39DFF2");
    }
}
