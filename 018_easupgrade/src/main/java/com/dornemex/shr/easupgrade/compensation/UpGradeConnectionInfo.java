/*
 * Concrete value object for a connection record; its fields come from
 * AbstractUpGradeConnectionInfo and its BOS type matches UpGradeConnection's.
 */
package com.dornemex.shr.easupgrade.compensation;

import java.io.Serializable;

public class UpGradeConnectionInfo extends AbstractUpGradeConnectionInfo implements Serializable
{
    public UpGradeConnectionInfo()
    {
        super();
    }
    protected UpGradeConnectionInfo(String pkField)
    {
        super(pkField);
    }
    public com.dornemex.bos.util.BOSObjectType getBOSType()
    {
        return new com.dornemex.bos.util.BOSObjectType("5D2A6B1C");
    }
}
