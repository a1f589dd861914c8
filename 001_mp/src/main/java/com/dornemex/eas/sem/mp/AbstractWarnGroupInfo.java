/*
 * Carries one integer property, "periority", in the inherited DataBaseInfo store; the getter and
 * setter must keep that exact key spelling to address the same value.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;

public class AbstractWarnGroupInfo extends DataBaseInfo implements Serializable
{
    public AbstractWarnGroupInfo()
    {
        this("id");
    }
    protected AbstractWarnGroupInfo(String pkField)
    {
        super(pkField);
    }
    public int getPeriority()
    {
        return getInt("periority");
    }
    public void setPeriority(int item)
    {
        setInt("periority", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("25C806D9");
    }
}
