/*
 * Value object for one invoice-request entry line that keeps each attribute under a string key in
 * the inherited property store. Every getter reads the same key its setter writes, so each pair
 * must keep identical key text. It adds a product code reference, two boolean flags, an invoice
 * code and number, an invoiced amount and an invoice date, and reports a fixed business type id.
 */
package com.dornemex.eas.tm.im.common;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractVehicleInvoiceReqEntryBaseInfo extends InvoiceReqEntryBaseInfo implements Serializable 
{
    public AbstractVehicleInvoiceReqEntryBaseInfo()
    {
        // The no-argument form names "id" as the primary-key field; subclasses can pass another
        // name through the protected constructor.
        this("id");
    }
    protected AbstractVehicleInvoiceReqEntryBaseInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 增值税发票销货/委托清单申请分录 's 发票单据 property 
     */
    public com.dornemex.eas.tm.im.ProductCodeInfo getProductCode()
    {
        // The stored value comes back as Object and is cast, so a value of any other type under
        // this key fails here with ClassCastException.
        return (com.dornemex.eas.tm.im.ProductCodeInfo)get("productCode");
    }
    public void setProductCode(com.dornemex.eas.tm.im.ProductCodeInfo item)
    {
        put("productCode", item);
    }
    /**
     * Object: 增值税发票销货/委托清单申请分录 's 是否创建增值税清单 property 
     */
    public boolean isIsMakeInoviced()
    {
        return getBoolean("isMakeInoviced");
    }
    public void setIsMakeInoviced(boolean item)
    {
        setBoolean("isMakeInoviced", item);
    }
    /**
     * Object: 增值税发票销货/委托清单申请分录 's 是否开票 property 
     */
    public boolean isIsInvoiced()
    {
        return getBoolean("isInvoiced");
    }
    public void setIsInvoiced(boolean item)
    {
        setBoolean("isInvoiced", item);
    }
    /**
     * Object:增值税发票销货/委托清单申请分录's 发票代码property 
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
     * Object:增值税发票销货/委托清单申请分录's 发票号码property 
     */
    public String getInvoiceNo()
    {
        return getString("invoiceNo");
    }
    public void setInvoiceNo(String item)
    {
        setString("invoiceNo", item);
    }
    /**
     * Object:增值税发票销货/委托清单申请分录's 开票金额property 
     */
    public java.math.BigDecimal getInvoicedAmt()
    {
        return getBigDecimal("invoicedAmt");
    }
    public void setInvoicedAmt(java.math.BigDecimal item)
    {
        setBigDecimal("invoicedAmt", item);
    }
    /**
     * Object:增值税发票销货/委托清单申请分录's 开票日期property 
     */
    public java.util.Date getInvoiceDate()
    {
        return getDate("invoiceDate");
    }
    public void setInvoiceDate(java.util.Date item)
    {
        setDate("invoiceDate", item);
    }
    public BOSObjectType getBOSType()
    {
        // A new BOSObjectType is built on each call from the same constant id string.
        return new BOSObjectType("C86DFEFC");
    }
}
