/*
 * Carries one subsidy amount line under a government notice header, which is reached through
 * parent. Each line also holds notes, the year it belongs to and an attachment reference, and
 * every value is stored under its own key in the inherited property store.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBillEntryBaseInfo;

import java.io.Serializable;

public class AbstractGovernmentNoticeEntryInfo extends CoreBillEntryBaseInfo implements Serializable 
{
    public AbstractGovernmentNoticeEntryInfo()
    {
        this("id");
    }
    protected AbstractGovernmentNoticeEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 政府补贴通知单分录 's 政府补贴通知单 property 
     */
    public com.dornemex.eas.tm.td.cloud.GovernmentNoticeInfo getParent()
    {
        return (com.dornemex.eas.tm.td.cloud.GovernmentNoticeInfo)get("parent");
    }
    public void setParent(com.dornemex.eas.tm.td.cloud.GovernmentNoticeInfo item)
    {
        put("parent", item);
    }
    /**
     * Object:政府补贴通知单分录's 补贴金额property 
     */
    public java.math.BigDecimal getSubsidyAmount()
    {
        // The amount is kept as a BigDecimal, so exact decimal money values pass through without
        // rounding here.
        return getBigDecimal("subsidyAmount");
    }
    public void setSubsidyAmount(java.math.BigDecimal item)
    {
        setBigDecimal("subsidyAmount", item);
    }
    /**
     * Object:政府补贴通知单分录's 备注property 
     */
    public String getNotes()
    {
        return getString("notes");
    }
    public void setNotes(String item)
    {
        setString("notes", item);
    }
    /**
     * Object:政府补贴通知单分录's 所属年限property 
     */
    public int getOmingYear()
    {
        // The owning year is a plain int under the key "omingYear", and no range check is made.
        return getInt("omingYear");
    }
    public void setOmingYear(int item)
    {
        setInt("omingYear", item);
    }
    /**
     * Object:政府补贴通知单分录's 附件property 
     */
    public String getAttachment()
    {
        // The attachment is held only as a string reference.
        return getString("attachment");
    }
    public void setAttachment(String item)
    {
        setString("attachment", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("94255715");
    }
}
