/*
 * Represents the header of a 全电发票 (fully digital electronic invoice) on top of the
 * verification-aware base CheckInvoiceBaseInfo. The header holds seller and buyer identities,
 * totals, status and dates, references to an original invoice, and an owned collection of detail
 * lines. The constructor stores an empty FullElectricInvoiceEntryCollection under "entry" when the
 * object is created. Callers then add lines to the collection returned by getEntry, because no
 * setter replaces it. Enum fields are kept as their string codes, and each enum setter ignores
 * null.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class AbstractFullElectricInvoiceInfo extends CheckInvoiceBaseInfo implements Serializable 
{
    public AbstractFullElectricInvoiceInfo()
    {
        this("id");
    }
    protected AbstractFullElectricInvoiceInfo(String pkField)
    {
        super(pkField);
        // Because both constructors end here, every instance, including one built through the
        // pkField constructor, starts with an empty, non-null entry collection for getEntry to
        // return.
        put("entry", new FullElectricInvoiceEntryCollection());
    }
    /**
     * Object: 全电发票 's 销售方名称 property 
     */
    public String getSalerName()
    {
        return getString("salerName");
    }
    public void setSalerName(String item)
    {
        setString("salerName", item);
    }
    /**
     * Object: 全电发票 's 销售方纳税人识别号 property 
     */
    public String getSalerTaxNo()
    {
        return getString("salerTaxNo");
    }
    public void setSalerTaxNo(String item)
    {
        setString("salerTaxNo", item);
    }
    /**
     * Object: 全电发票 's 购买方名称 property 
     */
    public String getBuyerName()
    {
        return getString("buyerName");
    }
    public void setBuyerName(String item)
    {
        setString("buyerName", item);
    }
    /**
     * Object: 全电发票 's 购买方纳税人识别号 property 
     */
    public String getBuyerTaxNo()
    {
        return getString("buyerTaxNo");
    }
    public void setBuyerTaxNo(String item)
    {
        setString("buyerTaxNo", item);
    }
    /**
     * Object: 全电发票 's 发票金额 property 
     */
    public BigDecimal getInvoiceAmount()
    {
        return getBigDecimal("invoiceAmount");
    }
    public void setInvoiceAmount(BigDecimal item)
    {
        setBigDecimal("invoiceAmount", item);
    }
    /**
     * Object: 全电发票 's 发票总税额 property 
     */
    public BigDecimal getTotalTaxAmount()
    {
        return getBigDecimal("totalTaxAmount");
    }
    public void setTotalTaxAmount(BigDecimal item)
    {
        setBigDecimal("totalTaxAmount", item);
    }
    /**
     * Object: 全电发票 's 开票人 property 
     */
    public String getDrawer()
    {
        return getString("drawer");
    }
    public void setDrawer(String item)
    {
        setString("drawer", item);
    }
    /**
     * Object: 全电发票 's 发票状态 property 
     */
    public TMFullElecInvoiceStatus getInvoiceStatus()
    {
        // Maps the stored string code back through TMFullElecInvoiceStatus.getEnum. The enum
        // object itself is never stored.
        return TMFullElecInvoiceStatus.getEnum(getString("invoiceStatus"));
    }
    public void setInvoiceStatus(TMFullElecInvoiceStatus item)
    {
		// Skips null, so a status once set cannot be cleared through this method.
		if (item != null) {
        setString("invoiceStatus", item.getValue());
		}
    }
    /**
     * Object: 全电发票 's 作废日期 property 
     */
    public Date getInvalidDate()
    {
        return getDate("invalidDate");
    }
    public void setInvalidDate(Date item)
    {
        setDate("invalidDate", item);
    }
    /**
     * Object: 全电发票 's 蓝票/红票标注 property 
     */
    public boolean isType()
    {
        // Returns a primitive boolean stored under "type", so the caller cannot tell an unset flag
        // from false.
        return getBoolean("type");
    }
    public void setType(boolean item)
    {
        setBoolean("type", item);
    }
    /**
     * Object: 全电发票 's 原发票代码 property 
     */
    public String getOriginalInvoiceCode()
    {
        return getString("originalInvoiceCode");
    }
    public void setOriginalInvoiceCode(String item)
    {
        setString("originalInvoiceCode", item);
    }
    /**
     * Object: 全电发票 's 原发票号码 property 
     */
    public String getOriginalInvoiceNo()
    {
        return getString("originalInvoiceNo");
    }
    public void setOriginalInvoiceNo(String item)
    {
        setString("originalInvoiceNo", item);
    }
    /**
     * Object: 全电发票 's 明细 property 
     */
    public FullElectricInvoiceEntryCollection getEntry()
    {
        // Returns the same collection object that was stored under "entry" at construction.
        // Changes to it, such as adding lines, therefore modify this invoice directly.
        return (FullElectricInvoiceEntryCollection)get("entry");
    }
    /**
     * Object: 全电发票 's 批次号 property 
     */
    public String getBatchNo()
    {
        return getString("batchNo");
    }
    public void setBatchNo(String item)
    {
        setString("batchNo", item);
    }
    /**
     * Object: 全电发票 's 认证标识 property 
     */
    public TMAuthenticateFlag getAuthenticateFlag()
    {
        // Converts the stored code with TMAuthenticateFlag.getEnum. The matching setter ignores
        // null in the same way as the other enum setters.
        return TMAuthenticateFlag.getEnum(getString("authenticateFlag"));
    }
    public void setAuthenticateFlag(TMAuthenticateFlag item)
    {
		if (item != null) {
        setString("authenticateFlag", item.getValue());
		}
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("AF83503C");
    }
}
