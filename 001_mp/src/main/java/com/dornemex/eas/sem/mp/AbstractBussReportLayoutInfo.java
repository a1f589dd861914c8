/*
 * Core data object with no own properties beyond CoreBaseInfo, fixing the primary key field name
 * as "id" and returning a constant BOS type code.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBaseInfo;

public class AbstractBussReportLayoutInfo extends CoreBaseInfo implements Serializable
{
    public AbstractBussReportLayoutInfo()
    {
        this("id");
    }
    protected AbstractBussReportLayoutInfo(String pkField)
    {
        super(pkField);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("93A7C5D5");
    }
}
