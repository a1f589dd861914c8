/*
 * Represents one detail line of a 全电发票 (fully digital electronic invoice): the goods, the
 * quantities, prices and taxes, the flags and a back-reference to the parent invoice. Strings,
 * decimals and booleans go through the typed setters of the inherited BillEntryBaseInfo storage,
 * and the parent goes in as an object. Enum-valued fields are stored as their string codes and
 * turned back into enum objects on read. No accessor computes or cross-checks amounts, so
 * unitPrice, num, taxAmount, taxRate, detailAmount and amount are independent values that callers
 * must keep consistent.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.BillEntryBaseInfo;

import java.io.Serializable;
import java.math.BigDecimal;

public class AbstractFullElectricInvoiceEntryInfo extends BillEntryBaseInfo implements Serializable 
{
    public AbstractFullElectricInvoiceEntryInfo()
    {
        // Delegates with "id" so that instances created without arguments use the same primary-key
        // field name as the rest of the invoice pool classes.
        this("id");
    }
    protected AbstractFullElectricInvoiceEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object:全电发票明细's 主表 property 
     */
    public FullElectricInvoiceInfo getParent()
    {
        // Casts whatever is stored under "parent". A stored value of another type throws
        // ClassCastException here and not when it was stored.
        return (FullElectricInvoiceInfo)get("parent");
    }
    public void setParent(FullElectricInvoiceInfo item)
    {
        put("parent", item);
    }
    /**
     * Object: 全电发票明细 's 商品编码 property 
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
     * Object: 全电发票明细 's 商品名称 property 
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
     * Object: 全电发票明细 's 规格型号 property 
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
     * Object: 全电发票明细 's 单位 property 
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
     * Object: 全电发票明细 's 单价 property 
     */
    public BigDecimal getUnitPrice()
    {
        return getBigDecimal("unitPrice");
    }
    public void setUnitPrice(BigDecimal item)
    {
        setBigDecimal("unitPrice", item);
    }
    /**
     * Object: 全电发票明细 's 数量 property 
     */
    public BigDecimal getNum()
    {
        return getBigDecimal("num");
    }
    public void setNum(BigDecimal item)
    {
        setBigDecimal("num", item);
    }
    /**
     * Object: 全电发票明细 's 税额 property 
     */
    public BigDecimal getTaxAmount()
    {
        return getBigDecimal("taxAmount");
    }
    public void setTaxAmount(BigDecimal item)
    {
        setBigDecimal("taxAmount", item);
    }
    /**
     * The tax rate is stored as a plain BigDecimal, and nothing here fixes its scale or range or
     * ties it to taxAmount.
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
     * Object: 全电发票明细 's 金额 property 
     */
    public BigDecimal getDetailAmount()
    {
        return getBigDecimal("detailAmount");
    }
    public void setDetailAmount(BigDecimal item)
    {
        setBigDecimal("detailAmount", item);
    }
    /**
     * Object: 全电发票明细 's 零税率标识 property 
     */
    public TMZeroTaxRateFlag getZeroTaxRateFlag()
    {
        // Reads the stored string code and maps it back through TMZeroTaxRateFlag.getEnum, so only
        // the code reaches storage and not the enum instance.
        return TMZeroTaxRateFlag.getEnum(getString("zeroTaxRateFlag"));
    }
    public void setZeroTaxRateFlag(TMZeroTaxRateFlag item)
    {
		// A null argument is ignored and not written, so this setter cannot clear an existing
		// flag. The previous code stays in place.
		if (item != null) {
        setString("zeroTaxRateFlag", item.getValue());
		}
    }
    /**
     * Object: 全电发票明细 's 折扣类型 property 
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
     * Object: 全电发票明细 's 优惠政策标识 property 
     */
    public boolean isPreferentialPolicy()
    {
        // Returns a primitive boolean, so the caller cannot tell an unset policy flag from an
        // explicit value.
        return getBoolean("preferentialPolicy");
    }
    public void setPreferentialPolicy(boolean item)
    {
        setBoolean("preferentialPolicy", item);
    }
    /**
     * Object: 全电发票明细 's 版本号 property 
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
     * "amount" is a separate entry from "detailAmount". Writing one never updates the other.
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
     * Object: 全电发票明细 's 是否优惠 property 
     */
    public boolean isHasPreferential()
    {
        return getBoolean("hasPreferential");
    }
    public void setHasPreferential(boolean item)
    {
        setBoolean("hasPreferential", item);
    }
    /**
     * Object:全电发票明细's 税分类编码 property 
     */
    public String getTaxClassificationCode()
    {
        return getString("taxClassificationCode");
    }
    public void setTaxClassificationCode(String item)
    {
        setString("taxClassificationCode", item);
    }
    /**
     * Returns a new BOSObjectType with the fixed type string that marks this detail-line entity on
     * each call.
     */
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("78718D96");
    }
}
