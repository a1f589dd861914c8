/*
 * Value object of the upgrade-person entity. It inherits its fields from AbstractUpGradePersonInfo
 * and reports the type string shared with the factory.
 */
package com.dornemex.shr.easupgrade.emp;

import java.io.Serializable;

public class UpGradePersonInfo extends AbstractUpGradePersonInfo implements Serializable
{
    public UpGradePersonInfo()
    {
        super();
    }
    protected UpGradePersonInfo(String pkField)
    {
        super(pkField);
    }
    public com.dornemex.bos.util.BOSObjectType getBOSType()
    {
        return new com.dornemex.bos.util.BOSObjectType("CD6F7726");
    }
}
