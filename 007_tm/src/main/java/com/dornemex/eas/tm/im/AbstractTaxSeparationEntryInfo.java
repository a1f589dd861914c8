/*
 * Holds one line of a tax-separation bill as a BillEntryBaseInfo property bag. The product code,
 * measure unit and owning bill are linked objects. Price, quantity, rate, tax, the amounts with
 * and without tax, the discount rate and amount, and the amount and quantity already invoiced are
 * BigDecimals. The source entry id, product name, specification and classification code are
 * strings. No value is computed here, so every total and amount holds exactly what a caller last
 * stored.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;
import java.math.BigDecimal;

public class AbstractTaxSeparationEntryInfo extends com.dornemex.eas.framework.BillEntryBaseInfo implements Serializable 
{
    public AbstractTaxSeparationEntryInfo()
    {
        // Uses "id" as the primary-key field name.
        this("id");
    }
    protected AbstractTaxSeparationEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object:分税明细 's 商品编码 property 
     */
    public com.dornemex.eas.tm.im.ProductCodeInfo getProductCode()
    {
        return (com.dornemex.eas.tm.im.ProductCodeInfo)get("productCode");
    }
    public void setProductCode(com.dornemex.eas.tm.im.ProductCodeInfo item)
    {
        put("productCode", item);
    }
    /**
     * Object:分税明细 's 计量单位 property 
     */
    public com.dornemex.eas.basedata.assistant.MeasureUnitInfo getMeasureUnit()
    {
        return (com.dornemex.eas.basedata.assistant.MeasureUnitInfo)get("measureUnit");
    }
    public void setMeasureUnit(com.dornemex.eas.basedata.assistant.MeasureUnitInfo item)
    {
        put("measureUnit", item);
    }
    /**
     * Object:分税明细 's 分税配置表 property 
     */
    public com.dornemex.eas.tm.im.TaxSeparationInfo getBill()
    {
        // Back-reference to the owning TaxSeparationInfo, cast on read. A value of another type
        // under "bill" fails here.
        return (com.dornemex.eas.tm.im.TaxSeparationInfo)get("bill");
    }
    public void setBill(com.dornemex.eas.tm.im.TaxSeparationInfo item)
    {
        put("bill", item);
    }
    /**
     * Object:分税明细 's 规格 property 
     */
    public String getSpecification()
    {
        return getString("specification");
    }
    public void setSpecification(String item)
    {
        setString("specification", item);
    }
    /**
     * Object:分税明细 's 单价 property 
     */
    public BigDecimal getPrice()
    {
        // Unit price as stored. This class does not multiply it by quantity or compare it with the
        // amount entries.
        return getBigDecimal("price");
    }
    public void setPrice(BigDecimal item)
    {
        setBigDecimal("price", item);
    }
    /**
     * Object:分税明细 's 数量 property 
     */
    public BigDecimal getQuantity()
    {
        return getBigDecimal("quantity");
    }
    public void setQuantity(BigDecimal item)
    {
        setBigDecimal("quantity", item);
    }
    /**
     * Object:分税明细 's 税率 property 
     */
    public BigDecimal getTaxRate()
    {
        return getBigDecimal("taxRate");
    }
    public void setTaxRate(BigDecimal item)
    {
        setBigDecimal("taxRate", item);
    }
    /**
     * Object:分税明细 's 税额 property 
     */
    public BigDecimal getTax()
    {
        // Tax and the two amounts are separate entries that this class never recalculates. For
        // example, if a caller stores 100 excluding tax and 13 tax, the including-tax entry still
        // holds whatever was last set, not 113.
        return getBigDecimal("tax");
    }
    public void setTax(BigDecimal item)
    {
        setBigDecimal("tax", item);
    }
    /**
     * Object: 分税明细 's 未税金额 property 
     */
    public BigDecimal getPriceExcludingTax()
    {
        return getBigDecimal("priceExcludingTax");
    }
    public void setPriceExcludingTax(BigDecimal item)
    {
        setBigDecimal("priceExcludingTax", item);
    }
    /**
     * Object:分税明细 's 含税金额 property 
     */
    public BigDecimal getPriceIncludingTax()
    {
        return getBigDecimal("priceIncludingTax");
    }
    public void setPriceIncludingTax(BigDecimal item)
    {
        setBigDecimal("priceIncludingTax", item);
    }
    /**
     * Object:分税明细 's 折扣率 property 
     */
    public BigDecimal getDiscountRate()
    {
        // Discount rate and discount amount are independent. Setting one leaves the other as it
        // was, so callers must keep them consistent.
        return getBigDecimal("discountRate");
    }
    public void setDiscountRate(BigDecimal item)
    {
        setBigDecimal("discountRate", item);
    }
    /**
     * Object: 分税明细 's 折扣额 property 
     */
    public BigDecimal getDiscountAmount()
    {
        return getBigDecimal("discountAmount");
    }
    public void setDiscountAmount(BigDecimal item)
    {
        setBigDecimal("discountAmount", item);
    }
    /**
     * Object:分税明细 's 已开票金额 property 
     */
    public BigDecimal getInvoiceAmout()
    {
        // Amount already invoiced for this line, paired with invoiceQuantity. Nothing here limits
        // either against the line's quantity or amounts.
        return getBigDecimal("invoiceAmout");
    }
    public void setInvoiceAmout(BigDecimal item)
    {
        setBigDecimal("invoiceAmout", item);
    }
    /**
     * Object: 分税明细 's 已开票数量 property 
     */
    public BigDecimal getInvoiceQuantity()
    {
        return getBigDecimal("invoiceQuantity");
    }
    public void setInvoiceQuantity(BigDecimal item)
    {
        setBigDecimal("invoiceQuantity", item);
    }
    /**
     * Object:分税明细 's 源单据ID property 
     */
    public String getSourceBillEntryId()
    {
        // The source entry id is a plain string, not a BOSUuid, so no format check happens when it
        // is set.
        return getString("sourceBillEntryId");
    }
    public void setSourceBillEntryId(String item)
    {
        setString("sourceBillEntryId", item);
    }
    /**
     * Object:分税明细 's 商品名称 property 
     */
    public String getProductName()
    {
        return getString("productName");
    }
    public void setProductName(String item)
    {
        setString("productName", item);
    }
    /**
     * Object:分税明细 's 税收分类编码 property 
     */
    public String getTaxClassificationCode()
    {
        // The classification code is kept as text, not as a link to a TaxClassificationCodeInfo
        // record.
        return getString("taxClassificationCode");
    }
    public void setTaxClassificationCode(String item)
    {
        setString("taxClassificationCode", item);
    }
    public BOSObjectType getBOSType()
    {
        // Creates a new BOSObjectType from the same fixed string on each call.
        return new BOSObjectType("02665948");
    }
}
