/*
 * Represents one line of a MakeInvoiceInfo bill, keeping product, unit, price, quantity, tax,
 * discount and red-reversal values under string keys in the inherited BillEntryBaseInfo storage.
 * The makeInvoice property links the line back to its parent bill, and sourceBillEntryId holds as
 * text the id of the line it came from. Amounts are stored as given: no total, tax or discount is
 * derived from the other fields here, so callers must keep price, quantity and amounts consistent
 * themselves. Enum properties are stored as raw string or int values and rebuilt on each read.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractMakeInvoiceEntryInfo extends com.dornemex.eas.framework.BillEntryBaseInfo implements Serializable 
{
    public AbstractMakeInvoiceEntryInfo()
    {
        this("id");
    }
    protected AbstractMakeInvoiceEntryInfo(String pkField)
    {
        super(pkField);
    }
    public String getProduceName()
    {
        // Plain text product name, kept separate from entryName, which holds a ProductCodeInfo
        // object.
        return getString("produceName");
    }
    public void setProduceName(String item)
    {
        setString("produceName", item);
    }
    public ProductCodeInfo getEntryName()
    {
        // Casts the stored object, so a value of another type under this key causes a
        // ClassCastException.
        return (ProductCodeInfo)get("entryName");
    }
    public void setEntryName(ProductCodeInfo item)
    {
        put("entryName", item);
    }
    public String getSpecs()
    {
        return getString("specs");
    }
    public void setSpecs(String item)
    {
        setString("specs", item);
    }
    public com.dornemex.eas.basedata.assistant.MeasureUnitInfo getMeasureUnit()
    {
        return (com.dornemex.eas.basedata.assistant.MeasureUnitInfo)get("measureUnit");
    }
    public void setMeasureUnit(com.dornemex.eas.basedata.assistant.MeasureUnitInfo item)
    {
        put("measureUnit", item);
    }
    public java.math.BigDecimal getNoTaxPrice()
    {
        // noTaxPrice and price are stored separately; setting one does not update the other or any
        // of the amounts below.
        return getBigDecimal("noTaxPrice");
    }
    public void setNoTaxPrice(java.math.BigDecimal item)
    {
        setBigDecimal("noTaxPrice", item);
    }
    public java.math.BigDecimal getPrice()
    {
        return getBigDecimal("price");
    }
    public void setPrice(java.math.BigDecimal item)
    {
        setBigDecimal("price", item);
    }
    public java.math.BigDecimal getQuantity()
    {
        return getBigDecimal("quantity");
    }
    public void setQuantity(java.math.BigDecimal item)
    {
        setBigDecimal("quantity", item);
    }
    public java.math.BigDecimal getNoTaxAmt()
    {
        // noTaxAmt, taxAmt and priceTax are independent stored values; for example, setting
        // quantity 2 and price 10 leaves priceTax untouched until it is set explicitly.
        return getBigDecimal("noTaxAmt");
    }
    public void setNoTaxAmt(java.math.BigDecimal item)
    {
        setBigDecimal("noTaxAmt", item);
    }
    public java.math.BigDecimal getTaxRate()
    {
        return getBigDecimal("taxRate");
    }
    public void setTaxRate(java.math.BigDecimal item)
    {
        setBigDecimal("taxRate", item);
    }
    public java.math.BigDecimal getTaxAmt()
    {
        return getBigDecimal("taxAmt");
    }
    public void setTaxAmt(java.math.BigDecimal item)
    {
        setBigDecimal("taxAmt", item);
    }
    public java.math.BigDecimal getPriceTax()
    {
        return getBigDecimal("priceTax");
    }
    public void setPriceTax(java.math.BigDecimal item)
    {
        setBigDecimal("priceTax", item);
    }
    public java.math.BigDecimal getDiscountRate()
    {
        return getBigDecimal("discountRate");
    }
    public void setDiscountRate(java.math.BigDecimal item)
    {
        setBigDecimal("discountRate", item);
    }
    public java.math.BigDecimal getDiscountAmt()
    {
        return getBigDecimal("discountAmt");
    }
    public void setDiscountAmt(java.math.BigDecimal item)
    {
        setBigDecimal("discountAmt", item);
    }
    public MakeInvoiceInfo getMakeInvoice()
    {
        // Back reference to the owning bill, kept as a plain stored object, so setting it does not
        // add this line to any collection of the parent.
        return (MakeInvoiceInfo)get("makeInvoice");
    }
    public void setMakeInvoice(MakeInvoiceInfo item)
    {
        put("makeInvoice", item);
    }
    public String getSourceBillEntryId()
    {
        // Stored as a String rather than a BOSUuid, unlike the id properties of the other records.
        return getString("sourceBillEntryId");
    }
    public void setSourceBillEntryId(String item)
    {
        setString("sourceBillEntryId", item);
    }
    public String getTaxClassificationCode()
    {
        return getString("taxClassificationCode");
    }
    public void setTaxClassificationCode(String item)
    {
        setString("taxClassificationCode", item);
    }
    public RowType getBillRowType()
    {
        // billRowType is kept as the enum's int value, while preferentialPolicies and
        // zeroTaxRateFlag are kept as strings.
        return RowType.getEnum(getInt("billRowType"));
    }
    public void setBillRowType(RowType item)
    {
		// Null is ignored here and in the other enum setters of this class, which leaves the
		// earlier value in place.
		if (item != null) {
        setInt("billRowType", item.getValue());
		}
    }
    public String getTaxClassName()
    {
        return getString("taxClassName");
    }
    public void setTaxClassName(String item)
    {
        setString("taxClassName", item);
    }
    public boolean isHasPreferential()
    {
        return getBoolean("hasPreferential");
    }
    public void setHasPreferential(boolean item)
    {
        setBoolean("hasPreferential", item);
    }
    public PreferentialPoliciesEnum getPreferentialPolicies()
    {
        return PreferentialPoliciesEnum.getEnum(getString("preferentialPolicies"));
    }
    public void setPreferentialPolicies(PreferentialPoliciesEnum item)
    {
		if (item != null) {
        setString("preferentialPolicies", item.getValue());
		}
    }
    public String getMakeInvoiceUnit()
    {
        return getString("makeInvoiceUnit");
    }
    public void setMakeInvoiceUnit(String item)
    {
        setString("makeInvoiceUnit", item);
    }
    public java.math.BigDecimal getRedPriceTax()
    {
        // The red and unRed figures for price-with-tax and quantity are four separate values;
        // nothing here checks that red plus unRed matches the line totals.
        return getBigDecimal("redPriceTax");
    }
    public void setRedPriceTax(java.math.BigDecimal item)
    {
        setBigDecimal("redPriceTax", item);
    }
    public java.math.BigDecimal getRedQty()
    {
        return getBigDecimal("redQty");
    }
    public void setRedQty(java.math.BigDecimal item)
    {
        setBigDecimal("redQty", item);
    }
    public java.math.BigDecimal getUnRedPriceTax()
    {
        return getBigDecimal("unRedPriceTax");
    }
    public void setUnRedPriceTax(java.math.BigDecimal item)
    {
        setBigDecimal("unRedPriceTax", item);
    }
    public java.math.BigDecimal getUnRedQty()
    {
        return getBigDecimal("unRedQty");
    }
    public void setUnRedQty(java.math.BigDecimal item)
    {
        setBigDecimal("unRedQty", item);
    }
    public java.math.BigDecimal getDeductAmt()
    {
        return getBigDecimal("deductAmt");
    }
    public void setDeductAmt(java.math.BigDecimal item)
    {
        setBigDecimal("deductAmt", item);
    }
    public ZeroTaxRateFlagEnum getZeroTaxRateFlag()
    {
        return ZeroTaxRateFlagEnum.getEnum(getString("zeroTaxRateFlag"));
    }
    public void setZeroTaxRateFlag(ZeroTaxRateFlagEnum item)
    {
		if (item != null) {
        setString("zeroTaxRateFlag", item.getValue());
		}
    }
@SuppressWarnings("unchecked")
    public BOSObjectType getBOSType()
    {
        // Returns a new type object built from a fixed id string on every call.
        return new BOSObjectType("5A63A7BA");
    }
}
