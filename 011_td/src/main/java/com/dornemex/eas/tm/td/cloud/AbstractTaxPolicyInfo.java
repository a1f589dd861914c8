/*
 * Keeps a policy bill's fields with the same keys, types and accessors as the notice bill in this
 * package: title, publish date, source, message number, content, tax type, publish range, pinned
 * flag and status. Only the entry collection type and the type code differ. Status also uses
 * NoticeStatusEnum stored as text. The constructor places the child-line collection that
 * TaxPolicyEntryInfo lines belong to.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractTaxPolicyInfo extends com.dornemex.eas.framework.CoreBillBaseInfo implements Serializable 
{
    public AbstractTaxPolicyInfo()
    {
        this("id");
    }
    protected AbstractTaxPolicyInfo(String pkField)
    {
        super(pkField);
        // Puts an empty TaxPolicyEntryCollection under "entrys" so getEntrys has a collection on a
        // new object. No setter here replaces it.
        put("entrys", new com.dornemex.eas.tm.td.cloud.TaxPolicyEntryCollection());
    }
    /**
     * Object:税务政策's 公告主题(title)property 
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
     * Object:税务政策's 发文日期(publishDate)property 
     */
    public java.util.Date getPublishDate()
    {
        return getDate("publishDate");
    }
    public void setPublishDate(java.util.Date item)
    {
        setDate("publishDate", item);
    }
    /**
     * Object:税务政策's 来源(source)property 
     */
    public String getSource()
    {
        return getString("source");
    }
    public void setSource(String item)
    {
        setString("source", item);
    }
    /**
     * Object:税务政策's 公告文号(messageNumber)property 
     */
    public String getMessageNumber()
    {
        return getString("messageNumber");
    }
    public void setMessageNumber(String item)
    {
        setString("messageNumber", item);
    }
    /**
     * Object:税务政策's 公告内容(content)property 
     */
    public String getContent()
    {
        return getString("content");
    }
    public void setContent(String item)
    {
        setString("content", item);
    }
    /**
     * Object: 税务政策 's 税种 property 
     */
    public com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo getTaxType()
    {
        return (com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo)get("taxType");
    }
    public void setTaxType(com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo item)
    {
        put("taxType", item);
    }
    /**
     * Object:税务政策's 状态(status)property 
     */
    public com.dornemex.eas.tm.td.cloud.NoticeStatusEnum getStatus()
    {
        // Shares NoticeStatusEnum with the notice bill, so adding a value to that enum affects
        // both classes.
        return com.dornemex.eas.tm.td.cloud.NoticeStatusEnum.getEnum(getString("status"));
    }
    public void setStatus(com.dornemex.eas.tm.td.cloud.NoticeStatusEnum item)
    {
		// Skips null, so the previous status remains. For example, after setStatus(X) and then
		// setStatus(null), getStatus returns X.
		if (item != null) {
        setString("status", item.getValue());
		}
    }
    /**
     * Object: 税务政策 's 发布范围 property 
     */
    public com.dornemex.eas.tm.td.cloud.IndustryGroupInfo getPublishRange()
    {
        return (com.dornemex.eas.tm.td.cloud.IndustryGroupInfo)get("publishRange");
    }
    public void setPublishRange(com.dornemex.eas.tm.td.cloud.IndustryGroupInfo item)
    {
        put("publishRange", item);
    }
    /**
     * Object:税务政策's 分录(entrys)property 
     */
    public com.dornemex.eas.tm.td.cloud.TaxPolicyEntryCollection getEntrys()
    {
        // The cast throws ClassCastException if a value other than a TaxPolicyEntryCollection has
        // been stored under "entrys".
        return (com.dornemex.eas.tm.td.cloud.TaxPolicyEntryCollection)get("entrys");
    }
    /**
     * Object:税务政策's 是否置顶(isTop)property 
     */
    public boolean isIsTop()
    {
        return getBoolean("isTop");
    }
    public void setIsTop(boolean item)
    {
        setBoolean("isTop", item);
    }
    @Override
    public BOSObjectType getBOSType()
    {
        // Builds a new BOSObjectType per call from a fixed code. The code differs from the notice
        // bill's, which lets the two classes be told apart despite their identical fields.
        return new BOSObjectType("2CDF2809");
    }
}
