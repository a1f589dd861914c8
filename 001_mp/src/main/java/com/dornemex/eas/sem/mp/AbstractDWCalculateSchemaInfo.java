/*
 * Data object for a calculation schema: a begin and end date, three flags, and two owned child
 * lists naming the companies and the analysis items it covers. The lists have no setters; callers
 * get them and add to them, and each getter creates an empty list on first use and stores it, so
 * the object owns the list it hands out.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;
import java.util.Date;

public class AbstractDWCalculateSchemaInfo extends DataBaseInfo implements Serializable
{
    public AbstractDWCalculateSchemaInfo()
    {
        this("id");
    }
    protected AbstractDWCalculateSchemaInfo(String pkField)
    {
        super(pkField);
    }
    public Date getBeginTime()
    {
        return getDate("beginTime");
    }
    public void setBeginTime(Date item)
    {
        setDate("beginTime", item);
    }
    /**
     * The first call stores a new empty collection under "company", so the returned instance is
     * the one kept in the object and later calls see earlier additions.
     */
    public DWCalculateSchemaOrgCollection getCompany()
    {
        DWCalculateSchemaOrgCollection coll = (DWCalculateSchemaOrgCollection)get("company");
        if (coll == null) {
            coll = new DWCalculateSchemaOrgCollection();
            put("company", coll);
        }
        return coll;
    }
    public Date getEndTime()
    {
        return getDate("endTime");
    }
    public void setEndTime(Date item)
    {
        setDate("endTime", item);
    }
    public boolean isIsAutoSchema()
    {
        return getBoolean("isAutoSchema");
    }
    public void setIsAutoSchema(boolean item)
    {
        setBoolean("isAutoSchema", item);
    }
    /**
     * isCurMonth and isPreMonth are separate flags; nothing here stops both being true or checks
     * either against beginTime and endTime.
     */
    public boolean isIsCurMonth()
    {
        return getBoolean("isCurMonth");
    }
    public void setIsCurMonth(boolean item)
    {
        setBoolean("isCurMonth", item);
    }
    public boolean isIsPreMonth()
    {
        return getBoolean("isPreMonth");
    }
    public void setIsPreMonth(boolean item)
    {
        setBoolean("isPreMonth", item);
    }
    public DWCalculateSchemaItemCollection getItem()
    {
        DWCalculateSchemaItemCollection coll = (DWCalculateSchemaItemCollection)get("item");
        if (coll == null) {
            coll = new DWCalculateSchemaItemCollection();
            put("item", coll);
        }
        return coll;
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("4371E7C7");
    }
}
