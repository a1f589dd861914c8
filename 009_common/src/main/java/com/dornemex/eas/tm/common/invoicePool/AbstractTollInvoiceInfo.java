/*
 * Describes a toll invoice header that extends CheckInvoiceBaseInfo with seller and buyer details,
 * totals, issuing staff, original-invoice references, authentication and status fields, and a
 * collection of detail entries. Each field is read and written through inherited keyed accessors
 * under a fixed string name. Enum fields are stored as their string value and rebuilt with getEnum
 * when read. The protected constructor puts an empty TollInvoiceEntryCollection under "entry", and
 * getEntry returns whatever is stored there, so detail lines are added to that collection in
 * place.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;
import java.math.BigDecimal;

public class AbstractTollInvoiceInfo extends CheckInvoiceBaseInfo implements Serializable 
{
    /**
     * Defaults the primary-key field name to "id".
     */
    public AbstractTollInvoiceInfo()
    {
        this("id");
    }
    protected AbstractTollInvoiceInfo(String pkField)
    {
        super(pkField);
        // Done in the constructor because the class offers no setter for "entry"; each instance
        // built through either constructor starts with its own empty TollInvoiceEntryCollection.
        put("entry", new com.dornemex.eas.tm.common.invoicePool.TollInvoiceEntryCollection());
    }
    /**
     * Object:普票-通行费发票's 校验码 property 
     */
    public String getCheckCode()
    {
        return getString("checkCode");
    }
    /**
     * Stored verbatim; the check code gets no format or length check here.
     */
    public void setCheckCode(String item)
    {
        setString("checkCode", item);
    }
    /**
     * Object:普票-通行费发票's 卖方名称 property 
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
     * Object:普票-通行费发票's 卖方纳税识别号 property 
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
     * Object:普票-通行费发票's 卖方地址电话 property 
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
     * Object:普票-通行费发票's 卖方银行账号 property 
     */
    public String getSalerAccount()
    {
        return getString("salerAccount");
    }
    public void setSalerAccount(String item)
    {
        // Seller and buyer details each get a separate string per item, with address and phone
        // combined into one field.
        setString("salerAccount", item);
    }
    /**
     * Object:普票-通行费发票's 购方名称 property 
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
     * Object:普票-通行费发票's 购方纳税识别号 property 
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
     * Object:普票-通行费发票's 购方地址电话 property 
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
     * Object:普票-通行费发票's 购方银行账号 property 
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
     * Object:普票-通行费发票's 发票金额 property 
     */
    public BigDecimal getInvoiceAmount()
    {
        // Invoice amount and total tax are separate stored values; neither is summed from the
        // entry collection here, so they can differ from the detail lines unless the caller keeps
        // them in step.
        return getBigDecimal("invoiceAmount");
    }
    public void setInvoiceAmount(BigDecimal item)
    {
        setBigDecimal("invoiceAmount", item);
    }
    /**
     * Object:普票-通行费发票's 总税额 property 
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
     * Object:普票-通行费发票's 机器编号 property 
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
     * Object:普票-通行费发票's 开票人 property 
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
     * Object:普票-通行费发票's 复核人 property 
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
     * Object:普票-通行费发票's 收款人 property 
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
     * Object:普票-通行费发票's 作废日期 property 
     */
    public java.util.Date getInvalidDate()
    {
        // The void date is a java.util.Date kept apart from invoiceStatus; setting one does not
        // update the other.
        return getDate("invalidDate");
    }
    public void setInvalidDate(java.util.Date item)
    {
        setDate("invalidDate", item);
    }
    /**
     * Object:普票-通行费发票's 红蓝字 property 
     */
    public boolean isType()
    {
        // Stored as a primitive boolean under "type"; this class gives no meaning to true or
        // false.
        return getBoolean("type");
    }
    public void setType(boolean item)
    {
        setBoolean("type", item);
    }
    /**
     * Object:普票-通行费发票's 原发票代码 property 
     */
    public String getOriginalInvoiceCode()
    {
        // Original invoice code and number are plain strings with no link to another invoice
        // object.
        return getString("originalInvoiceCode");
    }
    public void setOriginalInvoiceCode(String item)
    {
        setString("originalInvoiceCode", item);
    }
    /**
     * Object:普票-通行费发票's 原发票号码 property 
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
     * Object:普票-通行费发票's 查询推送时间 property 
     */
    public String getSelectTime()
    {
        // Select time and the two authentication times are strings, stored and returned without
        // parsing.
        return getString("selectTime");
    }
    public void setSelectTime(String item)
    {
        setString("selectTime", item);
    }
    /**
     * Object: 普票-通行费发票 's 认证标识 property 
     */
    public TMAuthenticateFlag getAuthenticateFlag()
    {
        return TMAuthenticateFlag.getEnum(getString("authenticateFlag"));
    }
    public void setAuthenticateFlag(TMAuthenticateFlag item)
    {
		// A null flag is skipped, leaving any earlier value in place; the invoice status setter
		// further down behaves the same way.
		if (item != null) {
        setString("authenticateFlag", item.getValue());
		}
    }
    /**
     * Object:普票-通行费发票's 查询抵扣勾选信息返回时间 property 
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
     * Object:普票-通行费发票's 勾选或撤选接口返回时间 property 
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
     * Object:普票-通行费发票's 是否代理 property 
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
     * Object: 普票-通行费发票 's 明细 property 
     */
    public com.dornemex.eas.tm.common.invoicePool.TollInvoiceEntryCollection getEntry()
    {
        // Read-only accessor: the cast expects the TollInvoiceEntryCollection placed by the
        // constructor and throws ClassCastException if a different type had been put under
        // "entry".
        return (com.dornemex.eas.tm.common.invoicePool.TollInvoiceEntryCollection)get("entry");
    }
    /**
     * Object: 普票-通行费发票 's 发票状态 property 
     */
    public TMInvoiceStatus getInvoiceStatus()
    {
        return TMInvoiceStatus.getEnum(getString("invoiceStatus"));
    }
    public void setInvoiceStatus(TMInvoiceStatus item)
    {
		if (item != null) {
        setString("invoiceStatus", item.getValue());
		}
    }
    /**
     * Object: 普票-通行费发票 's 批次号 property 
     */
    public String getBatchNo()
    {
        // The batch number is a free-form string; nothing here generates or validates it.
        return getString("batchNo");
    }
    public void setBatchNo(String item)
    {
        setString("batchNo", item);
    }

    public BOSObjectType getBOSType()
    {
        // Returns a new BOSObjectType built from a constant string on every call.
        return new BOSObjectType("0329A272");
    }
}
