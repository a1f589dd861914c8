/*
 * Data object with two DataBaseInfo properties, the text stored under "context" and the
 * isScheduled flag; the no-argument constructor makes "id" the primary-key field.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;

import java.io.Serializable;

public class AbstractIMFreeMarkerInfo extends DataBaseInfo implements Serializable 
{
    public AbstractIMFreeMarkerInfo()
    {
        this("id");
    }
    protected AbstractIMFreeMarkerInfo(String pkField)
    {
        super(pkField);
    }

    public String getContext()
    {
        return getString("context");
    }
    public void setContext(String item)
    {
        setString("context", item);
    }

    public boolean isIsScheduled()
    {
        return getBoolean("isScheduled");
    }
    public void setIsScheduled(boolean item)
    {
        setBoolean("isScheduled", item);
    }
    /**
     * Each call builds a new BOSObjectType from a fixed identifier.
     */
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("6DE346B0");
    }
}
