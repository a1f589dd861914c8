/*
 * Holds the fields of an income invoice bill as named entries in the key-value store inherited
 * from BillBaseInfo, with a getter and setter for each key. Plain values such as text, amounts,
 * dates and flags go through the typed getString, getBigDecimal, getDate and getBoolean helpers
 * and their setters. Linked records such as users, projects, organisations, vouchers, periods and
 * base data are stored whole with put and cast back on get. Enumerations are stored as their
 * string value and rebuilt with getEnum on each read. The constructor seeds the "entries" key with
 * a new line collection, which getEntries later hands out.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * In each getter and setter pair, both methods name the same key string, and the spelling must
 * match exactly; a getter that named a slightly different key would read a separate, untouched
 * entry instead of the value its setter wrote.
 */
public class AbstractIncomeInvoiceInfo extends com.dornemex.eas.framework.BillBaseInfo implements Serializable 
{
    /**
     * Passing "id" as the primary-key field name routes a plain new instance through the same
     * setup as subclasses, so it also receives its own entries collection.
     */
    public AbstractIncomeInvoiceInfo()
    {
        this("id");
    }
    /**
     * Subclasses may name a different primary-key field; the super call runs first, so the
     * parent's store exists before the entries collection is put into it.
     */
    protected AbstractIncomeInvoiceInfo(String pkField)
    {
        super(pkField);
        // Seeding the key here is what lets getEntries return a collection on a fresh bill; since
        // this class has no entries setter, callers add lines to this collection rather than swap
        // it out.
        put("entries", new com.dornemex.eas.tm.im.IncomeInvoiceEntryCollection());
    }
    public String getInvoiceCode()
    {
        return getString("invoiceCode");
    }
    public void setInvoiceCode(String item)
    {
        setString("invoiceCode", item);
    }
    public String getInvoiceNumber()
    {
        return getString("invoiceNumber");
    }
    public void setInvoiceNumber(String item)
    {
        setString("invoiceNumber", item);
    }
    public com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum getInvoiceType()
    {
        // The stored form is the enum's string value, so each call looks the constant up again
        // through getEnum rather than returning a kept object.
        return com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum.getEnum(getString("invoiceType"));
    }
    public void setInvoiceType(com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum item)
    {
		// A null argument skips the write entirely, so the previously stored type stays in place;
		// this setter cannot clear the key.
		if (item != null) {
        setString("invoiceType", item.getValue());
		}
    }
    public String getBillingCompany()
    {
        return getString("billingCompany");
    }
    public void setBillingCompany(String item)
    {
        setString("billingCompany", item);
    }
    public String getTaxNumber()
    {
        return getString("taxNumber");
    }
    public void setTaxNumber(String item)
    {
        setString("taxNumber", item);
    }
    public com.dornemex.eas.tm.im.CurrentAccountType getCurrentAccountType()
    {
        // Like the other enum getters, this rebuilds the constant from its stored string value on
        // every read.
        return com.dornemex.eas.tm.im.CurrentAccountType.getEnum(getString("currentAccountType"));
    }
    public void setCurrentAccountType(com.dornemex.eas.tm.im.CurrentAccountType item)
    {
		// Null is ignored here too, leaving the earlier counterparty type unchanged.
		if (item != null) {
        setString("currentAccountType", item.getValue());
		}
    }
    public com.dornemex.eas.tm.im.IncomeStatusEnum getStatus()
    {
        // The bill's status lives under "status" as a string value and is turned back into an
        // IncomeStatusEnum constant by getEnum.
        return com.dornemex.eas.tm.im.IncomeStatusEnum.getEnum(getString("status"));
    }
    public void setStatus(com.dornemex.eas.tm.im.IncomeStatusEnum item)
    {
		// Passing null does not reset the status; the old value stays.
		if (item != null) {
        setString("status", item.getValue());
		}
    }
    public com.dornemex.eas.tm.im.IncomeAuthenticateStatusEnum getAuthenticateStatus()
    {
        // Authentication status is kept separately from the general status under its own key, so
        // updating one never changes the other.
        return com.dornemex.eas.tm.im.IncomeAuthenticateStatusEnum.getEnum(getString("authenticateStatus"));
    }
    public void setAuthenticateStatus(com.dornemex.eas.tm.im.IncomeAuthenticateStatusEnum item)
    {
		if (item != null) {
        setString("authenticateStatus", item.getValue());
		}
    }
    public BigDecimal getAmount()
    {
        // Amount, tax and amountTax are three independent keys; nothing in this class computes one
        // from the others, so code that changes one must keep the rest consistent itself.
        return getBigDecimal("amount");
    }
    public void setAmount(BigDecimal item)
    {
        setBigDecimal("amount", item);
    }
    public BigDecimal getTax()
    {
        return getBigDecimal("tax");
    }
    public void setTax(BigDecimal item)
    {
        setBigDecimal("tax", item);
    }
    public BigDecimal getAmountTax()
    {
        // Read straight from its own key rather than derived; for example, setting amount to 100
        // and tax to 13 leaves this value unchanged.
        return getBigDecimal("amountTax");
    }
    public void setAmountTax(BigDecimal item)
    {
        setBigDecimal("amountTax", item);
    }
    public java.util.Date getAuthenticateDate()
    {
        return getDate("authenticateDate");
    }
    public void setAuthenticateDate(java.util.Date item)
    {
        setDate("authenticateDate", item);
    }
    public java.util.Date getDueDate()
    {
        return getDate("dueDate");
    }
    public void setDueDate(java.util.Date item)
    {
        setDate("dueDate", item);
    }
    public boolean isIsCreditNote()
    {
        // The doubled "is" in the name comes from the key isCreditNote combined with the boolean
        // getter prefix; the result is a primitive boolean.
        return getBoolean("isCreditNote");
    }
    public void setIsCreditNote(boolean item)
    {
        setBoolean("isCreditNote", item);
    }
    public com.dornemex.eas.base.permission.UserInfo getAuthenticator()
    {
        // The whole UserInfo object is stored, and the cast on read throws ClassCastException if
        // some other type was put under this key.
        return (com.dornemex.eas.base.permission.UserInfo)get("authenticator");
    }
    public void setAuthenticator(com.dornemex.eas.base.permission.UserInfo item)
    {
        put("authenticator", item);
    }
    public com.dornemex.eas.basedata.assistant.ProjectInfo getProject()
    {
        return (com.dornemex.eas.basedata.assistant.ProjectInfo)get("project");
    }
    public void setProject(com.dornemex.eas.basedata.assistant.ProjectInfo item)
    {
        put("project", item);
    }
    public com.dornemex.eas.tm.im.IncomeInvoiceEntryCollection getEntries()
    {
        // The cast assumes the key still holds the IncomeInvoiceEntryCollection put there by the
        // constructor.
        return (com.dornemex.eas.tm.im.IncomeInvoiceEntryCollection)get("entries");
    }
    public String getContact()
    {
        return getString("contact");
    }
    public void setContact(String item)
    {
        setString("contact", item);
    }
    public String getBankInformation()
    {
        return getString("bankInformation");
    }
    public void setBankInformation(String item)
    {
        setString("bankInformation", item);
    }
    public com.dornemex.eas.tm.im.IncomeAuthenticateEnum getAuthenticateWay()
    {
        // The authentication method is stored as a string value, and getEnum rebuilds the
        // IncomeAuthenticateEnum constant from it on each call.
        return com.dornemex.eas.tm.im.IncomeAuthenticateEnum.getEnum(getString("authenticateWay"));
    }
    public void setAuthenticateWay(com.dornemex.eas.tm.im.IncomeAuthenticateEnum item)
    {
		// A null method leaves the earlier stored value untouched.
		if (item != null) {
        setString("authenticateWay", item.getValue());
		}
    }
    public boolean isIsCheck()
    {
        return getBoolean("isCheck");
    }
    public void setIsCheck(boolean item)
    {
        setBoolean("isCheck", item);
    }
    public String getPassword()
    {
        return getString("password");
    }
    public void setPassword(String item)
    {
        setString("password", item);
    }
    public com.dornemex.eas.basedata.org.CompanyOrgUnitInfo getCurrAcctCompany()
    {
        // Company, supplier and customer counterparties use three separate keys, and setting one
        // does not clear the other two.
        return (com.dornemex.eas.basedata.org.CompanyOrgUnitInfo)get("currAcctCompany");
    }
    public void setCurrAcctCompany(com.dornemex.eas.basedata.org.CompanyOrgUnitInfo item)
    {
        put("currAcctCompany", item);
    }
    public com.dornemex.eas.basedata.master.cssp.SupplierInfo getCurrAcctSupplier()
    {
        // Returns the supplier object as stored; the cast fails if a different type was put under
        // this key.
        return (com.dornemex.eas.basedata.master.cssp.SupplierInfo)get("currAcctSupplier");
    }
    public void setCurrAcctSupplier(com.dornemex.eas.basedata.master.cssp.SupplierInfo item)
    {
        put("currAcctSupplier", item);
    }
    public com.dornemex.eas.basedata.master.cssp.CustomerInfo getCurrAcctCustomer()
    {
        // Returns the customer object as stored, with the same cast rule as the company and
        // supplier getters.
        return (com.dornemex.eas.basedata.master.cssp.CustomerInfo)get("currAcctCustomer");
    }
    public void setCurrAcctCustomer(com.dornemex.eas.basedata.master.cssp.CustomerInfo item)
    {
        put("currAcctCustomer", item);
    }
    public boolean isIsAccept()
    {
        // Acceptance and receipt are tracked by separate flags, dates and users; setting one of
        // these does not touch the other set.
        return getBoolean("isAccept");
    }
    public void setIsAccept(boolean item)
    {
        setBoolean("isAccept", item);
    }
    public java.util.Date getAcceptInvoiceDate()
    {
        return getDate("acceptInvoiceDate");
    }
    public void setAcceptInvoiceDate(java.util.Date item)
    {
        setDate("acceptInvoiceDate", item);
    }
    public boolean isIsReceive()
    {
        // Receipt has its own flag alongside receiveDate, receiveSeq and receiveUser.
        return getBoolean("isReceive");
    }
    public void setIsReceive(boolean item)
    {
        setBoolean("isReceive", item);
    }
    public java.util.Date getReceiveDate()
    {
        return getDate("receiveDate");
    }
    public void setReceiveDate(java.util.Date item)
    {
        setDate("receiveDate", item);
    }
    public String getReceiveSeq()
    {
        return getString("receiveSeq");
    }
    public void setReceiveSeq(String item)
    {
        setString("receiveSeq", item);
    }
    public com.dornemex.eas.base.permission.UserInfo getAcceptUser()
    {
        return (com.dornemex.eas.base.permission.UserInfo)get("acceptUser");
    }
    public void setAcceptUser(com.dornemex.eas.base.permission.UserInfo item)
    {
        put("acceptUser", item);
    }
    public com.dornemex.eas.base.permission.UserInfo getReceiveUser()
    {
        return (com.dornemex.eas.base.permission.UserInfo)get("receiveUser");
    }
    public void setReceiveUser(com.dornemex.eas.base.permission.UserInfo item)
    {
        put("receiveUser", item);
    }
    public com.dornemex.eas.tm.im.InvResourceType getResourceType()
    {
        return com.dornemex.eas.tm.im.InvResourceType.getEnum(getString("resourceType"));
    }
    public void setResourceType(com.dornemex.eas.tm.im.InvResourceType item)
    {
		// A null resource type is skipped, so the previous value remains.
		if (item != null) {
        setString("resourceType", item.getValue());
		}
    }
    public boolean isFiVouchered()
    {
        // The posted-voucher flag and the voucher reference are separate keys; setting one does
        // not update the other.
        return getBoolean("fiVouchered");
    }
    public void setFiVouchered(boolean item)
    {
        setBoolean("fiVouchered", item);
    }
    public com.dornemex.eas.fi.gl.VoucherInfo getVoucher()
    {
        // Holds the linked general-ledger voucher object; voucherNumber is a separate text key and
        // is not read from this object.
        return (com.dornemex.eas.fi.gl.VoucherInfo)get("voucher");
    }
    public void setVoucher(com.dornemex.eas.fi.gl.VoucherInfo item)
    {
        put("voucher", item);
    }
    public com.dornemex.eas.basedata.assistant.VoucherTypeInfo getVoucherType()
    {
        return (com.dornemex.eas.basedata.assistant.VoucherTypeInfo)get("voucherType");
    }
    public void setVoucherType(com.dornemex.eas.basedata.assistant.VoucherTypeInfo item)
    {
        put("voucherType", item);
    }
    public com.dornemex.eas.basedata.assistant.PeriodInfo getBelongTaxPeriod()
    {
        return (com.dornemex.eas.basedata.assistant.PeriodInfo)get("belongTaxPeriod");
    }
    public void setBelongTaxPeriod(com.dornemex.eas.basedata.assistant.PeriodInfo item)
    {
        put("belongTaxPeriod", item);
    }
    public String getVoucherNumber()
    {
        return getString("voucherNumber");
    }
    public void setVoucherNumber(String item)
    {
        setString("voucherNumber", item);
    }
    public com.dornemex.eas.tm.im.AuthenticateTypeEnum getAuthenticateType()
    {
        // Stored as a string value and rebuilt with getEnum; this is a different key from
        // authenticateWay and authenticateStatus.
        return com.dornemex.eas.tm.im.AuthenticateTypeEnum.getEnum(getString("authenticateType"));
    }
    public void setAuthenticateType(com.dornemex.eas.tm.im.AuthenticateTypeEnum item)
    {
		// Null leaves the earlier authentication type in place.
		if (item != null) {
        setString("authenticateType", item.getValue());
		}
    }
    public boolean isIsInTax()
    {
        return getBoolean("isInTax");
    }
    public void setIsInTax(boolean item)
    {
        setBoolean("isInTax", item);
    }
    public boolean isIsIssue()
    {
        return getBoolean("isIssue");
    }
    public void setIsIssue(boolean item)
    {
        setBoolean("isIssue", item);
    }
    public String getPdfUrl()
    {
        return getString("pdfUrl");
    }
    public void setPdfUrl(String item)
    {
        setString("pdfUrl", item);
    }
    public java.util.Date getCheckDate()
    {
        return getDate("checkDate");
    }
    public void setCheckDate(java.util.Date item)
    {
        setDate("checkDate", item);
    }
    public String getSourceInvoiceCode()
    {
        // The source invoice code and number are independent text keys, separate from this bill's
        // own invoiceCode and invoiceNumber.
        return getString("sourceInvoiceCode");
    }
    public void setSourceInvoiceCode(String item)
    {
        setString("sourceInvoiceCode", item);
    }
    public String getSourceInvoiceNumber()
    {
        return getString("sourceInvoiceNumber");
    }
    public void setSourceInvoiceNumber(String item)
    {
        setString("sourceInvoiceNumber", item);
    }
    public com.dornemex.eas.tm.im.basedata.IncomeTypeInfo getIncomeType()
    {
        return (com.dornemex.eas.tm.im.basedata.IncomeTypeInfo)get("incomeType");
    }
    public void setIncomeType(com.dornemex.eas.tm.im.basedata.IncomeTypeInfo item)
    {
        put("incomeType", item);
    }
    public com.dornemex.eas.tm.im.IsDeductEnum getIsDeduct()
    {
        // Despite the "is" in its name, this value is an enum stored as a string, not a boolean
        // flag.
        return com.dornemex.eas.tm.im.IsDeductEnum.getEnum(getString("isDeduct"));
    }
    public void setIsDeduct(com.dornemex.eas.tm.im.IsDeductEnum item)
    {
		// Null is ignored, so the earlier deduction choice remains stored.
		if (item != null) {
        setString("isDeduct", item.getValue());
		}
    }
    public boolean isReBusiness()
    {
        return getBoolean("reBusiness");
    }
    public void setReBusiness(boolean item)
    {
        setBoolean("reBusiness", item);
    }
    public String getCheckCode()
    {
        return getString("checkCode");
    }
    public void setCheckCode(String item)
    {
        setString("checkCode", item);
    }
    public boolean isIsReceiveAndAccept()
    {
        return getBoolean("isReceiveAndAccept");
    }
    public void setIsReceiveAndAccept(boolean item)
    {
        setBoolean("isReceiveAndAccept", item);
    }
    public BigDecimal getUnTransferTaxAmt()
    {
        // The untransferred and transferred tax amounts are separate keys, and neither is computed
        // from tax or from the other.
        return getBigDecimal("unTransferTaxAmt");
    }
    public void setUnTransferTaxAmt(BigDecimal item)
    {
        setBigDecimal("unTransferTaxAmt", item);
    }
    public BigDecimal getTransferTaxAmt()
    {
        return getBigDecimal("transferTaxAmt");
    }
    public void setTransferTaxAmt(BigDecimal item)
    {
        setBigDecimal("transferTaxAmt", item);
    }
    public com.dornemex.eas.tm.im.basedata.TaxTransferItemInfo getTaxTransferItem()
    {
        return (com.dornemex.eas.tm.im.basedata.TaxTransferItemInfo)get("taxTransferItem");
    }
    public void setTaxTransferItem(com.dornemex.eas.tm.im.basedata.TaxTransferItemInfo item)
    {
        put("taxTransferItem", item);
    }
    public String getBizBillID()
    {
        // The business bill ID, entry ID and number are stored as plain strings, while the bill
        // type is stored as a whole BizBillTypeInfo object.
        return getString("bizBillID");
    }
    public void setBizBillID(String item)
    {
        setString("bizBillID", item);
    }
    public String getBizBillEntryID()
    {
        return getString("bizBillEntryID");
    }
    public void setBizBillEntryID(String item)
    {
        setString("bizBillEntryID", item);
    }
    public String getBizBillNumber()
    {
        return getString("bizBillNumber");
    }
    public void setBizBillNumber(String item)
    {
        setString("bizBillNumber", item);
    }
    public com.dornemex.eas.tm.common.invoicePool.BizBillTypeInfo getBizBillType()
    {
        return (com.dornemex.eas.tm.common.invoicePool.BizBillTypeInfo)get("bizBillType");
    }
    public void setBizBillType(com.dornemex.eas.tm.common.invoicePool.BizBillTypeInfo item)
    {
        put("bizBillType", item);
    }
    public boolean isIsPayment()
    {
        return getBoolean("isPayment");
    }
    public void setIsPayment(boolean item)
    {
        setBoolean("isPayment", item);
    }
    public BigDecimal getDeductTaxAmt()
    {
        // The deductible tax amount is stored independently and is not derived from tax or the
        // transfer amounts.
        return getBigDecimal("deductTaxAmt");
    }
    public void setDeductTaxAmt(BigDecimal item)
    {
        setBigDecimal("deductTaxAmt", item);
    }
    public String getBizVoucherID()
    {
        // The bizVoucher keys form a second set that parallels voucher, voucherNumber and
        // voucherType; writing one set never changes the other.
        return getString("bizVoucherID");
    }
    public void setBizVoucherID(String item)
    {
        setString("bizVoucherID", item);
    }
    public String getBizVoucherNumber()
    {
        return getString("bizVoucherNumber");
    }
    public void setBizVoucherNumber(String item)
    {
        setString("bizVoucherNumber", item);
    }
    public com.dornemex.eas.basedata.assistant.PeriodInfo getBizVoucherPeriod()
    {
        // The business voucher's period is kept apart from belongTaxPeriod, although both hold
        // PeriodInfo objects.
        return (com.dornemex.eas.basedata.assistant.PeriodInfo)get("bizVoucherPeriod");
    }
    public void setBizVoucherPeriod(com.dornemex.eas.basedata.assistant.PeriodInfo item)
    {
        put("bizVoucherPeriod", item);
    }
    public com.dornemex.eas.basedata.assistant.VoucherTypeInfo getBizVoucherType()
    {
        return (com.dornemex.eas.basedata.assistant.VoucherTypeInfo)get("bizVoucherType");
    }
    public void setBizVoucherType(com.dornemex.eas.basedata.assistant.VoucherTypeInfo item)
    {
        put("bizVoucherType", item);
    }
    public String getBuyerTaxNo()
    {
        return getString("buyerTaxNo");
    }
    public void setBuyerTaxNo(String item)
    {
        setString("buyerTaxNo", item);
    }
    public String getBuyerName()
    {
        return getString("buyerName");
    }
    public void setBuyerName(String item)
    {
        setString("buyerName", item);
    }
    public String getBuyerAddressPhone()
    {
        return getString("buyerAddressPhone");
    }
    public void setBuyerAddressPhone(String item)
    {
        setString("buyerAddressPhone", item);
    }
    public String getBuyerAccount()
    {
        return getString("buyerAccount");
    }
    public void setBuyerAccount(String item)
    {
        setString("buyerAccount", item);
    }
    public String getMachineNo()
    {
        return getString("machineNo");
    }
    public void setMachineNo(String item)
    {
        setString("machineNo", item);
    }
    public String getDrawer()
    {
        return getString("drawer");
    }
    public void setDrawer(String item)
    {
        setString("drawer", item);
    }
    public String getReviewer()
    {
        return getString("reviewer");
    }
    public void setReviewer(String item)
    {
        setString("reviewer", item);
    }
    public String getPayee()
    {
        return getString("payee");
    }
    public void setPayee(String item)
    {
        setString("payee", item);
    }
    public String getSerialNo()
    {
        return getString("serialNo");
    }
    public void setSerialNo(String item)
    {
        setString("serialNo", item);
    }
    public com.dornemex.eas.tm.common.invoicePool.TMCheckStatus getCheckStatus()
    {
        // The check status is read from its string value through TMCheckStatus.getEnum.
        return com.dornemex.eas.tm.common.invoicePool.TMCheckStatus.getEnum(getString("checkStatus"));
    }
    public void setCheckStatus(com.dornemex.eas.tm.common.invoicePool.TMCheckStatus item)
    {
		// A null check status leaves the stored value as it was.
		if (item != null) {
        setString("checkStatus", item.getValue());
		}
    }
    public com.dornemex.eas.tm.common.invoicePool.TMInvoiceType getTmInvoiceType()
    {
        // This invoice-pool type is kept separately from invoiceType, which uses a different enum
        // under a different key.
        return com.dornemex.eas.tm.common.invoicePool.TMInvoiceType.getEnum(getString("tmInvoiceType"));
    }
    public void setTmInvoiceType(com.dornemex.eas.tm.common.invoicePool.TMInvoiceType item)
    {
		// Null is skipped, keeping the earlier value.
		if (item != null) {
        setString("tmInvoiceType", item.getValue());
		}
    }
    public String getUseing()
    {
        return getString("useing");
    }
    public void setUseing(String item)
    {
        setString("useing", item);
    }
    public java.util.Date getInvalidDate()
    {
        return getDate("invalidDate");
    }
    public void setInvalidDate(java.util.Date item)
    {
        setDate("invalidDate", item);
    }
    public com.dornemex.eas.tm.common.invoicePool.CheckAbsInfo getCheckAbs()
    {
        return (com.dornemex.eas.tm.common.invoicePool.CheckAbsInfo)get("checkAbs");
    }
    public void setCheckAbs(com.dornemex.eas.tm.common.invoicePool.CheckAbsInfo item)
    {
        put("checkAbs", item);
    }
    public boolean isIsPurchaseSyn()
    {
        return getBoolean("isPurchaseSyn");
    }
    public void setIsPurchaseSyn(boolean item)
    {
        setBoolean("isPurchaseSyn", item);
    }
    public String getBatchNo()
    {
        return getString("batchNo");
    }
    public void setBatchNo(String item)
    {
        setString("batchNo", item);
    }
    public boolean isIsNonCompliant()
    {
        // The non-compliant flag, state, explanation and linked invoice are four independent keys;
        // setting the flag does not fill in or clear the others.
        return getBoolean("isNonCompliant");
    }
    public void setIsNonCompliant(boolean item)
    {
        setBoolean("isNonCompliant", item);
    }
    public com.dornemex.eas.tm.common.invoicePool.NonCompliantStateEnum getNonCompliantState()
    {
        // The state is rebuilt from its stored string value by getEnum.
        return com.dornemex.eas.tm.common.invoicePool.NonCompliantStateEnum.getEnum(getString("nonCompliantState"));
    }
    public void setNonCompliantState(com.dornemex.eas.tm.common.invoicePool.NonCompliantStateEnum item)
    {
		// Passing null does not reset the state.
		if (item != null) {
        setString("nonCompliantState", item.getValue());
		}
    }
    public String getNonCompliantExplain()
    {
        return getString("nonCompliantExplain");
    }
    public void setNonCompliantExplain(String item)
    {
        setString("nonCompliantExplain", item);
    }
    public com.dornemex.eas.tm.common.invoicePool.NonCompliantInvoiceInfo getNonCompliantInvoice()
    {
        // Returns the linked non-compliant invoice object, cast from the stored value.
        return (com.dornemex.eas.tm.common.invoicePool.NonCompliantInvoiceInfo)get("nonCompliantInvoice");
    }
    public void setNonCompliantInvoice(com.dornemex.eas.tm.common.invoicePool.NonCompliantInvoiceInfo item)
    {
        put("nonCompliantInvoice", item);
    }
    @Override
    public BOSObjectType getBOSType()
    {
        // A new BOSObjectType is built from the same fixed string on every call, so two calls
        // never return the same object instance.
        return new BOSObjectType("1343913D");
    }
}
