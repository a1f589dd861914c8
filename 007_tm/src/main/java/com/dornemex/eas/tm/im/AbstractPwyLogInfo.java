package com.dornemex.eas.tm.im;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;
import java.util.Date;

/**
 * This has the same property layout as the message class, but type and status go through enums and
 * it adds an invoice date and timestamps.
 */
public class AbstractPwyLogInfo extends com.dornemex.bos.dao.AbstractObjectValue implements Serializable 
{
    public AbstractPwyLogInfo()
    {
        this("id");
    }
    protected AbstractPwyLogInfo(String pkField)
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
    public PwyServiceType getType() {
        // type is stored as the enum's string value. Renaming those strings changes how stored
        // rows read back.
        return PwyServiceType.getEnum(getString("type"));
    }
    /**
     * Output set method
     */
    public void setType(PwyServiceType item) 	{
        // Null is skipped, leaving the earlier type in place.
        if (item != null) {
            setString("type", item.getValue());
        }
    }
    /**
     * Output get method
     */
    public String getPostdata()
    {
        return getString("postdata");
    }
    /**
     * Output set method
     */
    public void setPostdata(String item)
    {
        setString("postdata", item);
    }
    /**
     * Output get method
     */
    public String getUrl()
    {
        return getString("url");
    }
    /**
     * Output set method
     */
    public void setUrl(String item)
    {
        setString("url", item);
    }
    /**
     * Output get method
     */
    public MakeInvoiceInfo getInvoice()
    {
        // Holds the MakeInvoiceInfo object. Anything else stored under "invoice" fails with a
        // ClassCastException when read.
        return (MakeInvoiceInfo)get("invoice");
    }
    /**
     * Output set method
     */
    public void setInvoice(MakeInvoiceInfo item)
    {
        put("invoice", item);
    }
    /**
     * Output get method
     */
    public String getRetInfo()
    {
        return getString("retInfo");
    }
    /**
     * Output set method
     */
    public void setRetInfo(String item)
    {
        setString("retInfo", item);
    }
    /**
     * Output get method
     */
    public String getRemark()
    {
        return getString("remark");
    }
    /**
     * Output set method
     */
    public void setRemark(String item)
    {
        setString("remark", item);
    }
    /**
     * Output get method
     */
    public String getInvoiceNo()
    {
        return getString("invoiceNo");
    }
    /**
     * Output set method
     */
    public void setInvoiceNo(String item)
    {
        setString("invoiceNo", item);
    }
    /**
     * Output get method
     */
    public String getInvoiceCode()
    {
        return getString("invoiceCode");
    }
    /**
     * Output set method
     */
    public void setInvoiceCode(String item)
    {
        setString("invoiceCode", item);
    }
    /**
     * Output get method
     */
    public Date getInvoiceDate()
    {
        return getDate("invoiceDate");
    }
    /**
     * Output set method
     */
    public void setInvoiceDate(Date item)
    {
        setDate("invoiceDate", item);
    }
    /**
     * Output get method
     */
    public String getInvoiceUrl()
    {
        return getString("invoiceUrl");
    }
    /**
     * Output set method
     */
    public void setInvoiceUrl(String item)
    {
        setString("invoiceUrl", item);
    }
    /**
     * Output get method
     */
    public String getInvoiceSn()
    {
        return getString("invoiceSn");
    }
    /**
     * Output set method
     */
    public void setInvoiceSn(String item)
    {
        setString("invoiceSn", item);
    }
    /**
     * Output get method
     */
    public PwyLogStatus getStatus() {
        return PwyLogStatus.getEnum(getString("status"));
    }
    /**
     * Output set method
     */
    public void setStatus(PwyLogStatus item) 	{
        // The same null rule applies: the previous status is kept, so status cannot be cleared
        // through this setter.
        if (item != null) {
            setString("status", item.getValue());
        }
    }
    /**
     * Output get method
     */
    public Date getCreateTime()
    {
        // createTime and updateTime are not filled here. Callers must set both.
        return getDate("createTime");
    }
    /**
     * Output set method
     */
    public void setCreateTime(Date item)
    {
        setDate("createTime", item);
    }
    /**
     * Output get method
     */
    public Date getUpdateTime()
    {
        return getDate("updateTime");
    }
    /**
     * Output set method
     */
    public void setUpdateTime(Date item)
    {
        setDate("updateTime", item);
    }
    public BOSObjectType getBOSType()
    {
        // Returns a fresh object on each call, so compare with equals. The type code stays fixed.
        return new BOSObjectType("99911CB9");
    }
}
