/*
 * Holds one line of an income invoice as keyed values through the accessors inherited from
 * BillEntryBaseInfo, with a back-reference to its parent IncomeInvoiceInfo. Amount fields such as
 * quantity, prices, tax rate, tax amount and totals are BigDecimal values stored exactly as given,
 * with no calculation linking them. Material, measure unit and tax classification are stored as
 * object references, while product name, unit name and classification number sit beside them as
 * separate text. The zero-tax-rate flag and discount type enums are persisted by their string
 * values.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.BillEntryBaseInfo;

import java.io.Serializable;

public class AbstractIncomeInvoiceEntryInfo extends BillEntryBaseInfo implements Serializable 
{
    public AbstractIncomeInvoiceEntryInfo()
    {
        // The default constructor names "id" as the primary-key field for the superclass.
        this("id");
    }
    protected AbstractIncomeInvoiceEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object:收入发票子表's 收入发票 property 
     */
    public com.dornemex.eas.tm.im.IncomeInvoiceInfo getIncomeInvoice()
    {
        // Returns the parent invoice reference, so an entry and its header share the same
        // IncomeInvoiceInfo object when set that way.
        return (com.dornemex.eas.tm.im.IncomeInvoiceInfo)get("incomeInvoice");
    }
    public void setIncomeInvoice(com.dornemex.eas.tm.im.IncomeInvoiceInfo item)
    {
        put("incomeInvoice", item);
    }
    /**
     * Object: 收入发票子表 's specs property 
     */
    public String getSpecs()
    {
        return getString("specs");
    }
    public void setSpecs(String item)
    {
        setString("specs", item);
    }
    /**
     * Object:收入发票子表's measureUnit property 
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
     * Object: 收入发票子表 's taxExcluded property 
     */
    public java.math.BigDecimal getTaxExcluded()
    {
        // Each amount setter stores its value unchanged; taxTotal, taxAmt and money are not
        // recomputed from quantity, price or rate, so callers must keep them consistent, e.g.
        // updating quantity alone leaves the old totals in place.
        return getBigDecimal("taxExcluded");
    }
    public void setTaxExcluded(java.math.BigDecimal item)
    {
        setBigDecimal("taxExcluded", item);
    }
    /**
     * Object: 收入发票子表 's taxPrice property 
     */
    public java.math.BigDecimal getTaxPrice()
    {
        return getBigDecimal("taxPrice");
    }
    public void setTaxPrice(java.math.BigDecimal item)
    {
        setBigDecimal("taxPrice", item);
    }
    /**
     * Object: 收入发票子表 's quantity property 
     */
    public java.math.BigDecimal getQuantity()
    {
        return getBigDecimal("quantity");
    }
    public void setQuantity(java.math.BigDecimal item)
    {
        setBigDecimal("quantity", item);
    }
    /**
     * Object: 收入发票子表 's money property 
     */
    public java.math.BigDecimal getMoney()
    {
        return getBigDecimal("money");
    }
    public void setMoney(java.math.BigDecimal item)
    {
        setBigDecimal("money", item);
    }
    /**
     * Object: 收入发票子表 's taxAmt property 
     */
    public java.math.BigDecimal getTaxAmt()
    {
        return getBigDecimal("taxAmt");
    }
    public void setTaxAmt(java.math.BigDecimal item)
    {
        setBigDecimal("taxAmt", item);
    }
    /**
     * Object: 收入发票子表 's taxTotal property 
     */
    public java.math.BigDecimal getTaxTotal()
    {
        return getBigDecimal("taxTotal");
    }
    public void setTaxTotal(java.math.BigDecimal item)
    {
        setBigDecimal("taxTotal", item);
    }
    /**
     * Object: 收入发票子表 's material property 
     */
    public com.dornemex.eas.basedata.master.material.MaterialInfo getMaterial()
    {
        return (com.dornemex.eas.basedata.master.material.MaterialInfo)get("material");
    }
    public void setMaterial(com.dornemex.eas.basedata.master.material.MaterialInfo item)
    {
        put("material", item);
    }
    /**
     * Object: 收入发票子表 's taxRate property 
     */
    public java.math.BigDecimal getTaxRate()
    {
        // The rate is stored as given, so whether it is a percentage or a fraction is up to the
        // code that fills it.
        return getBigDecimal("taxRate");
    }
    public void setTaxRate(java.math.BigDecimal item)
    {
        setBigDecimal("taxRate", item);
    }
    /**
     * Object: 收入发票子表 's productName property 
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
     * Object: 收入发票子表 's unitName property 
     */
    public String getUnitName()
    {
        // Unit name is separate text and is not filled from the measureUnit reference, so the two
        // can differ.
        return getString("unitName");
    }
    public void setUnitName(String item)
    {
        setString("unitName", item);
    }
    /**
     * Object:收入发票子表's 税收分类编号 property 
     */
    public com.dornemex.eas.tm.im.TaxClassificationCodeInfo getTaxClassificationCode()
    {
        // This reference is stored under a key with an upper-case first letter, unlike the other
        // keys, so code reading the map directly must use that exact spelling.
        return (com.dornemex.eas.tm.im.TaxClassificationCodeInfo)get("TaxClassificationCode");
    }
    public void setTaxClassificationCode(com.dornemex.eas.tm.im.TaxClassificationCodeInfo item)
    {
        put("TaxClassificationCode", item);
    }
    /**
     * Object: 收入发票子表 's taxClassificationNumber property 
     */
    public String getTaxClassificationNumber()
    {
        // The classification number is independent text and does not follow the
        // TaxClassificationCode reference when that changes.
        return getString("taxClassificationNumber");
    }
    public void setTaxClassificationNumber(String item)
    {
        setString("taxClassificationNumber", item);
    }
    /**
     * Object:收入发票子表's zeroTaxRateFlag property 
     */
    public com.dornemex.eas.tm.common.invoicePool.TMZeroTaxRateFlag getZeroTaxRateFlag()
    {
        // The flag is persisted as its string value and rebuilt with getEnum(String) on each read.
        return com.dornemex.eas.tm.common.invoicePool.TMZeroTaxRateFlag.getEnum(getString("zeroTaxRateFlag"));
    }
    public void setZeroTaxRateFlag(com.dornemex.eas.tm.common.invoicePool.TMZeroTaxRateFlag item)
    {
		// A null flag is ignored and the earlier value is kept.
		if (item != null) {
        setString("zeroTaxRateFlag", item.getValue());
		}
    }
    /**
     * Object:收入发票子表's 折扣类型 property 
     */
    public com.dornemex.eas.tm.common.invoicePool.TMDiscountType getDiscountType()
    {
        return com.dornemex.eas.tm.common.invoicePool.TMDiscountType.getEnum(getString("discountType"));
    }
    public void setDiscountType(com.dornemex.eas.tm.common.invoicePool.TMDiscountType item)
    {
		// Same null rule as the flag above: null leaves the stored discount type in place.
		if (item != null) {
        setString("discountType", item.getValue());
		}
    }
    /**
     * Object: 收入发票子表 's 优惠政策 property 
     */
    public boolean isPreferentialPolicy()
    {
        return getBoolean("preferentialPolicy");
    }
    public void setPreferentialPolicy(boolean item)
    {
        setBoolean("preferentialPolicy", item);
    }
    /**
     * Object: 收入发票子表 's 版本号 property 
     */
    public String getVersionNo()
    {
        // The version number is kept as free text with no format check here.
        return getString("versionNo");
    }
    public void setVersionNo(String item)
    {
        setString("versionNo", item);
    }
    public BOSObjectType getBOSType()
    {
        // Each call builds a new BOSObjectType from this entry's fixed type code.
        return new BOSObjectType("5966C535");
    }
}
