/*
 * Represents one reply line of a question bill. It holds a back-reference to the owning
 * TaxPostInfo together with the reply text, the reply date and the replying user, each stored
 * under its own key.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractTaxPostEntryInfo extends com.dornemex.eas.framework.CoreBillEntryBaseInfo implements Serializable 
{
    public AbstractTaxPostEntryInfo()
    {
        this("id");
    }
    protected AbstractTaxPostEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object:税务问题's 父对象（parent is TaxPost）(parent)property 
     */
    public com.dornemex.eas.tm.td.cloud.TaxPostInfo getParent()
    {
        return (com.dornemex.eas.tm.td.cloud.TaxPostInfo)get("parent");
    }
    public void setParent(com.dornemex.eas.tm.td.cloud.TaxPostInfo item)
    {
        // Sets only this line's back-reference. The line is not added to the parent's "entrys"
        // collection here.
        put("parent", item);
    }
    /**
     * Object:税务问题's 答复内容(replyContent)property 
     */
    public String getReplyContent()
    {
        return getString("replyContent");
    }
    public void setReplyContent(String item)
    {
        setString("replyContent", item);
    }
    /**
     * Object:税务问题's 答复时间(replyDate)property 
     */
    public java.util.Date getReplyDate()
    {
        return getDate("replyDate");
    }
    public void setReplyDate(java.util.Date item)
    {
        // replyDate uses the java.util.Date accessors, the same as postDate on the parent.
        setDate("replyDate", item);
    }
    /**
     * Object: 税务问题 's 答复人 property 
     */
    public com.dornemex.eas.base.permission.UserInfo getReplyPerson()
    {
        return (com.dornemex.eas.base.permission.UserInfo)get("replyPerson");
    }
    public void setReplyPerson(com.dornemex.eas.base.permission.UserInfo item)
    {
        // The UserInfo is stored whole with put, and getReplyPerson casts it back. Storing
        // anything other than a UserInfo under "replyPerson" makes the getter throw.
        put("replyPerson", item);
    }
    @Override
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("485ADD7B");
    }
}
