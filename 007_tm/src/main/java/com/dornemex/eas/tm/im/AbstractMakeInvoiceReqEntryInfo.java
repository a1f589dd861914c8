/*
 * Describes one line of an invoice request: the goods or expense item, units, quantities, prices,
 * tax, discount and the bills the line came from, all kept in the inherited keyed property store.
 * Object references such as material, unit and expense item go in with put and come back by cast,
 * plain values go through typed setters, and enum fields are stored as their int or string value
 * and turned back into enums on read. No setter computes anything, so agreement between quantity,
 * price, tax and local-currency amounts must be kept by whoever fills the line. A line points back
 * to its request through parent.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractMakeInvoiceReqEntryInfo extends com.dornemex.eas.framework.BillEntryBaseInfo implements Serializable 
{
    public AbstractMakeInvoiceReqEntryInfo()
    {
        this("id");
    }
    protected AbstractMakeInvoiceReqEntryInfo(String pkField)
    {
        // Unlike the request header, nothing is seeded here: a line owns no child collection.
        super(pkField);
    }
    /**
     * Get:父
     */
    public com.dornemex.eas.tm.im.MakeInvoiceReqInfo getParent()
    {
        // The cast expects a MakeInvoiceReqInfo under "parent"; any other type stored under that
        // key fails here with a ClassCastException.
        return (com.dornemex.eas.tm.im.MakeInvoiceReqInfo)get("parent");
    }
    /**
     * Set:父
     */
    public void setParent(com.dornemex.eas.tm.im.MakeInvoiceReqInfo item)
    {
        // Only stores the reference under "parent"; this setter does not itself add the line to
        // the request's entries collection.
        put("parent", item);
    }
    /**
     * Get:物料
     */
    public com.dornemex.eas.basedata.master.material.MaterialInfo getMaterial()
    {
        return (com.dornemex.eas.basedata.master.material.MaterialInfo)get("material");
    }
    /**
     * Set:物料
     */
    public void setMaterial(com.dornemex.eas.basedata.master.material.MaterialInfo item)
    {
        put("material", item);
    }
    /**
     * Get:型号
     */
    public String getSpecs()
    {
        // specs is free text stored independently of the material reference; nothing here fills it
        // from the material.
        return getString("specs");
    }
    /**
     * Set:型号
     */
    public void setSpecs(String item)
    {
        setString("specs", item);
    }
    /**
     * Get:单位
     */
    public com.dornemex.eas.basedata.assistant.MeasureUnitInfo getUnit()
    {
        // unit and baseUnit are two independent references, and qty and baseQty two independent
        // amounts; nothing here converts between them, so a change to one pair must be matched by
        // the caller on the other.
        return (com.dornemex.eas.basedata.assistant.MeasureUnitInfo)get("unit");
    }
    /**
     * Set:单位
     */
    public void setUnit(com.dornemex.eas.basedata.assistant.MeasureUnitInfo item)
    {
        put("unit", item);
    }
    /**
     * Get:数量
     */
    public java.math.BigDecimal getQty()
    {
        return getBigDecimal("qty");
    }
    /**
     * Set:数量
     */
    public void setQty(java.math.BigDecimal item)
    {
        setBigDecimal("qty", item);
    }
    /**
     * Get:基本单位
     */
    public com.dornemex.eas.basedata.assistant.MeasureUnitInfo getBaseUnit()
    {
        return (com.dornemex.eas.basedata.assistant.MeasureUnitInfo)get("baseUnit");
    }
    /**
     * Set:基本单位
     */
    public void setBaseUnit(com.dornemex.eas.basedata.assistant.MeasureUnitInfo item)
    {
        put("baseUnit", item);
    }
    /**
     * Get:基本数量
     */
    public java.math.BigDecimal getBaseQty()
    {
        return getBigDecimal("baseQty");
    }
    /**
     * Set:基本数量
     */
    public void setBaseQty(java.math.BigDecimal item)
    {
        setBigDecimal("baseQty", item);
    }
    /**
     * Get:单价
     */
    public java.math.BigDecimal getPrice()
    {
        // price, noTaxPrice, actualPrice and actualTaxPrice are four separate stored values; none
        // is derived from another in this class.
        return getBigDecimal("price");
    }
    /**
     * Set:单价
     */
    public void setPrice(java.math.BigDecimal item)
    {
        setBigDecimal("price", item);
    }
    /**
     * Get:未税单价
     */
    public java.math.BigDecimal getNoTaxPrice()
    {
        return getBigDecimal("noTaxPrice");
    }
    /**
     * Set:未税单价
     */
    public void setNoTaxPrice(java.math.BigDecimal item)
    {
        setBigDecimal("noTaxPrice", item);
    }
    /**
     * Get:实际单价
     */
    public java.math.BigDecimal getActualPrice()
    {
        return getBigDecimal("actualPrice");
    }
    /**
     * Set:实际单价
     */
    public void setActualPrice(java.math.BigDecimal item)
    {
        setBigDecimal("actualPrice", item);
    }
    /**
     * Get:实际含税单价
     */
    public java.math.BigDecimal getActualTaxPrice()
    {
        return getBigDecimal("actualTaxPrice");
    }
    /**
     * Set:实际含税单价
     */
    public void setActualTaxPrice(java.math.BigDecimal item)
    {
        setBigDecimal("actualTaxPrice", item);
    }
    /**
     * Get:税率(%)
     */
    public java.math.BigDecimal getTaxRate()
    {
        return getBigDecimal("taxRate");
    }
    /**
     * Set:税率(%)
     */
    public void setTaxRate(java.math.BigDecimal item)
    {
        setBigDecimal("taxRate", item);
    }
    /**
     * Get:税额
     */
    public java.math.BigDecimal getTax()
    {
        // Each amount from here on has a local-currency twin under its own key ending in Local;
        // the two are written independently, so updating tax without taxLocal leaves them out of
        // step.
        return getBigDecimal("tax");
    }
    /**
     * Set:税额
     */
    public void setTax(java.math.BigDecimal item)
    {
        setBigDecimal("tax", item);
    }
    /**
     * Get:本位币税额
     */
    public java.math.BigDecimal getTaxLocal()
    {
        return getBigDecimal("taxLocal");
    }
    /**
     * Set:本位币税额
     */
    public void setTaxLocal(java.math.BigDecimal item)
    {
        setBigDecimal("taxLocal", item);
    }
    /**
     * Get:不含税金额
     */
    public java.math.BigDecimal getPriceExcludingTax()
    {
        return getBigDecimal("priceExcludingTax");
    }
    /**
     * Set:不含税金额
     */
    public void setPriceExcludingTax(java.math.BigDecimal item)
    {
        setBigDecimal("priceExcludingTax", item);
    }
    /**
     * Get:本位币不含税金额
     */
    public java.math.BigDecimal getPriceExcludingTaxLocal()
    {
        return getBigDecimal("priceExcludingTaxLocal");
    }
    /**
     * Set:本位币不含税金额
     */
    public void setPriceExcludingTaxLocal(java.math.BigDecimal item)
    {
        setBigDecimal("priceExcludingTaxLocal", item);
    }
    /**
     * Get:含税金额
     */
    public java.math.BigDecimal getPriceIncludingTax()
    {
        return getBigDecimal("priceIncludingTax");
    }
    /**
     * Set:含税金额
     */
    public void setPriceIncludingTax(java.math.BigDecimal item)
    {
        setBigDecimal("priceIncludingTax", item);
    }
    /**
     * Get:本位币含税金额
     */
    public java.math.BigDecimal getPriceIncludingTaxLocal()
    {
        return getBigDecimal("priceIncludingTaxLocal");
    }
    /**
     * Set:本位币含税金额
     */
    public void setPriceIncludingTaxLocal(java.math.BigDecimal item)
    {
        setBigDecimal("priceIncludingTaxLocal", item);
    }
    /**
     * Get:折扣类型
     */
    public com.dornemex.eas.basedata.scm.common.DiscountModeEnum getDiscountType()
    {
        // Reads the stored int and maps it back through DiscountModeEnum.getEnum, so what is
        // stored is the enum's getValue int, not its name.
        return com.dornemex.eas.basedata.scm.common.DiscountModeEnum.getEnum(getInt("discountType"));
    }
    /**
     * Set:折扣类型
     */
    public void setDiscountType(com.dornemex.eas.basedata.scm.common.DiscountModeEnum item)
    {
		// A null argument is skipped rather than stored, so setDiscountType(null) after setting a
		// mode leaves that earlier mode in place; setDeductRow follows the same rule.
		if (item != null) {
        setInt("discountType", item.getValue());
		}
    }
    /**
     * Get:折扣率(%)
     */
    public java.math.BigDecimal getDiscountRate()
    {
        return getBigDecimal("discountRate");
    }
    /**
     * Set:折扣率(%)
     */
    public void setDiscountRate(java.math.BigDecimal item)
    {
        setBigDecimal("discountRate", item);
    }
    /**
     * Get:折扣额
     */
    public java.math.BigDecimal getDiscountAmount()
    {
        return getBigDecimal("discountAmount");
    }
    /**
     * Set:折扣额
     */
    public void setDiscountAmount(java.math.BigDecimal item)
    {
        setBigDecimal("discountAmount", item);
    }
    /**
     * Get:本位币折扣额
     */
    public java.math.BigDecimal getDiscountAmountLocal()
    {
        return getBigDecimal("discountAmountLocal");
    }
    /**
     * Set:本位币折扣额
     */
    public void setDiscountAmountLocal(java.math.BigDecimal item)
    {
        setBigDecimal("discountAmountLocal", item);
    }
    /**
     * Get:来源单据ID
     */
    public String getSourceBillId()
    {
        // sourceBillId and sourceBillEntryId are stored under different keys from the core bill
        // fields below, and this class never copies one set into the other.
        return getString("sourceBillId");
    }
    /**
     * Set:来源单据ID
     */
    public void setSourceBillId(String item)
    {
        setString("sourceBillId", item);
    }
    /**
     * Get:来源分录ID
     */
    public String getSourceBillEntryId()
    {
        return getString("sourceBillEntryId");
    }
    /**
     * Set:来源分录ID
     */
    public void setSourceBillEntryId(String item)
    {
        setString("sourceBillEntryId", item);
    }
    /**
     * Get:源单据bosType
     */
    public String getCoreBillType()
    {
        return getString("coreBillType");
    }
    /**
     * Set:源单据bosType
     */
    public void setCoreBillType(String item)
    {
        setString("coreBillType", item);
    }
    /**
     * Get:源单据ID
     */
    public String getCoreBillId()
    {
        return getString("coreBillId");
    }
    /**
     * Set:源单据ID
     */
    public void setCoreBillId(String item)
    {
        setString("coreBillId", item);
    }
    /**
     * Get:源单据分录ID
     */
    public String getCoreBillEntryId()
    {
        return getString("coreBillEntryId");
    }
    /**
     * Set:源单据分录ID
     */
    public void setCoreBillEntryId(String item)
    {
        setString("coreBillEntryId", item);
    }
    /**
     * Get:源单据编号
     */
    public String getCoreBillNumber()
    {
        return getString("coreBillNumber");
    }
    /**
     * Set:源单据编号
     */
    public void setCoreBillNumber(String item)
    {
        setString("coreBillNumber", item);
    }
    /**
     * Get:源单据分录序号
     */
    public int getCoreBillEntrySeq()
    {
        // A primitive int, so unlike the String fields it cannot be set to null through this
        // setter.
        return getInt("coreBillEntrySeq");
    }
    /**
     * Set:源单据分录序号
     */
    public void setCoreBillEntrySeq(int item)
    {
        setInt("coreBillEntrySeq", item);
    }
    /**
     * Get:商品名称
     */
    public String getProductName()
    {
        // productName and unitName are plain text held beside the productCode and unit references;
        // this class does not fill them from those objects.
        return getString("productName");
    }
    /**
     * Set:商品名称
     */
    public void setProductName(String item)
    {
        setString("productName", item);
    }
    /**
     * Get:单位名称
     */
    public String getUnitName()
    {
        return getString("unitName");
    }
    /**
     * Set:单位名称
     */
    public void setUnitName(String item)
    {
        setString("unitName", item);
    }
    /**
     * Get:税收分类编码
     */
    public String getTaxClassificationCode()
    {
        return getString("taxClassificationCode");
    }
    /**
     * Set:税收分类编码
     */
    public void setTaxClassificationCode(String item)
    {
        setString("taxClassificationCode", item);
    }
    /**
     * Get:备注
     */
    public String getRemark()
    {
        return getString("remark");
    }
    /**
     * Set:备注
     */
    public void setRemark(String item)
    {
        setString("remark", item);
    }
    /**
     * Get:数量为0
     */
    public boolean isIsQtyZero()
    {
        // isQtyZero is its own stored flag and is not worked out from qty, so a caller that
        // changes qty must update it too.
        return getBoolean("isQtyZero");
    }
    /**
     * Set:数量为0
     */
    public void setIsQtyZero(boolean item)
    {
        setBoolean("isQtyZero", item);
    }
    /**
     * Get:赠行
     */
    public boolean isIsPresent()
    {
        return getBoolean("isPresent");
    }
    /**
     * Set:赠行
     */
    public void setIsPresent(boolean item)
    {
        // isPresent is separate from the price and discount fields; setting it does not zero any
        // amount here.
        setBoolean("isPresent", item);
    }
    /**
     * Get:费用项目
     */
    public com.dornemex.eas.cp.bc.ExpenseTypeInfo getExpenseItem()
    {
        // A line can carry material, expenseItem or both; nothing in this class requires either
        // one or rules out the other.
        return (com.dornemex.eas.cp.bc.ExpenseTypeInfo)get("expenseItem");
    }
    /**
     * Set:费用项目
     */
    public void setExpenseItem(com.dornemex.eas.cp.bc.ExpenseTypeInfo item)
    {
        put("expenseItem", item);
    }
    /**
     * Get:商品编码
     */
    public com.dornemex.eas.tm.im.ProductCodeInfo getProductCode()
    {
        return (com.dornemex.eas.tm.im.ProductCodeInfo)get("productCode");
    }
    /**
     * Set:商品编码
     */
    public void setProductCode(com.dornemex.eas.tm.im.ProductCodeInfo item)
    {
        put("productCode", item);
    }
    /**
     * Get:抵扣行类型 物料 费用项目 发票折扣
     */
    public com.dornemex.eas.tm.im.DeductRowEnum getDeductRow()
    {
        // deductRow is stored as the enum's string value, unlike discountType which is stored as
        // an int, so the two are read with getString and getInt respectively.
        return com.dornemex.eas.tm.im.DeductRowEnum.getEnum(getString("deductRow"));
    }
    /**
     * Set:抵扣行类型 物料 费用项目 发票折扣
     */
    public void setDeductRow(com.dornemex.eas.tm.im.DeductRowEnum item)
    {
		if (item != null) {
        setString("deductRow", item.getValue());
		}
    }
    public BOSObjectType getBOSType()
    {
        // Returns a fresh BOSObjectType built from this line's fixed type code, which differs from
        // the code the request header returns.
        return new BOSObjectType("AC364F1D");
    }
}
