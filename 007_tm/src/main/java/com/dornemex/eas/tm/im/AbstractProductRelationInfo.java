package com.dornemex.eas.tm.im;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

/**
 * src, dest and customer ids are plain strings, unlike this row's BOSUuid id. No format check
 * happens when they are set, and each number is stored apart from its id.
 */
public class AbstractProductRelationInfo extends com.dornemex.bos.dao.AbstractObjectValue implements Serializable 
{
    public AbstractProductRelationInfo()
    {
        this("id");
    }
    protected AbstractProductRelationInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Output get method
     */
    public com.dornemex.bos.util.BOSUuid getId()
    {
        return getBOSUuid("id");
    }
    /**
     * Output set method
     */
    public void setId(com.dornemex.bos.util.BOSUuid item)
    {
        setBOSUuid("id", item);
    }
    /**
     * Output get method
     */
    public String getDestId()
    {
        return getString("destId");
    }
    /**
     * Output set method
     */
    public void setDestId(String item)
    {
        setString("destId", item);
    }
    /**
     * Output get method
     */
    public String getDestNumber()
    {
        return getString("destNumber");
    }
    /**
     * Output set method
     */
    public void setDestNumber(String item)
    {
        setString("destNumber", item);
    }
    /**
     * Output get method
     */
    public String getType()
    {
        // type is a free string with no enum conversion, so any value is accepted.
        return getString("type");
    }
    /**
     * Output set method
     */
    public void setType(String item)
    {
        setString("type", item);
    }
    /**
     * Output get method
     */
    public String getSrcId()
    {
        return getString("srcId");
    }
    /**
     * Output set method
     */
    public void setSrcId(String item)
    {
        setString("srcId", item);
    }
    /**
     * Output get method
     */
    public String getSrcNumber()
    {
        return getString("srcNumber");
    }
    /**
     * Output set method
     */
    public void setSrcNumber(String item)
    {
        setString("srcNumber", item);
    }
    /**
     * Output get method
     */
    public String getCustomerId()
    {
        return getString("customerId");
    }
    /**
     * Output set method
     */
    public void setCustomerId(String item)
    {
        setString("customerId", item);
    }
    public BOSObjectType getBOSType()
    {
        // Returns a new object per call. The type code must stay unchanged for this entity.
        return new BOSObjectType("E73C89C4");
    }
}
