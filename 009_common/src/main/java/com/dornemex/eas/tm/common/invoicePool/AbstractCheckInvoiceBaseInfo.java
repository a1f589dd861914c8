/*
 * Describes an invoice that takes part in checks, adding to InvoiceBaseInfo its link to a check
 * summary, its counterpart supplier and account type, receipt and acceptance by users, voucher
 * posting data, transferred and untransferred tax, tax-transfer item, employee income type,
 * deduction state and project. Object references are put and cast back on read. Enums are stored
 * as their string value and rebuilt with getEnum. Booleans, dates, decimals and strings use typed
 * getters and setters. Receipt, acceptance and voucher facts are each a flag plus separate date,
 * user or number keys, none filled from another, so callers must update every key they need.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.assistant.ProjectInfo;

import java.io.Serializable;

public class AbstractCheckInvoiceBaseInfo extends com.dornemex.eas.tm.common.invoicePool.InvoiceBaseInfo implements Serializable 
{
    public AbstractCheckInvoiceBaseInfo()
    {
        // The no-arg constructor passes an empty string as the primary-key field name, unlike the
        // other info classes that pass id. Subclasses supply their own field through the protected
        // constructor.
        this("");
    }
    protected AbstractCheckInvoiceBaseInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 参与校验的发票 's 校验摘要 property 
     */
    public com.dornemex.eas.tm.common.invoicePool.CheckAbsInfo getCheckAbs()
    {
        // Holds the whole CheckAbsInfo linked to this invoice. Reading it casts the stored value,
        // so a value of another type under checkAbs throws ClassCastException.
        return (com.dornemex.eas.tm.common.invoicePool.CheckAbsInfo)get("checkAbs");
    }
    public void setCheckAbs(com.dornemex.eas.tm.common.invoicePool.CheckAbsInfo item)
    {
        put("checkAbs", item);
    }
    /**
     * Object: 参与校验的发票 's 往来供应商 property 
     */
    public com.dornemex.eas.basedata.master.cssp.SupplierInfo getCurrAcctSupplier()
    {
        return (com.dornemex.eas.basedata.master.cssp.SupplierInfo)get("currAcctSupplier");
    }
    public void setCurrAcctSupplier(com.dornemex.eas.basedata.master.cssp.SupplierInfo item)
    {
        put("currAcctSupplier", item);
    }
    /**
     * Object:参与校验的发票's 是否已采信 property 
     */
    public boolean isIsAccept()
    {
        // isAccept is independent of acceptInvoiceDate and acceptUser, so marking an invoice
        // accepted does not stamp a date or user.
        return getBoolean("isAccept");
    }
    public void setIsAccept(boolean item)
    {
        setBoolean("isAccept", item);
    }
    /**
     * Object:参与校验的发票's 采信时间 property 
     */
    public java.util.Date getAcceptInvoiceDate()
    {
        return getDate("acceptInvoiceDate");
    }
    public void setAcceptInvoiceDate(java.util.Date item)
    {
        setDate("acceptInvoiceDate", item);
    }
    /**
     * Object: 参与校验的发票 's 是否已签收 property 
     */
    public boolean isIsReceive()
    {
        // isReceive is likewise separate from receiveDate, receiveUser and receiveSeq.
        return getBoolean("isReceive");
    }
    public void setIsReceive(boolean item)
    {
        setBoolean("isReceive", item);
    }
    /**
     * Object: 参与校验的发票 's 签收时间 property 
     */
    public java.util.Date getReceiveDate()
    {
        return getDate("receiveDate");
    }
    public void setReceiveDate(java.util.Date item)
    {
        setDate("receiveDate", item);
    }
    /**
     * Object: 参与校验的发票 's 采信人 property 
     */
    public UserInfo getAcceptUser()
    {
        return (UserInfo)get("acceptUser");
    }
    public void setAcceptUser(UserInfo item)
    {
        put("acceptUser", item);
    }
    /**
     * Object: 参与校验的发票 's 签收人 property 
     */
    public UserInfo getReceiveUser()
    {
        return (UserInfo)get("receiveUser");
    }
    public void setReceiveUser(UserInfo item)
    {
        put("receiveUser", item);
    }
    /**
     * Object:参与校验的发票's 签收序号 property 
     */
    public String getReceiveSeq()
    {
        // receiveSeq is a string, not a number, so comparing two values as strings puts "10"
        // before "9".
        return getString("receiveSeq");
    }
    public void setReceiveSeq(String item)
    {
        setString("receiveSeq", item);
    }
    /**
     * Object: 参与校验的发票 's 生成过账凭证 property 
     */
    public boolean isFiVouchered()
    {
        // fiVouchered is separate from ownVoucher, ownVoucherType and ownVoucherNumber, and
        // nothing here keeps them in step.
        return getBoolean("fiVouchered");
    }
    public void setFiVouchered(boolean item)
    {
        setBoolean("fiVouchered", item);
    }
    /**
     * Object: 参与校验的发票 's 凭证 property 
     */
    public com.dornemex.eas.fi.gl.VoucherInfo getOwnVoucher()
    {
        return (com.dornemex.eas.fi.gl.VoucherInfo)get("ownVoucher");
    }
    public void setOwnVoucher(com.dornemex.eas.fi.gl.VoucherInfo item)
    {
        put("ownVoucher", item);
    }
    /**
     * Object: 参与校验的发票 's 凭证类型 property 
     */
    public com.dornemex.eas.basedata.assistant.VoucherTypeInfo getOwnVoucherType()
    {
        return (com.dornemex.eas.basedata.assistant.VoucherTypeInfo)get("ownVoucherType");
    }
    public void setOwnVoucherType(com.dornemex.eas.basedata.assistant.VoucherTypeInfo item)
    {
        put("ownVoucherType", item);
    }
    /**
     * Object: 参与校验的发票 's 凭证号 property 
     */
    public String getOwnVoucherNumber()
    {
        return getString("ownVoucherNumber");
    }
    public void setOwnVoucherNumber(String item)
    {
        setString("ownVoucherNumber", item);
    }
    /**
     * Object: 参与校验的发票 's 未转出税额 property 
     */
    public java.math.BigDecimal getUnTransferTaxAmt()
    {
        // unTransferTaxAmt and transferTaxAmt are stored separately. Setting transferTaxAmt to 30
        // does not reduce an unTransferTaxAmt of 100, because no arithmetic is done here.
        return getBigDecimal("unTransferTaxAmt");
    }
    public void setUnTransferTaxAmt(java.math.BigDecimal item)
    {
        setBigDecimal("unTransferTaxAmt", item);
    }
    /**
     * Object: 参与校验的发票 's 已转出税额 property 
     */
    public java.math.BigDecimal getTransferTaxAmt()
    {
        return getBigDecimal("transferTaxAmt");
    }
    public void setTransferTaxAmt(java.math.BigDecimal item)
    {
        setBigDecimal("transferTaxAmt", item);
    }
    /**
     * Object: 参与校验的发票 's 税金转出项目 property 
     */
    public String getTaxTransferItemID()
    {
        // The transfer item is held as id, name and number in three string keys rather than as one
        // object, so a change of item must update all three. The income type below follows the
        // same pattern.
        return getString("taxTransferItemID");
    }
    public void setTaxTransferItemID(String item)
    {
        setString("taxTransferItemID", item);
    }
    /**
     * Object: 参与校验的发票 's 员工收入类型 property 
     */
    public String getIncomeTypeID()
    {
        return getString("incomeTypeID");
    }
    public void setIncomeTypeID(String item)
    {
        setString("incomeTypeID", item);
    }
    /**
     * Object: 参与校验的发票 's 税金转出项目名称 property 
     */
    public String getTaxTransferItemName()
    {
        return getString("taxTransferItemName");
    }
    public void setTaxTransferItemName(String item)
    {
        setString("taxTransferItemName", item);
    }
    /**
     * Object: 参与校验的发票 's 税金转出项目编码 property 
     */
    public String getTaxTransferItemNumber()
    {
        return getString("taxTransferItemNumber");
    }
    public void setTaxTransferItemNumber(String item)
    {
        setString("taxTransferItemNumber", item);
    }
    /**
     * Object: 参与校验的发票 's 员工收入类型名称 property 
     */
    public String getIncomeTypeName()
    {
        return getString("incomeTypeName");
    }
    public void setIncomeTypeName(String item)
    {
        setString("incomeTypeName", item);
    }
    /**
     * Object: 参与校验的发票 's 员工收入类型编码 property 
     */
    public String getIncomeTypeNumber()
    {
        return getString("incomeTypeNumber");
    }
    public void setIncomeTypeNumber(String item)
    {
        setString("incomeTypeNumber", item);
    }
    /**
     * Object: 参与校验的发票 's 财务是否抵扣 property 
     */
    public IsDeductEnum getFiDeduct()
    {
        return IsDeductEnum.getEnum(getString("fiDeduct"));
    }
    public void setFiDeduct(IsDeductEnum item)
    {
		// A null value is skipped and the previous code stays; setCurrentAccountType behaves the
		// same.
		if (item != null) {
        setString("fiDeduct", item.getValue());
		}
    }
    /**
     * Object: 参与校验的发票 's 项目 property 
     */
    public ProjectInfo getProject()
    {
        return (ProjectInfo)get("project");
    }
    public void setProject(ProjectInfo item)
    {
        put("project", item);
    }
    /**
     * Object: 参与校验的发票 's 往来类型 property 
     */
    public CurrentAccountType getCurrentAccountType()
    {
        return CurrentAccountType.getEnum(getString("currentAccountType"));
    }
    public void setCurrentAccountType(CurrentAccountType item)
    {
		if (item != null) {
        setString("currentAccountType", item.getValue());
		}
    }
    /**
     * Object: 参与校验的发票 's 是否签收采信 property 
     */
    public boolean isIsReceiveAndAccept()
    {
        // isReceiveAndAccept is its own key and is not computed from isReceive and isAccept, so
        // setting both of those to true leaves this key unchanged.
        return getBoolean("isReceiveAndAccept");
    }
    public void setIsReceiveAndAccept(boolean item)
    {
        setBoolean("isReceiveAndAccept", item);
    }
    /**
     * Constant type code for this record, independent of any stored property.
     */
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("44A667DB");
    }
}
