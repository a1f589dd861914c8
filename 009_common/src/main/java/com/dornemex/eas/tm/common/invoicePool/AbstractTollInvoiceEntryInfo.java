/*
 * Models one detail line of a toll invoice: a bill entry that points back to its parent
 * TollInvoiceInfo and carries goods, tax, vehicle and fee-period fields. Plain values are kept
 * under string keys through the inherited typed accessors. Enum-typed fields are stored as their
 * string value and rebuilt with getEnum on read. The parent link is kept as an object reference
 * under "parent" via put, not as a string.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.BillEntryBaseInfo;

import java.io.Serializable;
import java.math.BigDecimal;

public class AbstractTollInvoiceEntryInfo extends BillEntryBaseInfo implements Serializable 
{
    /**
     * Uses "id" as the primary-key field name by delegating to the protected constructor.
     */
    public AbstractTollInvoiceEntryInfo()
    {
        this("id");
    }
    protected AbstractTollInvoiceEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 普票-通行费发票 's 普票-通行费发票 property 
     */
    public TollInvoiceInfo getParent()
    {
        // The cast throws ClassCastException if something other than a TollInvoiceInfo was stored
        // under "parent".
        return (TollInvoiceInfo)get("parent");
    }
    public void setParent(TollInvoiceInfo item)
    {
        put("parent", item);
    }
    /**
     * Object: 普票-通行费发票 's 发票货物编码 property 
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
     * Object: 普票-通行费发票 's 发票货物名称 property 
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
     * Object: 普票-通行费发票 's 税额 property 
     */
    public BigDecimal getTaxAmount()
    {
        // Tax amount, tax rate and detail amount are stored independently; nothing here computes
        // one from the others, so any consistency between them is left to the caller.
        return getBigDecimal("taxAmount");
    }
    public void setTaxAmount(BigDecimal item)
    {
        setBigDecimal("taxAmount", item);
    }
    /**
     * Object: 普票-通行费发票 's 税率 property 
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
     * Object: 普票-通行费发票 's 发票详细金额 property 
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
     * Object: 普票-通行费发票 's 车牌号 property 
     */
    public String getVehPlate()
    {
        return getString("vehPlate");
    }
    public void setVehPlate(String item)
    {
        setString("vehPlate", item);
    }
    /**
     * Object: 普票-通行费发票 's 车型 property 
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
     * Object: 普票-通行费发票 's 收费开始时间 property 
     */
    public java.util.Date getStartDate()
    {
        // Charge start and end are java.util.Date values, unlike the string times used on other
        // records; nothing here checks that the start comes before the end.
        return getDate("startDate");
    }
    public void setStartDate(java.util.Date item)
    {
        setDate("startDate", item);
    }
    /**
     * Object: 普票-通行费发票 's 收费结束时间 property 
     */
    public java.util.Date getEndDate()
    {
        return getDate("endDate");
    }
    public void setEndDate(java.util.Date item)
    {
        setDate("endDate", item);
    }
    /**
     * Object: 普票-通行费发票 's 零税率标识 property 
     */
    public TMZeroTaxRateFlag getZeroTaxRateFlag()
    {
        // The flag is stored as its string value, and getEnum turns that string back into a
        // TMZeroTaxRateFlag when read.
        return TMZeroTaxRateFlag.getEnum(getString("zeroTaxRateFlag"));
    }
    public void setZeroTaxRateFlag(TMZeroTaxRateFlag item)
    {
		// A null argument is ignored rather than clearing the field, so once set the flag cannot
		// be emptied through this setter; the discount type and preferential policy setters behave
		// the same way.
		if (item != null) {
        setString("zeroTaxRateFlag", item.getValue());
		}
    }
    /**
     * Object: 普票-通行费发票 's 折扣类型 property 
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
     * Object: 普票-通行费明细 's 优惠政策 property 
     */
    public PreferentialPoliciesEnum getPreferentialPolicy()
    {
        return PreferentialPoliciesEnum.getEnum(getString("preferentialPolicy"));
    }
    public void setPreferentialPolicy(PreferentialPoliciesEnum item)
    {
		if (item != null) {
        setString("preferentialPolicy", item.getValue());
		}
    }
    /**
     * Object: 普票-通行费明细 's 版本号 property 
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
     * Object: 普票-通行费明细 's 金额 property 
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
     * Object: 普票-通行费明细 's 是否有优惠信息 property 
     */
    public boolean isHasPreferential()
    {
        // hasPreferential is a separate flag and is not derived from whether preferentialPolicy
        // has been set.
        return getBoolean("hasPreferential");
    }
    public void setHasPreferential(boolean item)
    {
        setBoolean("hasPreferential", item);
    }
    /**
     * Object: 普票-通行费明细 's 税收分类编码 property 
     */
    public String getTaxClassificationCode()
    {
        return getString("taxClassificationCode");
    }
    public void setTaxClassificationCode(String item)
    {
        setString("taxClassificationCode", item);
    }

    public BOSObjectType getBOSType()
    {
        // Builds a fresh BOSObjectType from a constant string on each call.
        return new BOSObjectType("C6142D20");
    }
}
