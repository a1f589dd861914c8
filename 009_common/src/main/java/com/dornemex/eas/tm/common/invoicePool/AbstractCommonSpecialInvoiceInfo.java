/*
 * Describes a common special invoice header on top of InvoiceBaseInfo. It holds seller and buyer
 * details, totals, machine number, drawer, reviewer and payee, status and invalidation date,
 * original invoice code and number, authentication flag and times, a proxy mark, and a collection
 * of detail lines. The constructor seeds the entry key with an empty
 * CommonSpecialInvoiceEntryCollection, and getEntry is the only accessor for it, so lines are
 * added by changing that collection. Other properties use inherited keyed accessors, with enums
 * stored as their string value and decoded by getEnum.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractCommonSpecialInvoiceInfo extends com.dornemex.eas.tm.common.invoicePool.InvoiceBaseInfo implements Serializable 
{
    public AbstractCommonSpecialInvoiceInfo()
    {
        this("id");
    }
    protected AbstractCommonSpecialInvoiceInfo(String pkField)
    {
        super(pkField);
        // Both constructors reach this line, since the no-arg one delegates here, so a new
        // instance's getEntry returns an empty collection rather than null. There is no setEntry.
        put("entry", new com.dornemex.eas.tm.common.invoicePool.CommonSpecialInvoiceEntryCollection());
    }
    /**
     * Object: 通用专用发票 's 校验码 property 
     */
    public String getCheckCode()
    {
        return getString("checkCode");
    }
    public void setCheckCode(String item)
    {
        setString("checkCode", item);
    }
    /**
     * Object: 通用专用发票 's 销售方名称 property 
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
     * Object: 通用专用发票 's 销售方纳税识别号 property 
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
     * Object: 通用专用发票 's 销售方地址、电话 property 
     */
    public String getSalerAddressPhone()
    {
        return getString("salerAddressPhone");
    }
    public void setSalerAddressPhone(String item)
    {
        setString("salerAddressPhone", item);
    }
    /**
     * Object: 通用专用发票 's 销售方开户银行、银行账号 property 
     */
    public String getSalerAccount()
    {
        return getString("salerAccount");
    }
    public void setSalerAccount(String item)
    {
        setString("salerAccount", item);
    }
    /**
     * Object: 通用专用发票 's 购买方名称 property 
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
     * Object: 通用专用发票 's 购买方纳税识别号 property 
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
     * Object: 通用专用发票 's 购买方地址、电话 property 
     */
    public String getBuyerAddressPhone()
    {
        return getString("buyerAddressPhone");
    }
    public void setBuyerAddressPhone(String item)
    {
        setString("buyerAddressPhone", item);
    }
    /**
     * Object: 通用专用发票 's 购买方开户银行、银行账号 property 
     */
    public String getBuyerAccount()
    {
        return getString("buyerAccount");
    }
    public void setBuyerAccount(String item)
    {
        setString("buyerAccount", item);
    }
    /**
     * Object:通用专用发票's 大小写金额合计 property 
     */
    public java.math.BigDecimal getInvoiceAmount()
    {
        // invoiceAmount and totalTaxAmount are not computed from the entry lines. Two lines with
        // taxAmount 5 each leave totalTaxAmount unchanged until it is set to 10 explicitly.
        return getBigDecimal("invoiceAmount");
    }
    public void setInvoiceAmount(java.math.BigDecimal item)
    {
        setBigDecimal("invoiceAmount", item);
    }
    /**
     * Object: 通用专用发票 's 合计(税额) property 
     */
    public java.math.BigDecimal getTotalTaxAmount()
    {
        return getBigDecimal("totalTaxAmount");
    }
    public void setTotalTaxAmount(java.math.BigDecimal item)
    {
        setBigDecimal("totalTaxAmount", item);
    }
    /**
     * Object: 通用专用发票 's 机器编号 property 
     */
    public String getMachineNo()
    {
        return getString("machineNo");
    }
    public void setMachineNo(String item)
    {
        setString("machineNo", item);
    }
    /**
     * Object: 通用专用发票 's 开票人 property 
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
     * Object: 通用专用发票 's 复核人 property 
     */
    public String getReviewer()
    {
        return getString("reviewer");
    }
    public void setReviewer(String item)
    {
        setString("reviewer", item);
    }
    /**
     * Object: 通用专用发票 's 收款人 property 
     */
    public String getPayee()
    {
        return getString("payee");
    }
    public void setPayee(String item)
    {
        setString("payee", item);
    }
    /**
     * Object: 通用专用发票 's 发票状态 property 
     */
    public TMInvoiceStatus getInvoiceStatus()
    {
        return TMInvoiceStatus.getEnum(getString("invoiceStatus"));
    }
    public void setInvoiceStatus(TMInvoiceStatus item)
    {
		// A null status is skipped and the previous one kept; setAuthenticateFlag behaves the
		// same.
		if (item != null) {
        setString("invoiceStatus", item.getValue());
		}
    }
    /**
     * Object: 通用专用发票 's 作废时间 property 
     */
    public java.util.Date getInvalidDate()
    {
        // invalidDate is separate from invoiceStatus, and setting one does not change the other.
        return getDate("invalidDate");
    }
    public void setInvalidDate(java.util.Date item)
    {
        setDate("invalidDate", item);
    }
    /**
     * Object: 通用专用发票 's 发票种类 property 
     */
    public boolean isType()
    {
        // The invoice kind here is a boolean under type, not the TMInvoiceType enum used by
        // CheckAbsInfo, so this record tells apart only two kinds.
        return getBoolean("type");
    }
    public void setType(boolean item)
    {
        setBoolean("type", item);
    }
    /**
     * Object: 通用专用发票 's 原发票代码 property 
     */
    public String getOriginalInvoiceCode()
    {
        // originalInvoiceCode and originalInvoiceNo are plain strings and are not resolved to
        // another invoice here.
        return getString("originalInvoiceCode");
    }
    public void setOriginalInvoiceCode(String item)
    {
        setString("originalInvoiceCode", item);
    }
    /**
     * Object: 通用专用发票 's 原发票号码 property 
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
     * Object: 通用专用发票 's 选择确认时间 property 
     */
    public String getSelectTime()
    {
        // selectTime, selectAuthenticateTime and scanAuthenticateTime are stored as strings, not
        // dates, so no parsing or format check happens on set or get.
        return getString("selectTime");
    }
    public void setSelectTime(String item)
    {
        setString("selectTime", item);
    }
    /**
     * Object: 通用专用发票 's 认证标志 property 
     */
    public TMAuthenticateFlag getAuthenticateFlag()
    {
        return TMAuthenticateFlag.getEnum(getString("authenticateFlag"));
    }
    public void setAuthenticateFlag(TMAuthenticateFlag item)
    {
		if (item != null) {
        setString("authenticateFlag", item.getValue());
		}
    }
    /**
     * Object: 通用专用发票 's 选择认证时间 property 
     */
    public String getSelectAuthenticateTime()
    {
        return getString("selectAuthenticateTime");
    }
    public void setSelectAuthenticateTime(String item)
    {
        setString("selectAuthenticateTime", item);
    }
    /**
     * Object: 通用专用发票 's 扫描认证时间 property 
     */
    public String getScanAuthenticateTime()
    {
        return getString("scanAuthenticateTime");
    }
    public void setScanAuthenticateTime(String item)
    {
        setString("scanAuthenticateTime", item);
    }
    /**
     * Object: 通用专用发票 's 委托标记 property 
     */
    public boolean isProxyMark()
    {
        return getBoolean("proxyMark");
    }
    public void setProxyMark(boolean item)
    {
        setBoolean("proxyMark", item);
    }
    /**
     * Object:通用专用发票's 发票明细 property 
     */
    public com.dornemex.eas.tm.common.invoicePool.CommonSpecialInvoiceEntryCollection getEntry()
    {
        // The cast relies on the key still holding the CommonSpecialInvoiceEntryCollection put
        // there by the constructor.
        return (com.dornemex.eas.tm.common.invoicePool.CommonSpecialInvoiceEntryCollection)get("entry");
    }
    public BOSObjectType getBOSType()
    {
        // Constant type code for the header record.
        return new BOSObjectType("84EFEDFF");
    }
}
