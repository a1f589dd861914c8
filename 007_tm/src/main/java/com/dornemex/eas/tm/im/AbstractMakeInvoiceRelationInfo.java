/*
 * Holds one record linking a business bill to an invoice bill, with each value kept in the
 * inherited keyed property store rather than in Java fields, so each getter or setter reads or
 * writes one fixed string key. Construction seeds the entries collection, the bill IDs are plain
 * strings rather than loaded objects, and getBOSType tags the record with a fixed object type.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractMakeInvoiceRelationInfo extends com.dornemex.eas.framework.CoreBaseInfo implements Serializable 
{
    public AbstractMakeInvoiceRelationInfo()
    {
        this("id");
    }
    protected AbstractMakeInvoiceRelationInfo(String pkField)
    {
        super(pkField);
        // Seeding here gives getEntries a collection to cast and return on a fresh object; there
        // is no setter for it, so callers fill this same collection in place.
        put("entries", new com.dornemex.eas.tm.im.MakeInvoiceRelationEntryCollection());
    }
    /**
     * Get:原始单据的BOS类型
     */
    public String getSrcBosType()
    {
        // Each getter and its setter must use the same key string; changing the key on one side
        // alone would leave the pair reading and writing different slots.
        return getString("srcBosType");
    }
    /**
     * Set:原始单据的BOS类型
     */
    public void setSrcBosType(String item)
    {
        setString("srcBosType", item);
    }
    /**
     * Get:业务单据ID
     */
    public String getBizBillID()
    {
        return getString("bizBillID");
    }
    /**
     * Set:业务单据ID
     */
    public void setBizBillID(String item)
    {
        setString("bizBillID", item);
    }
    /**
     * Get:蓝票单据ID
     */
    public String getInvoiceBillID()
    {
        return getString("invoiceBillID");
    }
    /**
     * Set:蓝票单据ID
     */
    public void setInvoiceBillID(String item)
    {
        setString("invoiceBillID", item);
    }
    /**
     * Get:本次开票数量
     */
    public java.math.BigDecimal getQty()
    {
        return getBigDecimal("qty");
    }
    /**
     * Set:本次开票数量
     */
    public void setQty(java.math.BigDecimal item)
    {
        setBigDecimal("qty", item);
    }
    /**
     * Get:本次开票金额
     */
    public java.math.BigDecimal getAmount()
    {
        return getBigDecimal("amount");
    }
    /**
     * Set:本次开票金额
     */
    public void setAmount(java.math.BigDecimal item)
    {
        setBigDecimal("amount", item);
    }
    /**
     * Get:操作时间
     */
    public java.sql.Timestamp getOperateTime()
    {
        return getTimestamp("operateTime");
    }
    /**
     * Set:操作时间
     */
    public void setOperateTime(java.sql.Timestamp item)
    {
        setTimestamp("operateTime", item);
    }
    /**
     * Get:所属组ID
     */
    public String getGroupID()
    {
        return getString("groupID");
    }
    /**
     * Set:所属组ID
     */
    public void setGroupID(String item)
    {
        setString("groupID", item);
    }
    /**
     * Get:蓝票关系分录
     */
    public com.dornemex.eas.tm.im.MakeInvoiceRelationEntryCollection getEntries()
    {
        return (com.dornemex.eas.tm.im.MakeInvoiceRelationEntryCollection)get("entries");
    }
    /**
     * Get:合并组ID
     */
    public String getCombinID()
    {
        // combinID is stored apart from groupID, so setting one never changes the other.
        return getString("combinID");
    }
    /**
     * Set:合并组ID
     */
    public void setCombinID(String item)
    {
        setString("combinID", item);
    }
    public BOSObjectType getBOSType()
    {
        // Builds a new BOSObjectType from a fixed code on every call rather than caching one.
        return new BOSObjectType("0EBBB5B4");
    }
}
