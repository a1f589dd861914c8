/*
 * Describes one line of a common special invoice: goods code and name, spec, unit, unit price,
 * quantity, amount, tax rate and tax, zero-tax-rate flag, discount type, preferential policy mark
 * and goods-service code version. Each value is kept under a string key through inherited
 * accessors, with the two flags stored as their enum string value. getParent and setParent link
 * the line to its owning CommonSpecialInvoiceInfo, whose getEntry returns a
 * CommonSpecialInvoiceEntryCollection.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractCommonSpecialInvoiceEntryInfo extends com.dornemex.eas.framework.BillEntryBaseInfo implements Serializable 
{
    public AbstractCommonSpecialInvoiceEntryInfo()
    {
        this("id");
    }
    protected AbstractCommonSpecialInvoiceEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 通用专用发票分录 's 父对象 property 
     */
    public CommonSpecialInvoiceInfo getParent()
    {
        // Only the parent reference is stored under parent, and nothing in this class adds the
        // line to the parent's entry collection.
        return (CommonSpecialInvoiceInfo)get("parent");
    }
    public void setParent(CommonSpecialInvoiceInfo item)
    {
        put("parent", item);
    }
    /**
     * Object: 通用专用发票分录 's 货物代码 property 
     */
    public String getGoodsCode()
    {
        return getString("goodsCode");
    }
    public void setGoodsCode(String item)
    {
        setString("goodsCode", item);
    }
    /**
     * Object: 通用专用发票分录 's 货物名称 property 
     */
    public String getGoodsName()
    {
        return getString("goodsName");
    }
    public void setGoodsName(String item)
    {
        setString("goodsName", item);
    }
    /**
     * Object: 通用专用发票分录 's 规格型号 property 
     */
    public String getSpecModel()
    {
        return getString("specModel");
    }
    public void setSpecModel(String item)
    {
        setString("specModel", item);
    }
    /**
     * Object: 通用专用发票分录 's 单位 property 
     */
    public String getUnit()
    {
        return getString("unit");
    }
    public void setUnit(String item)
    {
        setString("unit", item);
    }
    /**
     * Object:通用专用发票分录's 单价 property 
     */
    public java.math.BigDecimal getUnitPrice()
    {
        // No price arithmetic is done here. With unitPrice 10 and num 3, detailAmount stays
        // whatever was last set rather than becoming 30, and taxAmount is likewise not derived
        // from taxRate.
        return getBigDecimal("unitPrice");
    }
    public void setUnitPrice(java.math.BigDecimal item)
    {
        setBigDecimal("unitPrice", item);
    }
    /**
     * Object: 通用专用发票分录 's 数量 property 
     */
    public java.math.BigDecimal getNum()
    {
        return getBigDecimal("num");
    }
    public void setNum(java.math.BigDecimal item)
    {
        setBigDecimal("num", item);
    }
    /**
     * Object: 通用专用发票分录 's 税额 property 
     */
    public java.math.BigDecimal getTaxAmount()
    {
        return getBigDecimal("taxAmount");
    }
    public void setTaxAmount(java.math.BigDecimal item)
    {
        setBigDecimal("taxAmount", item);
    }
    /**
     * Object:通用专用发票分录's 税率 property 
     */
    public java.math.BigDecimal getTaxRate()
    {
        // No scale or unit is fixed for the rate here, so whether 13 or 0.13 is stored depends on
        // the caller.
        return getBigDecimal("taxRate");
    }
    public void setTaxRate(java.math.BigDecimal item)
    {
        setBigDecimal("taxRate", item);
    }
    /**
     * Object: 通用专用发票分录 's 金额 property 
     */
    public java.math.BigDecimal getDetailAmount()
    {
        return getBigDecimal("detailAmount");
    }
    public void setDetailAmount(java.math.BigDecimal item)
    {
        setBigDecimal("detailAmount", item);
    }
    /**
     * Object: 通用专用发票分录 's 零税率标识 property 
     */
    public TMZeroTaxRateFlag getZeroTaxRateFlag()
    {
        return TMZeroTaxRateFlag.getEnum(getString("zeroTaxRateFlag"));
    }
    public void setZeroTaxRateFlag(TMZeroTaxRateFlag item)
    {
		// A null flag is skipped, leaving the earlier code; setDiscountType behaves the same.
		if (item != null) {
        setString("zeroTaxRateFlag", item.getValue());
		}
    }
    /**
     * Object: 通用专用发票分录 's 折扣类型 property 
     */
    public TMDiscountType getDiscountType()
    {
        return TMDiscountType.getEnum(getString("discountType"));
    }
    public void setDiscountType(TMDiscountType item)
    {
		if (item != null) {
        setString("discountType", item.getValue());
		}
    }
    /**
     * Object: 通用专用发票分录 's 优惠政策标识 property 
     */
    public String getPreferentialPolicy()
    {
        // preferentialPolicy is a free string, unlike the two enum flags, so no lookup runs on it
        // when read.
        return getString("preferentialPolicy");
    }
    public void setPreferentialPolicy(String item)
    {
        setString("preferentialPolicy", item);
    }
    /**
     * Object: 通用专用发票分录 's 商品服务编码的版本号 property 
     */
    public String getVersionNo()
    {
        return getString("versionNo");
    }
    public void setVersionNo(String item)
    {
        setString("versionNo", item);
    }
    /**
     * Constant type code for invoice lines, distinct from the header's code.
     */
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("5C2011B3");
    }
}
