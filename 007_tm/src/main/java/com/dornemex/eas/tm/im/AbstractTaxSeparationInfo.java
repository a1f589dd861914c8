/*
 * Holds the header of a tax-separation bill on BillBaseInfo. It carries the source bill number and
 * system, customer and auxiliary-accounting type, currency, status, tax and amount totals, and the
 * buyer's name, tax number, address and bank text. Its lines live in a
 * TaxSeparationEntryCollection that the constructor puts under "entries". Only a getter is offered
 * for that collection, so callers add lines to the returned collection rather than replacing it.
 * Header totals are stored as set and are not summed from the entries here.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;
import java.math.BigDecimal;

public class AbstractTaxSeparationInfo extends com.dornemex.eas.framework.BillBaseInfo implements Serializable 
{
    public AbstractTaxSeparationInfo()
    {
        // Delegates with "id", so a default-built bill also gets its entries collection from the
        // protected constructor.
        this("id");
    }
    protected AbstractTaxSeparationInfo(String pkField)
    {
        super(pkField);
        // Creates the entries collection at construction, so getEntries has a collection to return
        // on a fresh object. Both constructors reach this step because the no-arg one delegates
        // here.
        put("entries", new com.dornemex.eas.tm.im.TaxSeparationEntryCollection());
    }
    /**
     * Object: 分税配置表 's 源单据编号 property 
     */
    public String getSourceBillNumber()
    {
        return getString("sourceBillNumber");
    }
    public void setSourceBillNumber(String item)
    {
        setString("sourceBillNumber", item);
    }
    /**
     * Object: 分税配置表 's 辅助核算分类 property 
     */
    public com.dornemex.eas.basedata.master.auxacct.AsstActTypeInfo getAsstActType()
    {
        return (com.dornemex.eas.basedata.master.auxacct.AsstActTypeInfo)get("asstActType");
    }
    public void setAsstActType(com.dornemex.eas.basedata.master.auxacct.AsstActTypeInfo item)
    {
        put("asstActType", item);
    }
    /**
     * Object:分税配置表 's 客户 property 
     */
    public com.dornemex.eas.basedata.master.cssp.CustomerInfo getCustomer()
    {
        return (com.dornemex.eas.basedata.master.cssp.CustomerInfo)get("customer");
    }
    public void setCustomer(com.dornemex.eas.basedata.master.cssp.CustomerInfo item)
    {
        put("customer", item);
    }
    /**
     * Object: 分税配置表 's 分录 property 
     */
    public com.dornemex.eas.tm.im.TaxSeparationEntryCollection getEntries()
    {
        // No setter exists for entries. The collection made in the constructor is the one callers
        // read and fill.
        return (com.dornemex.eas.tm.im.TaxSeparationEntryCollection)get("entries");
    }
    /**
     * Object: 分税配置表 's 源系统id property 
     */
    public String getSourceSys()
    {
        return getString("sourceSys");
    }
    public void setSourceSys(String item)
    {
        setString("sourceSys", item);
    }
    /**
     * Object: 分税配置表 's 状态 property 
     */
    public com.dornemex.eas.tm.im.TaxSeparationStatusEnum getStatus()
    {
        // Status is stored as an int code and decoded through TaxSeparationStatusEnum.getEnum on
        // each read.
        return TaxSeparationStatusEnum.getEnum(getInt("status"));
    }
    public void setStatus(com.dornemex.eas.tm.im.TaxSeparationStatusEnum item)
    {
		// A null status is ignored, so the previous code remains stored.
		if (item != null) {
        setInt("status", item.getValue());
		}
    }
    /**
     * Object: 分税配置表 's 币种 property 
     */
    public com.dornemex.eas.basedata.assistant.CurrencyInfo getCurrency()
    {
        return (com.dornemex.eas.basedata.assistant.CurrencyInfo)get("currency");
    }
    public void setCurrency(com.dornemex.eas.basedata.assistant.CurrencyInfo item)
    {
        put("currency", item);
    }
    /**
     * Object:分税配置表 's 税额 property 
     */
    public BigDecimal getTax()
    {
        // Header tax total as set by callers. It is not derived from the entries' tax values.
        return getBigDecimal("tax");
    }
    public void setTax(BigDecimal item)
    {
        setBigDecimal("tax", item);
    }
    /**
     * Object:分税配置表 's 未税金额 property 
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
     * Object:分税配置表 's 含税金额 property 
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
     * Object: 分税配置表 's 是否全部分摊 property 
     */
    public boolean isIsTaxSeparation()
    {
        // Allocation-complete flag set by callers. Nothing here checks it against the entries or
        // the invoiced amounts.
        return getBoolean("isTaxSeparation");
    }
    public void setIsTaxSeparation(boolean item)
    {
        setBoolean("isTaxSeparation", item);
    }
    /**
     * Object:分税配置表 's 总发票金额 property 
     */
    public BigDecimal getInvoiceTotalAmount()
    {
        // Invoice total kept apart from priceIncludingTax, and this class sets neither from the
        // other.
        return getBigDecimal("invoiceTotalAmount");
    }
    public void setInvoiceTotalAmount(BigDecimal item)
    {
        setBigDecimal("invoiceTotalAmount", item);
    }
    /**
     * Object:分税配置表 's 购货单位名称 property 
     */
    public String getRecOrgName()
    {
        return getString("recOrgName");
    }
    public void setRecOrgName(String item)
    {
        setString("recOrgName", item);
    }
    /**
     * Object:分税配置表 's 购货单位税号 property 
     */
    public String getTaxNumber()
    {
        return getString("taxNumber");
    }
    public void setTaxNumber(String item)
    {
        setString("taxNumber", item);
    }
    /**
     * Object:分税配置表 's 购货单位地址、电话 property 
     */
    public String getAddress()
    {
        return getString("address");
    }
    public void setAddress(String item)
    {
        setString("address", item);
    }
    /**
     * Object:分税配置表 's 购货单位开户行及账号 property 
     */
    public String getBankAccount()
    {
        // The buyer's bank and account are held together as one text value.
        return getString("bankAccount");
    }
    public void setBankAccount(String item)
    {
        setString("bankAccount", item);
    }
    public BOSObjectType getBOSType()
    {
        // Returns a new BOSObjectType for a fixed string each time.
        return new BOSObjectType("3D667D4A");
    }
}
