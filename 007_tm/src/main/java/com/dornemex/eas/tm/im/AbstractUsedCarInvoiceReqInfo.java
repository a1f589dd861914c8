/*
 * Models the header of a used-car invoice request on top of the vehicle request base class. The
 * constructor seeds "entries" with an empty UsedCarInvoiceReqEntryCollection that holds the
 * vehicle lines. The header adds buyer contact data, planned and actual invoice dates, invoice
 * code and number, invoiced amount, two invoicing flags and a bank account. Two enums, seller
 * enterprise type and VAT invoice type, are kept as strings and converted back on read.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class AbstractUsedCarInvoiceReqInfo extends com.dornemex.eas.tm.im.common.VehicleInvoiceReqBaseInfo implements Serializable 
{
    public AbstractUsedCarInvoiceReqInfo()
    {
        this("id");
    }
    protected AbstractUsedCarInvoiceReqInfo(String pkField)
    {
        super(pkField);
        // Seeding here lets getEntries return a collection on a fresh object. There is no setter,
        // so lines are added to this instance.
        put("entries", new UsedCarInvoiceReqEntryCollection());
    }
    /**
     * Object:车购订单's 用户自定义明细 property 
     */
    public UsedCarInvoiceReqEntryCollection getEntries()
    {
        return (UsedCarInvoiceReqEntryCollection)get("entries");
    }
    /**
     * Object: 车购订单 's 销售企业类型 property 
     */
    public com.dornemex.eas.tm.im.basedata.SalerEnterpriseType getSalerEnterpriseType()
    {
        return com.dornemex.eas.tm.im.basedata.SalerEnterpriseType.getEnum(getString("salerEnterpriseType"));
    }
    public void setSalerEnterpriseType(com.dornemex.eas.tm.im.basedata.SalerEnterpriseType item)
    {
		// A null argument is skipped, so the seller enterprise type cannot be cleared through this
		// setter.
		if (item != null) {
        setString("salerEnterpriseType", item.getValue());
		}
    }
    /**
     * Object: 车购订单 's 增值税发票类型 property 
     */
    public com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum getVatInvoiceType()
    {
        // The enum comes from another package but is stored the same way, as its string value
        // under "vatInvoiceType".
        return com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum.getEnum(getString("vatInvoiceType"));
    }
    public void setVatInvoiceType(com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum item)
    {
		// Null is ignored, keeping any earlier VAT invoice type.
		if (item != null) {
        setString("vatInvoiceType", item.getValue());
		}
    }
    /**
     * Object: 车购订单 's 车主地址 property 
     */
    public String getBuyerAddress()
    {
        return getString("buyerAddress");
    }
    public void setBuyerAddress(String item)
    {
        setString("buyerAddress", item);
    }
    /**
     * Object:车购订单's 车主电话 property 
     */
    public String getBuyerPhoneNumber()
    {
        return getString("buyerPhoneNumber");
    }
    public void setBuyerPhoneNumber(String item)
    {
        setString("buyerPhoneNumber", item);
    }
    /**
     * Object: 车购订单 's 计划开票日期 property 
     */
    public Date getPlanInvoiceDate()
    {
        // The planned date and invoiceDate are separate keys. Writing the actual invoice date does
        // not touch the plan.
        return getDate("planInvoiceDate");
    }
    public void setPlanInvoiceDate(Date item)
    {
        setDate("planInvoiceDate", item);
    }
    /**
     * Object:车购订单's 创建开票标志 property 
     */
    public boolean isIsMakeInvoiced()
    {
        // isMakeInvoiced and isInvoiced are independent flags. Setting one here never changes the
        // other.
        return getBoolean("isMakeInvoiced");
    }
    public void setIsMakeInvoiced(boolean item)
    {
        setBoolean("isMakeInvoiced", item);
    }
    /**
     * Object:车购订单's 开票标志 property 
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
     * Object: 车购订单 's 已开票金额 property 
     */
    public BigDecimal getInvoicedAmt()
    {
        // The invoiced amount is stored as given. It is not computed from the entries' prices or
        // quantities.
        return getBigDecimal("invoicedAmt");
    }
    public void setInvoicedAmt(BigDecimal item)
    {
        setBigDecimal("invoicedAmt", item);
    }
    /**
     * Object:车购订单's 发票日期 property 
     */
    public Date getInvoiceDate()
    {
        return getDate("invoiceDate");
    }
    public void setInvoiceDate(Date item)
    {
        setDate("invoiceDate", item);
    }
    /**
     * Object:车购订单's 发票代码 property 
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
     * Object:车购订单's 发票号码 property 
     */
    public String getInvoiceNumber()
    {
        return getString("invoiceNumber");
    }
    public void setInvoiceNumber(String item)
    {
        setString("invoiceNumber", item);
    }
    /**
     * Object: 车购订单 's 备注 property 
     */
    public String getRemark()
    {
        return getString("remark");
    }
    public void setRemark(String item)
    {
        setString("remark", item);
    }
    /**
     * Object: 车购订单 's 账号 property 
     */
    public String getBankAccount()
    {
        return getString("bankAccount");
    }
    public void setBankAccount(String item)
    {
        setString("bankAccount", item);
    }
    public BOSObjectType getBOSType()
    {
        // Builds a new BOSObjectType from the same fixed code on every call.
        return new BOSObjectType("0CADF79B");
    }
}
