/*
 * Holds one line of an invoice receive request: keyed storage for the invoice code, the first and
 * last number of a range, and a count, with getParent pointing back to the InvoiceReceiveInfo
 * header.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractInvoiceReceiveEntryInfo extends com.dornemex.eas.framework.CoreBillEntryBaseInfo implements Serializable 
{
    public AbstractInvoiceReceiveEntryInfo()
    {
        this("id");
    }
    protected AbstractInvoiceReceiveEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 发票接收通知单申请分录 's 单据头 property 
     */
    public com.dornemex.eas.tm.im.inv.InvoiceReceiveInfo getParent()
    {
        return (com.dornemex.eas.tm.im.inv.InvoiceReceiveInfo)get("parent");
    }
    public void setParent(com.dornemex.eas.tm.im.inv.InvoiceReceiveInfo item)
    {
        // Stores the link only; this call does not update the header's entry collection.
        put("parent", item);
    }
    /**
     * Object:发票接收通知单申请分录's 发票代码property 
     */
    public String getInvoiceCode()
    {
        return getString("invoiceCode");
    }
    public void setInvoiceCode(String item)
    {
        setString("invoiceCode", item);
    }
    /**
     * Object:发票接收通知单申请分录's 起始号码property 
     */
    public String getFirstNumber()
    {
        return getString("firstNumber");
    }
    public void setFirstNumber(String item)
    {
        setString("firstNumber", item);
    }
    /**
     * Object:发票接收通知单申请分录's 结束号码property 
     */
    public String getLastNumber()
    {
        return getString("lastNumber");
    }
    public void setLastNumber(String item)
    {
        setString("lastNumber", item);
    }
    /**
     * Object:发票接收通知单申请分录's 数量property 
     */
    public int getQty()
    {
        return getInt("qty");
    }
    public void setQty(int item)
    {
        // The count is stored as given and is not derived from the number range; for a range
        // "0001" to "0010", nothing here checks that qty is 10.
        setInt("qty", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("23096E58");
    }
}
