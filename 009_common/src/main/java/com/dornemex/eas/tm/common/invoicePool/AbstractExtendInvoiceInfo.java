/*
 * Describes an invoice brought in through an extension type, built on CheckInvoiceBaseInfo so it
 * also carries check, receipt and voucher data. It adds extension type and status objects, seller
 * and buyer names and tax numbers, total amount and tax, check code and authentication flag.
 * Properties are read and written under string keys through inherited accessors, and the
 * authentication flag is kept as its string value.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractExtendInvoiceInfo extends com.dornemex.eas.tm.common.invoicePool.CheckInvoiceBaseInfo implements Serializable 
{
    public AbstractExtendInvoiceInfo()
    {
        this("id");
    }
    protected AbstractExtendInvoiceInfo(String pkField)
    {
        // The key field given here is passed up to CheckInvoiceBaseInfo, and the no-arg
        // constructor uses id.
        super(pkField);
    }
    /**
     * Object: 扩展引用的发票 's 扩展发票类型 property 
     */
    public com.dornemex.eas.tm.common.invoicePool.ExtendTMInvoiceTypeInfo getExtendInvoiceType()
    {
        // Type and status are whole ExtendTMInvoiceTypeInfo and ExtendTMInvoiceStatusInfo objects
        // rather than enums. Reading them casts the stored value, which throws ClassCastException
        // if another type was put under the key.
        return (com.dornemex.eas.tm.common.invoicePool.ExtendTMInvoiceTypeInfo)get("extendInvoiceType");
    }
    public void setExtendInvoiceType(com.dornemex.eas.tm.common.invoicePool.ExtendTMInvoiceTypeInfo item)
    {
        put("extendInvoiceType", item);
    }
    /**
     * Object: 扩展引用的发票 's 扩展发票状态 property 
     */
    public com.dornemex.eas.tm.common.invoicePool.ExtendTMInvoiceStatusInfo getExtendInvoiceStatus()
    {
        return (com.dornemex.eas.tm.common.invoicePool.ExtendTMInvoiceStatusInfo)get("extendInvoiceStatus");
    }
    public void setExtendInvoiceStatus(com.dornemex.eas.tm.common.invoicePool.ExtendTMInvoiceStatusInfo item)
    {
        put("extendInvoiceStatus", item);
    }
    /**
     * Object: 扩展引用的发票 's 销售方名称 property 
     */
    public String getSalerName()
    {
        // The seller and buyer properties use the same keys as on CommonSpecialInvoiceInfo but are
        // declared again, because the two classes share only InvoiceBaseInfo as an ancestor.
        return getString("salerName");
    }
    public void setSalerName(String item)
    {
        setString("salerName", item);
    }
    /**
     * Object: 扩展引用的发票 's 销售方纳税识别号 property 
     */
    public String getSalerTaxNo()
    {
        return getString("salerTaxNo");
    }
    public void setSalerTaxNo(String item)
    {
        setString("salerTaxNo", item);
    }
    /**
     * Object: 扩展引用的发票 's 购买方名称 property 
     */
    public String getBuyerName()
    {
        return getString("buyerName");
    }
    public void setBuyerName(String item)
    {
        setString("buyerName", item);
    }
    /**
     * Object: 扩展引用的发票 's 购买方纳税识别号 property 
     */
    public String getBuyerTaxNo()
    {
        return getString("buyerTaxNo");
    }
    public void setBuyerTaxNo(String item)
    {
        setString("buyerTaxNo", item);
    }
    /**
     * Object:扩展引用的发票's 大小写金额合计 property 
     */
    public java.math.BigDecimal getInvoiceAmount()
    {
        return getBigDecimal("invoiceAmount");
    }
    public void setInvoiceAmount(java.math.BigDecimal item)
    {
        setBigDecimal("invoiceAmount", item);
    }
    /**
     * Object: 扩展引用的发票 's 合计税额 property 
     */
    public java.math.BigDecimal getTotalTaxAmount()
    {
        return getBigDecimal("totalTaxAmount");
    }
    public void setTotalTaxAmount(java.math.BigDecimal item)
    {
        setBigDecimal("totalTaxAmount", item);
    }
    /**
     * Object: 扩展引用的发票 's 校验码 property 
     */
    public String getCheckCode()
    {
        return getString("checkCode");
    }
    public void setCheckCode(String item)
    {
        setString("checkCode", item);
    }
    /**
     * Object: 扩展引用的发票 's 认证标志 property 
     */
    public TMAuthenticateFlag getAuthenticateFlag()
    {
        return TMAuthenticateFlag.getEnum(getString("authenticateFlag"));
    }
    public void setAuthenticateFlag(TMAuthenticateFlag item)
    {
		// A null flag is skipped, leaving the previous value.
		if (item != null) {
        setString("authenticateFlag", item.getValue());
		}
    }
    /**
     * Constant type code for extension invoices.
     */
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("3BD7326E");
    }
}
