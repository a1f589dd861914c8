package com.dornemex.eas.tm.im;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

/**
 * This mirrors the log class, but type and status are raw strings with no enum check, and it has
 * no invoice date or timestamps.
 */
public class AbstractPwyMessageInfo extends com.dornemex.bos.dao.AbstractObjectValue implements Serializable 
{
    public AbstractPwyMessageInfo()
    {
        this("id");
    }
    protected AbstractPwyMessageInfo(String pkField)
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
    public String getType()
    {
        // Plain string. Unlike the log class, no PwyServiceType conversion happens on read or
        // write.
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
    public String getStatus()
    {
        // Any string is accepted here. Values are not checked against PwyLogStatus or any other
        // enum.
        return getString("status");
    }
    /**
     * Output set method
     */
    public void setStatus(String item)
    {
        setString("status", item);
    }
    public BOSObjectType getBOSType()
    {
        // Returns a new object per call, so compare with equals and keep the code unchanged.
        return new BOSObjectType("2286B6FC");
    }
}
