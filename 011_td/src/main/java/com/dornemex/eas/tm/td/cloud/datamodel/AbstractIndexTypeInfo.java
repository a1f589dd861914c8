/*
 * Holds an index type record with a preinstalled flag and a state kept as an int code, mapped back
 * through IndexTypeStateEnum.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;

import java.io.Serializable;

public class AbstractIndexTypeInfo extends DataBaseInfo implements Serializable 
{
    public AbstractIndexTypeInfo()
    {
        this("id");
    }
    protected AbstractIndexTypeInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Get:预制
     */
    public boolean isIsPreinstall()
    {
        // The preinstalled flag is a plain boolean entry, and nothing here links it to the state
        // value.
        return getBoolean("isPreinstall");
    }
    public void setIsPreinstall(boolean item)
    {
        setBoolean("isPreinstall", item);
    }
    /**
     * Get:状态
     */
    public IndexTypeStateEnum getState()
    {
        return IndexTypeStateEnum.getEnum(getInt("state"));
    }
    public void setState(IndexTypeStateEnum item)
    {
		// A null state is ignored, so the earlier state code stays stored.
		if (item != null) {
        setInt("state", item.getValue());
		}
    }    /**
     * Get:指标类型
     */
    public BOSObjectType getBOSType()
    {
        // Creates a new BOSObjectType from a fixed code string on each call.
        return new BOSObjectType("56E45949");
    }
}
