/*
 * Keeps a question bill's fields in the keyed store inherited from CoreBillBaseInfo. It holds the
 * title, the asking user, the post date and the text, plus two enums stored as their getValue()
 * text. The constructor places the collection of TaxPostEntryInfo reply lines, which belong to the
 * bill through that collection and through each line's parent key.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractTaxPostInfo extends com.dornemex.eas.framework.CoreBillBaseInfo implements Serializable 
{
    public AbstractTaxPostInfo()
    {
        this("id");
    }
    protected AbstractTaxPostInfo(String pkField)
    {
        super(pkField);
        // Seeds "entrys" with an empty TaxPostEntryCollection during construction. getEntrys has
        // no setter, so replies are added to this instance.
        put("entrys", new com.dornemex.eas.tm.td.cloud.TaxPostEntryCollection());
    }
    /**
     * Object:税务问题's 分录(entrys)property 
     */
    public com.dornemex.eas.tm.td.cloud.TaxPostEntryCollection getEntrys()
    {
        // The cast throws ClassCastException if something other than a TaxPostEntryCollection has
        // been stored under "entrys".
        return (com.dornemex.eas.tm.td.cloud.TaxPostEntryCollection)get("entrys");
    }
    /**
     * Object:税务问题's 问题主题(title)property 
     */
    public String getTitle()
    {
        return getString("title");
    }
    public void setTitle(String item)
    {
        setString("title", item);
    }
    /**
     * Object: 税务问题 's 提问人 property 
     */
    public com.dornemex.eas.base.permission.UserInfo getPostPerson()
    {
        return (com.dornemex.eas.base.permission.UserInfo)get("postPerson");
    }
    public void setPostPerson(com.dornemex.eas.base.permission.UserInfo item)
    {
        put("postPerson", item);
    }
    /**
     * Object:税务问题's 提问时间(postDate)property 
     */
    public java.util.Date getPostDate()
    {
        return getDate("postDate");
    }
    public void setPostDate(java.util.Date item)
    {
        setDate("postDate", item);
    }
    /**
     * Object:税务问题's 提问内容(postContent)property 
     */
    public String getPostContent()
    {
        return getString("postContent");
    }
    public void setPostContent(String item)
    {
        setString("postContent", item);
    }
    /**
     * Object:税务问题's 状态(status)property 
     */
    public com.dornemex.eas.tm.td.cloud.PostStatusEnum getStatus()
    {
        return com.dornemex.eas.tm.td.cloud.PostStatusEnum.getEnum(getString("status"));
    }
    public void setStatus(com.dornemex.eas.tm.td.cloud.PostStatusEnum item)
    {
		// A null status is not stored, so the status cannot be cleared through this setter.
		if (item != null) {
        setString("status", item.getValue());
		}
    }
    /**
     * Object:税务问题's 提问类型(postType)property 
     */
    public com.dornemex.eas.tm.td.cloud.PostTypeEnum getPostType()
    {
        return com.dornemex.eas.tm.td.cloud.PostTypeEnum.getEnum(getString("postType"));
    }
    public void setPostType(com.dornemex.eas.tm.td.cloud.PostTypeEnum item)
    {
		// Same null guard as setStatus. postType is also stored as the enum's string value and
		// converted back with PostTypeEnum.getEnum.
		if (item != null) {
        setString("postType", item.getValue());
		}
    }
    @Override
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("D306E537");
    }
}
