/*
 * Keeps a notice bill's fields in the keyed store inherited from CoreBillBaseInfo. Text fields
 * hold the title, source, message number and content. A TaxItemTypeInfo and an IndustryGroupInfo
 * are stored by reference. Status is stored as NoticeStatusEnum text, and a primitive flag marks
 * pinned notices. The constructor places the child-line collection that TaxNoticeEntryInfo lines
 * belong to.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractTaxNoticeInfo extends com.dornemex.eas.framework.CoreBillBaseInfo implements Serializable 
{
    public AbstractTaxNoticeInfo()
    {
        this("id");
    }
    protected AbstractTaxNoticeInfo(String pkField)
    {
        super(pkField);
        // Seeds "entrys" with an empty TaxNoticeEntryCollection during construction. getEntrys has
        // no matching setter, so callers fill this instance.
        put("entrys", new com.dornemex.eas.tm.td.cloud.TaxNoticeEntryCollection());
    }
    /**
     * Object:税务公告's 公告主题(title)property 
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
     * Object:税务公告's 发文日期(publishDate)property 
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
     * Object:税务公告's 来源(source)property 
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
     * Object:税务公告's 公告文号(messageNumber)property 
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
     * Object:税务公告's 公告内容(content)property 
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
     * Object: 税务公告 's 税种 property 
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
     * Object:税务公告's 状态(status)property 
     */
    public com.dornemex.eas.tm.td.cloud.NoticeStatusEnum getStatus()
    {
        return com.dornemex.eas.tm.td.cloud.NoticeStatusEnum.getEnum(getString("status"));
    }
    public void setStatus(com.dornemex.eas.tm.td.cloud.NoticeStatusEnum item)
    {
		// A null status is ignored, so a stored status can be changed only to another non-null
		// value, never cleared.
		if (item != null) {
        setString("status", item.getValue());
		}
    }
    /**
     * Object: 税务公告 's 发布范围 property 
     */
    public com.dornemex.eas.tm.td.cloud.IndustryGroupInfo getPublishRange()
    {
        // publishRange holds a single IndustryGroupInfo, so one notice targets one group, not a
        // list.
        return (com.dornemex.eas.tm.td.cloud.IndustryGroupInfo)get("publishRange");
    }
    public void setPublishRange(com.dornemex.eas.tm.td.cloud.IndustryGroupInfo item)
    {
        put("publishRange", item);
    }
    /**
     * Object:税务公告's 分录(entrys)property 
     */
    public com.dornemex.eas.tm.td.cloud.TaxNoticeEntryCollection getEntrys()
    {
        return (com.dornemex.eas.tm.td.cloud.TaxNoticeEntryCollection)get("entrys");
    }
    /**
     * Object:税务公告's 是否置顶(isTop)property 
     */
    public boolean isIsTop()
    {
        // The getter is named isIsTop because the property key is "isTop". Its primitive boolean
        // return gives callers no null state to test.
        return getBoolean("isTop");
    }
    public void setIsTop(boolean item)
    {
        setBoolean("isTop", item);
    }
    @Override
    public BOSObjectType getBOSType()
    {
        // Returns a new BOSObjectType each call from this class's own fixed code, which no other
        // class in this document uses.
        return new BOSObjectType("297919AF");
    }
}
