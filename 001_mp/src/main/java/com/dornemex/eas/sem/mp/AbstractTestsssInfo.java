/*
 * Defines no properties of its own. It passes "id" as pkField to DataBaseInfo and returns its
 * fixed type key from getBOSType.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;

public class AbstractTestsssInfo extends DataBaseInfo implements Serializable
{
    public AbstractTestsssInfo()
    {
        this("id");
    }
    protected AbstractTestsssInfo(String pkField)
    {
        super(pkField);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("4B771781");
    }
}
