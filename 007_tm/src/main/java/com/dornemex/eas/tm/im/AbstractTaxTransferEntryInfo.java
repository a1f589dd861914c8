/*
 * Holds one line of a tax transfer bill as named values in the property map inherited from the
 * entry base class. Each getter reads one key and each setter writes the same key, with no
 * conversion beyond the typed get and set calls. The line points back to its owning bill through
 * "parent". It carries invoice number and code, tax, proportion, amount and cost fields, and keeps
 * its business type enum as a string.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;
import java.math.BigDecimal;

public class AbstractTaxTransferEntryInfo extends com.dornemex.eas.framework.BillEntryBaseInfo implements Serializable 
{
    public AbstractTaxTransferEntryInfo()
    {
        // Passes "id" as the primary-key field name; subclasses can choose another key name
        // through the protected constructor.
        this("id");
    }
    protected AbstractTaxTransferEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 单据 's 分录 property 
     */
    public com.dornemex.eas.tm.im.TaxTransferInfo getParent()
    {
        // The cast expects a TaxTransferInfo or null under "parent". Any other object stored under
        // that key makes this getter throw ClassCastException.
        return (com.dornemex.eas.tm.im.TaxTransferInfo)get("parent");
    }
    public void setParent(com.dornemex.eas.tm.im.TaxTransferInfo item)
    {
        put("parent", item);
    }
    /**
     * Object:财务分录's 发票号码 property 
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
     * Object:财务分录's 发票编码 property 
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
     * Object:财务分录's 税额 property 
     */
    public BigDecimal getTax()
    {
        return getBigDecimal("tax");
    }
    public void setTax(BigDecimal item)
    {
        setBigDecimal("tax", item);
    }
    /**
     * Object:财务分录's 比例 property 
     */
    public BigDecimal getProportion()
    {
        // Proportion, tax and amount are separate keys. Nothing here derives tax from amount times
        // proportion, so whoever fills the line keeps them consistent.
        return getBigDecimal("proportion");
    }
    public void setProportion(BigDecimal item)
    {
        setBigDecimal("proportion", item);
    }
    /**
     * Object:财务分录's 金额 property 
     */
    public BigDecimal getAmount()
    {
        return getBigDecimal("amount");
    }
    public void setAmount(BigDecimal item)
    {
        setBigDecimal("amount", item);
    }
    /**
     * Object:财务分录's 费用类型 property 
     */
    public String getCostType()
    {
        return getString("costType");
    }
    public void setCostType(String item)
    {
        setString("costType", item);
    }
    /**
     * Object:财务分录's 成本核算部门 property 
     */
    public String getCostDepart()
    {
        return getString("costDepart");
    }
    public void setCostDepart(String item)
    {
        setString("costDepart", item);
    }
    /**
     * Object:财务分录's 销售毛利项目 property 
     */
    public com.dornemex.eas.tm.im.basedata.IncomeTypeInfo getIncomeType()
    {
        return (com.dornemex.eas.tm.im.basedata.IncomeTypeInfo)get("incomeType");
    }
    public void setIncomeType(com.dornemex.eas.tm.im.basedata.IncomeTypeInfo item)
    {
        put("incomeType", item);
    }
    /**
     * Object:财务分录's 业务类型 property 
     */
    public com.dornemex.eas.tm.im.TaxTransferInvoiceType getTaxTransferInvoiceType()
    {
        // The enum is rebuilt through getEnum from the stored string on every read, so the stored
        // text must match a value the enum knows.
        return com.dornemex.eas.tm.im.TaxTransferInvoiceType.getEnum(getString("taxTransferInvoiceType"));
    }
    public void setTaxTransferInvoiceType(com.dornemex.eas.tm.im.TaxTransferInvoiceType item)
    {
		// A null argument is ignored rather than clearing the key, so an earlier business type
		// stays in place.
		if (item != null) {
        setString("taxTransferInvoiceType", item.getValue());
		}
    }
    public BOSObjectType getBOSType()
    {
        // Builds a new BOSObjectType from the same fixed code on every call.
        return new BOSObjectType("C9E512C3");
    }
}
