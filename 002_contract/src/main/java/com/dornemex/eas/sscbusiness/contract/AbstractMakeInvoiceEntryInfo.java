/*
 * Holds one invoicing row under a settlement bill. It stores the counterparty as a customer
 * reference, the pending, invoiced, tax and invoice-total amounts, a tax rate and the invoice item
 * as a string-coded enum. It also keeps the buyer's tax, address and bank details as free strings
 * and a link to a receivable bill. Every value sits in the inherited keyed property store, and no
 * amount is derived from another here, so code that changes invoiceAmount or taxRate must also set
 * taxAmont and taxInvoiceAmount itself.
 */
package com.dornemex.eas.sscbusiness.contract;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

/**
 * 开票信息分录
 */
public class AbstractMakeInvoiceEntryInfo extends com.dornemex.eas.framework.CoreBillEntryBaseInfo implements Serializable 
{
    public AbstractMakeInvoiceEntryInfo()
    {
        // Supplies "id" as the key field name when none is given.
        this("id");
    }
    protected AbstractMakeInvoiceEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * 结算单 结算单
     */
    public com.dornemex.eas.sscbusiness.contract.SettlementBillInfo getSettlementBill()
    {
        return (com.dornemex.eas.sscbusiness.contract.SettlementBillInfo)get("settlementBill");
    }
    /**
     * 结算单 结算单
     */
    public void setSettlementBill(com.dornemex.eas.sscbusiness.contract.SettlementBillInfo item)
    {
        put("settlementBill", item);
    }
    /**
     * 业务往来单位 业务往来单位
     */
    public com.dornemex.eas.basedata.master.cssp.CustomerInfo getMakeInvoiceOrg()
    {
        // makeInvoiceOrg and bizOrg both hold CustomerInfo under separate keys, so the selected
        // counterparty and the manually entered one can differ, and neither setter touches the
        // other.
        return (com.dornemex.eas.basedata.master.cssp.CustomerInfo)get("makeInvoiceOrg");
    }
    /**
     * 业务往来单位 业务往来单位
     */
    public void setMakeInvoiceOrg(com.dornemex.eas.basedata.master.cssp.CustomerInfo item)
    {
        put("makeInvoiceOrg", item);
    }
    /**
     * 待开票金额 待开票金额
     */
    public java.math.BigDecimal getWaitMakeInvoiceAmount()
    {
        return getBigDecimal("waitMakeInvoiceAmount");
    }
    /**
     * 待开票金额 待开票金额
     */
    public void setWaitMakeInvoiceAmount(java.math.BigDecimal item)
    {
        setBigDecimal("waitMakeInvoiceAmount", item);
    }
    /**
     * 开票金额 开票金额
     */
    public java.math.BigDecimal getInvoiceAmount()
    {
        return getBigDecimal("invoiceAmount");
    }
    /**
     * 开票金额 开票金额
     */
    public void setInvoiceAmount(java.math.BigDecimal item)
    {
        setBigDecimal("invoiceAmount", item);
    }
    /**
     * 开票税率 开票税率
     */
    public java.math.BigDecimal getTaxRate()
    {
        // The rate is kept as a plain BigDecimal, and nothing here fixes whether it is a fraction
        // or a percentage.
        return getBigDecimal("taxRate");
    }
    /**
     * 开票税率 开票税率
     */
    public void setTaxRate(java.math.BigDecimal item)
    {
        setBigDecimal("taxRate", item);
    }
    /**
     * 税额 税额
     */
    public java.math.BigDecimal getTaxAmont()
    {
        // The key is spelled taxAmont, and the getter and setter must keep that exact spelling to
        // read and write the same value.
        return getBigDecimal("taxAmont");
    }
    /**
     * 税额 税额
     */
    public void setTaxAmont(java.math.BigDecimal item)
    {
        setBigDecimal("taxAmont", item);
    }
    /**
     * 发票金额 发票金额
     */
    public java.math.BigDecimal getTaxInvoiceAmount()
    {
        return getBigDecimal("taxInvoiceAmount");
    }
    /**
     * 发票金额 发票金额
     */
    public void setTaxInvoiceAmount(java.math.BigDecimal item)
    {
        setBigDecimal("taxInvoiceAmount", item);
    }
    /**
     * 手工录入往来单位 手工录入往来单位
     */
    public com.dornemex.eas.basedata.master.cssp.CustomerInfo getBizOrg()
    {
        return (com.dornemex.eas.basedata.master.cssp.CustomerInfo)get("bizOrg");
    }
    /**
     * 手工录入往来单位 手工录入往来单位
     */
    public void setBizOrg(com.dornemex.eas.basedata.master.cssp.CustomerInfo item)
    {
        put("bizOrg", item);
    }
    /**
     * 发票项目 发票项目
     */
    public com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum getInvoiceItem()
    {
        // Unlike the int-coded enums in the performance class, the invoice item is stored as its
        // string value and resolved through PayInvoiceTypeEnum.getEnum on each read.
        return com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum.getEnum(getString("invoiceItem"));
    }
    /**
     * 发票项目 发票项目
     */
    public void setInvoiceItem(com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum item)
    {
		// A null item is skipped, so the field cannot be cleared through this setter and keeps any
		// earlier value.
		if (item != null) {
        setString("invoiceItem", item.getValue());
		}
    }
    /**
     * 纳税人识别码 纳税人识别码
     */
    public String getTIN()
    {
        // The key is tIN with a lowercase first letter, not the TIN of the method name.
        return getString("tIN");
    }
    /**
     * 纳税人识别码 纳税人识别码
     */
    public void setTIN(String item)
    {
        setString("tIN", item);
    }
    /**
     * 地址 地址
     */
    public String getAddress()
    {
        return getString("address");
    }
    /**
     * 地址 地址
     */
    public void setAddress(String item)
    {
        setString("address", item);
    }
    /**
     * 电话 电话
     */
    public String getTelephone()
    {
        return getString("telephone");
    }
    /**
     * 电话 电话
     */
    public void setTelephone(String item)
    {
        setString("telephone", item);
    }
    /**
     * 开户银行 开户银行
     */
    public String getDepositBank()
    {
        return getString("depositBank");
    }
    /**
     * 开户银行 开户银行
     */
    public void setDepositBank(String item)
    {
        setString("depositBank", item);
    }
    /**
     * 银行账号 银行账号
     */
    public String getAccount()
    {
        // Bank account and bank name are free text with no format check here.
        return getString("account");
    }
    /**
     * 银行账号 银行账号
     */
    public void setAccount(String item)
    {
        setString("account", item);
    }
    /**
     * 开票号码 开票号码
     */
    public String getInvoiceCode()
    {
        return getString("invoiceCode");
    }
    /**
     * 开票号码 开票号码
     */
    public void setInvoiceCode(String item)
    {
        setString("invoiceCode", item);
    }
    /**
     * 票据号码 票据号码
     */
    public String getInvoiceNumber()
    {
        // invoiceCode and invoiceNumber are distinct keys, so mixing them up when copying invoice
        // data swaps the two values without any error.
        return getString("invoiceNumber");
    }
    /**
     * 票据号码 票据号码
     */
    public void setInvoiceNumber(String item)
    {
        setString("invoiceNumber", item);
    }
    /**
     * 开票日期 开票日期
     */
    public java.util.Date getInvoiceDate()
    {
        return getDate("invoiceDate");
    }
    /**
     * 开票日期 开票日期
     */
    public void setInvoiceDate(java.util.Date item)
    {
        setDate("invoiceDate", item);
    }
    /**
     * 收款单 收款单
     */
    public com.dornemex.eas.fi.ar.OtherBillInfo getOtherBill()
    {
        // The receivable bill is held as a whole OtherBillInfo from the ar package and cast on
        // read.
        return (com.dornemex.eas.fi.ar.OtherBillInfo)get("otherBill");
    }
    /**
     * 收款单 收款单
     */
    public void setOtherBill(com.dornemex.eas.fi.ar.OtherBillInfo item)
    {
        put("otherBill", item);
    }
    /**
     * 获取分录所属头对象的类型或接口的BOSType
     */
    public BOSObjectType getBOSType()
    {
        // Returns a new type object built from a constant string each time.
        return new BOSObjectType("C473566C");
    }
}
