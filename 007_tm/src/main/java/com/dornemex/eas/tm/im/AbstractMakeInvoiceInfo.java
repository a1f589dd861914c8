/*
 * Holds the header fields of an invoice bill as named entries in the key-value store inherited
 * from BillBaseInfo. Each getter reads its key with the matching typed accessor (getString,
 * getDate, getBigDecimal, getBoolean, getInt, getTimestamp, or get plus a cast), and each setter
 * writes the same key back. Enumerated fields are stored as their getValue() code, a string for
 * all but makeInvoiceType, which is an int, and are rebuilt through the enum type's getEnum on
 * every read. Referenced records such as users, currency, period, voucher, country and
 * organisation units are stored whole under their key. The line collection is put under "entries"
 * at construction and has no setter, so callers change lines through the collection that
 * getEntries returns.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;

import java.io.Serializable;

/**
 * The class declares no fields of its own; every value lives in the inherited store, so copying,
 * serialization and persistence of these properties follow whatever BillBaseInfo does with that
 * store.
 */
public class AbstractMakeInvoiceInfo extends com.dornemex.eas.framework.BillBaseInfo implements Serializable 
{
    /**
     * The no-argument constructor names "id" as the primary-key field and delegates to the
     * protected constructor, so instances built this way also get their entries collection.
     */
    public AbstractMakeInvoiceInfo()
    {
        this("id");
    }
    /**
     * Protected so that subclasses can supply a different key field name, which is passed to the
     * base class unchanged.
     */
    protected AbstractMakeInvoiceInfo(String pkField)
    {
        super(pkField);
        // Seeds the entries key before any caller can read it; getEntries has no other source for
        // the collection, because no setter for it exists in this class.
        put("entries", new MakeInvoiceEntryCollection());
    }
    public java.util.Date getApplicateDate()
    {
        return getDate("applicateDate");
    }
    public void setApplicateDate(java.util.Date item)
    {
        setDate("applicateDate", item);
    }
    public com.dornemex.eas.base.permission.UserInfo getApplicant()
    {
        return (com.dornemex.eas.base.permission.UserInfo)get("applicant");
    }
    public void setApplicant(com.dornemex.eas.base.permission.UserInfo item)
    {
        put("applicant", item);
    }
    /**
     * The stored code is turned back into an enum by getEnum on each call; what comes back for a
     * code getEnum does not know depends on that enum class.
     */
    public com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum getInvoiceType()
    {
        return com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum.getEnum(getString("invoiceType"));
    }
    public void setInvoiceType(com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum item)
    {
		// A null argument is ignored rather than clearing the field, so the code stored earlier
		// stays; every enum setter in this class has the same guard, while the plain setters pass
		// their argument straight to the store.
		if (item != null) {
        setString("invoiceType", item.getValue());
		}
    }
    /**
     * Stored under its own key; nothing in this class ties this value to which of the
     * currAcctCompany, currAcctSupplier or currAcctCustomer references is filled.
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
    public String getReceiveCompany()
    {
        return getString("receiveCompany");
    }
    public void setReceiveCompany(String item)
    {
        setString("receiveCompany", item);
    }
    public String getTaxNumber()
    {
        return getString("taxNumber");
    }
    public void setTaxNumber(String item)
    {
        setString("taxNumber", item);
    }
    public String getAddress()
    {
        return getString("address");
    }
    public void setAddress(String item)
    {
        setString("address", item);
    }
    public String getTel()
    {
        return getString("tel");
    }
    public void setTel(String item)
    {
        setString("tel", item);
    }
    public String getBankName()
    {
        return getString("bankName");
    }
    public void setBankName(String item)
    {
        setString("bankName", item);
    }
    public String getBankAccount()
    {
        return getString("bankAccount");
    }
    public void setBankAccount(String item)
    {
        setString("bankAccount", item);
    }
    /**
     * Returns a primitive boolean, so a caller never sees null here; what an unset key reads as is
     * decided by the base getBoolean.
     */
    public boolean isIsContainTax()
    {
        return getBoolean("isContainTax");
    }
    public void setIsContainTax(boolean item)
    {
        setBoolean("isContainTax", item);
    }
    public com.dornemex.eas.base.permission.UserInfo getDrawer()
    {
        return (com.dornemex.eas.base.permission.UserInfo)get("drawer");
    }
    public void setDrawer(com.dornemex.eas.base.permission.UserInfo item)
    {
        put("drawer", item);
    }
    /**
     * The text form is kept under its own key beside the drawer UserInfo; setDrawer does not
     * update it and setDrawertxt does not touch the user reference, so callers keep the two in
     * step.
     */
    public String getDrawertxt()
    {
        return getString("drawertxt");
    }
    public void setDrawertxt(String item)
    {
        setString("drawertxt", item);
    }
    public com.dornemex.eas.base.permission.UserInfo getPayee()
    {
        return (com.dornemex.eas.base.permission.UserInfo)get("payee");
    }
    public void setPayee(com.dornemex.eas.base.permission.UserInfo item)
    {
        put("payee", item);
    }
    /**
     * Like drawertxt, this text is independent of the payee reference and is not derived from it.
     */
    public String getPayeetxt()
    {
        return getString("payeetxt");
    }
    public void setPayeetxt(String item)
    {
        setString("payeetxt", item);
    }
    public com.dornemex.eas.base.permission.UserInfo getChecker()
    {
        return (com.dornemex.eas.base.permission.UserInfo)get("checker");
    }
    public void setChecker(com.dornemex.eas.base.permission.UserInfo item)
    {
        put("checker", item);
    }
    /**
     * Independent of the checker reference; note the key is "checktxt", not "checkertxt", and any
     * query or mapping must use that exact spelling.
     */
    public String getChecktxt()
    {
        return getString("checktxt");
    }
    public void setChecktxt(String item)
    {
        setString("checktxt", item);
    }
    public String getRemark()
    {
        return getString("remark");
    }
    public void setRemark(String item)
    {
        setString("remark", item);
    }
    public com.dornemex.eas.basedata.assistant.CurrencyInfo getCurrency()
    {
        return (com.dornemex.eas.basedata.assistant.CurrencyInfo)get("currency");
    }
    public void setCurrency(com.dornemex.eas.basedata.assistant.CurrencyInfo item)
    {
        put("currency", item);
    }
    public InvoiceBillStatus getStatus()
    {
        return InvoiceBillStatus.getEnum(getString("status"));
    }
    /**
     * Example of the null guard: after setStatus(A) and then setStatus(null), the code of A is
     * still stored and getStatus returns A again.
     */
    public void setStatus(InvoiceBillStatus item)
    {
		if (item != null) {
        setString("status", item.getValue());
		}
    }
    public InvoiceSrcSystem getSrcSystem()
    {
        return InvoiceSrcSystem.getEnum(getString("srcSystem"));
    }
    public void setSrcSystem(InvoiceSrcSystem item)
    {
		if (item != null) {
        setString("srcSystem", item.getValue());
		}
    }
    /**
     * invoiceNumber and invoiceNo are two separate keys; setting one leaves the other unchanged.
     */
    public String getInvoiceNumber()
    {
        return getString("invoiceNumber");
    }
    public void setInvoiceNumber(String item)
    {
        setString("invoiceNumber", item);
    }
    public String getInvoiceNo()
    {
        return getString("invoiceNo");
    }
    public void setInvoiceNo(String item)
    {
        setString("invoiceNo", item);
    }
    public java.util.Date getInvoiceDate()
    {
        return getDate("invoiceDate");
    }
    public void setInvoiceDate(java.util.Date item)
    {
        setDate("invoiceDate", item);
    }
    /**
     * Returns the object the constructor stored under "entries", cast to
     * MakeInvoiceEntryCollection; adding or removing lines is done on this returned collection.
     */
    public MakeInvoiceEntryCollection getEntries()
    {
        return (MakeInvoiceEntryCollection)get("entries");
    }
    public com.dornemex.eas.basedata.assistant.PeriodInfo getPeriod()
    {
        return (com.dornemex.eas.basedata.assistant.PeriodInfo)get("period");
    }
    public void setPeriod(com.dornemex.eas.basedata.assistant.PeriodInfo item)
    {
        put("period", item);
    }
    /**
     * The isRedVoice, isRedVoicedBill and isRedBlueSourceBill flags are separate keys, and this
     * class never sets one from another.
     */
    public boolean isIsRedVoice()
    {
        return getBoolean("isRedVoice");
    }
    public void setIsRedVoice(boolean item)
    {
        setBoolean("isRedVoice", item);
    }
    public String getRedVoiceNumber()
    {
        return getString("redVoiceNumber");
    }
    public void setRedVoiceNumber(String item)
    {
        setString("redVoiceNumber", item);
    }
    public String getRedVoiceRemark()
    {
        return getString("redVoiceRemark");
    }
    public void setRedVoiceRemark(String item)
    {
        setString("redVoiceRemark", item);
    }
    public boolean isIsList()
    {
        return getBoolean("isList");
    }
    public void setIsList(boolean item)
    {
        setBoolean("isList", item);
    }
    public InvoiceBizStatus getBizStatus()
    {
        return InvoiceBizStatus.getEnum(getString("bizStatus"));
    }
    public void setBizStatus(InvoiceBizStatus item)
    {
		if (item != null) {
        setString("bizStatus", item.getValue());
		}
    }
    /**
     * The three totals are stored as given; nothing here sums them from the entries or checks that
     * priceTaxTotal equals noTaxAmtTotal plus taxAmtTotal, so with 100 and 13 a caller must set
     * 113 itself.
     */
    public java.math.BigDecimal getNoTaxAmtTotal()
    {
        return getBigDecimal("noTaxAmtTotal");
    }
    public void setNoTaxAmtTotal(java.math.BigDecimal item)
    {
        setBigDecimal("noTaxAmtTotal", item);
    }
    public java.math.BigDecimal getTaxAmtTotal()
    {
        return getBigDecimal("taxAmtTotal");
    }
    public void setTaxAmtTotal(java.math.BigDecimal item)
    {
        setBigDecimal("taxAmtTotal", item);
    }
    public java.math.BigDecimal getPriceTaxTotal()
    {
        return getBigDecimal("priceTaxTotal");
    }
    public void setPriceTaxTotal(java.math.BigDecimal item)
    {
        setBigDecimal("priceTaxTotal", item);
    }
    /**
     * destBillId, redBillId and copyBillId hold other bills' IDs as plain strings; no lookup or
     * existence check happens here.
     */
    public String getDestBillId()
    {
        return getString("destBillId");
    }
    public void setDestBillId(String item)
    {
        setString("destBillId", item);
    }
    public String getRedBillId()
    {
        return getString("redBillId");
    }
    public void setRedBillId(String item)
    {
        setString("redBillId", item);
    }
    /**
     * Setting this flag does not fill deleteUser, deleteDate, deleteUserTxt or deleteReason; those
     * are written separately.
     */
    public boolean isIsDelete()
    {
        return getBoolean("isDelete");
    }
    public void setIsDelete(boolean item)
    {
        setBoolean("isDelete", item);
    }
    public boolean isIsPrint()
    {
        return getBoolean("isPrint");
    }
    public void setIsPrint(boolean item)
    {
        setBoolean("isPrint", item);
    }
    /**
     * currAcctCompany, currAcctSupplier and currAcctCustomer are three independent references;
     * this class does not keep them mutually exclusive.
     */
    public com.dornemex.eas.basedata.org.CompanyOrgUnitInfo getCurrAcctCompany()
    {
        return (com.dornemex.eas.basedata.org.CompanyOrgUnitInfo)get("currAcctCompany");
    }
    public void setCurrAcctCompany(com.dornemex.eas.basedata.org.CompanyOrgUnitInfo item)
    {
        put("currAcctCompany", item);
    }
    public com.dornemex.eas.basedata.master.cssp.SupplierInfo getCurrAcctSupplier()
    {
        return (com.dornemex.eas.basedata.master.cssp.SupplierInfo)get("currAcctSupplier");
    }
    public void setCurrAcctSupplier(com.dornemex.eas.basedata.master.cssp.SupplierInfo item)
    {
        put("currAcctSupplier", item);
    }
    public com.dornemex.eas.basedata.master.cssp.CustomerInfo getCurrAcctCustomer()
    {
        return (com.dornemex.eas.basedata.master.cssp.CustomerInfo)get("currAcctCustomer");
    }
    public void setCurrAcctCustomer(com.dornemex.eas.basedata.master.cssp.CustomerInfo item)
    {
        put("currAcctCustomer", item);
    }
    public com.dornemex.eas.tm.im.basedata.CustomerTaxInfo getCustomerTax()
    {
        return (com.dornemex.eas.tm.im.basedata.CustomerTaxInfo)get("customerTax");
    }
    public void setCustomerTax(com.dornemex.eas.tm.im.basedata.CustomerTaxInfo item)
    {
        put("customerTax", item);
    }
    public String getInvoiceSn()
    {
        return getString("invoiceSn");
    }
    public void setInvoiceSn(String item)
    {
        setString("invoiceSn", item);
    }
    public String getInvoiceUrl()
    {
        return getString("invoiceUrl");
    }
    public void setInvoiceUrl(String item)
    {
        setString("invoiceUrl", item);
    }
    /**
     * The fiVouchered flag and the voucher and voucherType references are separate keys, so the
     * flag can be true with no voucher stored unless a caller keeps them consistent.
     */
    public boolean isFiVouchered()
    {
        return getBoolean("fiVouchered");
    }
    public void setFiVouchered(boolean item)
    {
        setBoolean("fiVouchered", item);
    }
    public com.dornemex.eas.fi.gl.VoucherInfo getVoucher()
    {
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
    public String getCellphone()
    {
        return getString("cellphone");
    }
    public void setCellphone(String item)
    {
        setString("cellphone", item);
    }
    public String getMakeInvoiceOrgID()
    {
        return getString("makeInvoiceOrgID");
    }
    public void setMakeInvoiceOrgID(String item)
    {
        setString("makeInvoiceOrgID", item);
    }
    /**
     * The isMail flag does not require expressBillNum, mailDate, mailNumber or expressCompany to
     * be set; each is written on its own.
     */
    public boolean isIsMail()
    {
        return getBoolean("isMail");
    }
    public void setIsMail(boolean item)
    {
        setBoolean("isMail", item);
    }
    public String getExpressBillNum()
    {
        return getString("expressBillNum");
    }
    public void setExpressBillNum(String item)
    {
        setString("expressBillNum", item);
    }
    public java.util.Date getMailDate()
    {
        return getDate("mailDate");
    }
    public void setMailDate(java.util.Date item)
    {
        setDate("mailDate", item);
    }
    public String getMailNumber()
    {
        return getString("mailNumber");
    }
    public void setMailNumber(String item)
    {
        setString("mailNumber", item);
    }
    public String getRecBillPhone()
    {
        return getString("recBillPhone");
    }
    public void setRecBillPhone(String item)
    {
        setString("recBillPhone", item);
    }
    public String getRecBillEmail()
    {
        return getString("recBillEmail");
    }
    public void setRecBillEmail(String item)
    {
        setString("recBillEmail", item);
    }
    /**
     * The key is spelt "recBillAdress", while the header address uses "address"; the two are
     * unrelated values.
     */
    public String getRecBillAdress()
    {
        return getString("recBillAdress");
    }
    public void setRecBillAdress(String item)
    {
        setString("recBillAdress", item);
    }
    public String getDisInvoicer()
    {
        return getString("disInvoicer");
    }
    public void setDisInvoicer(String item)
    {
        setString("disInvoicer", item);
    }
    public String getRecBillComName()
    {
        return getString("recBillComName");
    }
    public void setRecBillComName(String item)
    {
        setString("recBillComName", item);
    }
    public String getExpressCompany()
    {
        return getString("expressCompany");
    }
    public void setExpressCompany(String item)
    {
        setString("expressCompany", item);
    }
    public boolean isIsRedVoicedBill()
    {
        return getBoolean("isRedVoicedBill");
    }
    public void setIsRedVoicedBill(boolean item)
    {
        setBoolean("isRedVoicedBill", item);
    }
    public String getBlueVoiceCode()
    {
        return getString("blueVoiceCode");
    }
    public void setBlueVoiceCode(String item)
    {
        setString("blueVoiceCode", item);
    }
    public String getBlueVoiceNum()
    {
        return getString("blueVoiceNum");
    }
    public void setBlueVoiceNum(String item)
    {
        setString("blueVoiceNum", item);
    }
    public String getRedMsgBillNum()
    {
        return getString("redMsgBillNum");
    }
    public void setRedMsgBillNum(String item)
    {
        setString("redMsgBillNum", item);
    }
    public boolean isIsRedBlueSourceBill()
    {
        return getBoolean("isRedBlueSourceBill");
    }
    public void setIsRedBlueSourceBill(boolean item)
    {
        setBoolean("isRedBlueSourceBill", item);
    }
    public String getSnapShotUrl()
    {
        return getString("snapShotUrl");
    }
    public void setSnapShotUrl(String item)
    {
        setString("snapShotUrl", item);
    }
    public String getPlateNo()
    {
        return getString("plateNo");
    }
    public void setPlateNo(String item)
    {
        setString("plateNo", item);
    }
    public String getExtensionNo()
    {
        return getString("extensionNo");
    }
    public void setExtensionNo(String item)
    {
        setString("extensionNo", item);
    }
    public com.dornemex.eas.base.permission.UserInfo getDeleteUser()
    {
        return (com.dornemex.eas.base.permission.UserInfo)get("deleteUser");
    }
    public void setDeleteUser(com.dornemex.eas.base.permission.UserInfo item)
    {
        put("deleteUser", item);
    }
    public java.util.Date getDeleteDate()
    {
        return getDate("deleteDate");
    }
    public void setDeleteDate(java.util.Date item)
    {
        setDate("deleteDate", item);
    }
    public boolean isIsPurchaseInvoice()
    {
        return getBoolean("isPurchaseInvoice");
    }
    public void setIsPurchaseInvoice(boolean item)
    {
        setBoolean("isPurchaseInvoice", item);
    }
    public String getCopyBillId()
    {
        return getString("copyBillId");
    }
    public void setCopyBillId(String item)
    {
        setString("copyBillId", item);
    }
    /**
     * Unlike the other date fields, which go through getDate and java.util.Date, the audit time is
     * read and written as a java.sql.Timestamp.
     */
    public java.sql.Timestamp getAuditTime()
    {
        return getTimestamp("auditTime");
    }
    public void setAuditTime(java.sql.Timestamp item)
    {
        setTimestamp("auditTime", item);
    }
    public boolean isIsDiffTax()
    {
        return getBoolean("isDiffTax");
    }
    public void setIsDiffTax(boolean item)
    {
        setBoolean("isDiffTax", item);
    }
    public boolean isIsVehicle()
    {
        return getBoolean("isVehicle");
    }
    public void setIsVehicle(boolean item)
    {
        setBoolean("isVehicle", item);
    }
    public RedMsgTypeEnum getRedMsgType()
    {
        return RedMsgTypeEnum.getEnum(getString("redMsgType"));
    }
    public void setRedMsgType(RedMsgTypeEnum item)
    {
		if (item != null) {
        setString("redMsgType", item.getValue());
		}
    }
    public RushRedReasonEnum getRushRedReason()
    {
        return RushRedReasonEnum.getEnum(getString("rushRedReason"));
    }
    public void setRushRedReason(RushRedReasonEnum item)
    {
		if (item != null) {
        setString("rushRedReason", item.getValue());
		}
    }
    /**
     * Uses the same PayInvoiceTypeEnum as invoiceType but a separate key, so the two types can
     * differ.
     */
    public PayInvoiceTypeEnum getBlueInvoiceType()
    {
        return PayInvoiceTypeEnum.getEnum(getString("blueInvoiceType"));
    }
    public void setBlueInvoiceType(PayInvoiceTypeEnum item)
    {
		if (item != null) {
        setString("blueInvoiceType", item.getValue());
		}
    }
    public java.util.Date getBlueInvoiceDate()
    {
        return getDate("blueInvoiceDate");
    }
    public void setBlueInvoiceDate(java.util.Date item)
    {
        setDate("blueInvoiceDate", item);
    }
    /**
     * bizYear and bizMonth are plain ints with no range check; a month of 13 or 0 is stored as
     * given.
     */
    public int getBizYear()
    {
        return getInt("bizYear");
    }
    public void setBizYear(int item)
    {
        setInt("bizYear", item);
    }
    public int getBizMonth()
    {
        return getInt("bizMonth");
    }
    public void setBizMonth(int item)
    {
        setInt("bizMonth", item);
    }
    public MakeInvoiceTypeEnum getMakeInvoiceType()
    {
        // The only enum here stored as an int: getInt reads the code and the int overload of
        // getEnum rebuilds the value.
        return MakeInvoiceTypeEnum.getEnum(getInt("makeInvoiceType"));
    }
    public void setMakeInvoiceType(MakeInvoiceTypeEnum item)
    {
		if (item != null) {
        // Writes the int code with setInt, matching the getInt read above; writing it as a string
        // would break that read.
        setInt("makeInvoiceType", item.getValue());
		}
    }
    public IMKBizTypeEnum getBizType()
    {
        return IMKBizTypeEnum.getEnum(getString("bizType"));
    }
    public void setBizType(IMKBizTypeEnum item)
    {
		if (item != null) {
        setString("bizType", item.getValue());
		}
    }
    /**
     * simInvoiceType and simBlueInvoiceType share the SIMInvoiceTypeEnum type but use separate
     * keys.
     */
    public SIMInvoiceTypeEnum getSimInvoiceType()
    {
        return SIMInvoiceTypeEnum.getEnum(getString("simInvoiceType"));
    }
    public void setSimInvoiceType(SIMInvoiceTypeEnum item)
    {
		if (item != null) {
        setString("simInvoiceType", item.getValue());
		}
    }
    public SIMInvoiceTypeEnum getSimBlueInvoiceType()
    {
        return SIMInvoiceTypeEnum.getEnum(getString("simBlueInvoiceType"));
    }
    public void setSimBlueInvoiceType(SIMInvoiceTypeEnum item)
    {
		if (item != null) {
        setString("simBlueInvoiceType", item.getValue());
		}
    }
    public SIMInvoiceStatusEnum getSimInvoiceStatus()
    {
        return SIMInvoiceStatusEnum.getEnum(getString("simInvoiceStatus"));
    }
    public void setSimInvoiceStatus(SIMInvoiceStatusEnum item)
    {
		if (item != null) {
        setString("simInvoiceStatus", item.getValue());
		}
    }
    public BuyerPropertyEnum getBuyerProperty()
    {
        return BuyerPropertyEnum.getEnum(getString("buyerProperty"));
    }
    public void setBuyerProperty(BuyerPropertyEnum item)
    {
		if (item != null) {
        setString("buyerProperty", item.getValue());
		}
    }
    public SpecialTypeEnum getSpecialType()
    {
        return SpecialTypeEnum.getEnum(getString("specialType"));
    }
    public void setSpecialType(SpecialTypeEnum item)
    {
		if (item != null) {
        setString("specialType", item.getValue());
		}
    }
    public TaxedTypeEnum getTaxedType()
    {
        return TaxedTypeEnum.getEnum(getString("taxedType"));
    }
    public void setTaxedType(TaxedTypeEnum item)
    {
		if (item != null) {
        setString("taxedType", item.getValue());
		}
    }
    /**
     * Stored independently of the totals; this class applies no rule linking deductAmt to
     * isDiffTax or to the amounts.
     */
    public java.math.BigDecimal getDeductAmt()
    {
        return getBigDecimal("deductAmt");
    }
    public void setDeductAmt(java.math.BigDecimal item)
    {
        setBigDecimal("deductAmt", item);
    }
    public String getDeleteUserTxt()
    {
        return getString("deleteUserTxt");
    }
    public void setDeleteUserTxt(String item)
    {
        setString("deleteUserTxt", item);
    }
    public String getDeleteReason()
    {
        return getString("deleteReason");
    }
    public void setDeleteReason(String item)
    {
        setString("deleteReason", item);
    }
    public String getBillNo()
    {
        return getString("billNo");
    }
    public void setBillNo(String item)
    {
        setString("billNo", item);
    }
    public String getAgentName()
    {
        return getString("agentName");
    }
    public void setAgentName(String item)
    {
        setString("agentName", item);
    }
    public AgentIDTypeEnum getAgentIDType()
    {
        return AgentIDTypeEnum.getEnum(getString("agentIDType"));
    }
    public void setAgentIDType(AgentIDTypeEnum item)
    {
		if (item != null) {
        setString("agentIDType", item.getValue());
		}
    }
    public String getAgentIDNumber()
    {
        return getString("agentIDNumber");
    }
    public void setAgentIDNumber(String item)
    {
        setString("agentIDNumber", item);
    }
    /**
     * Stored as a whole CountryInfo reference, unlike the agent's name, ID type and ID number,
     * which are kept as codes or strings.
     */
    public com.dornemex.eas.basedata.assistant.CountryInfo getAgentCountry()
    {
        return (com.dornemex.eas.basedata.assistant.CountryInfo)get("agentCountry");
    }
    public void setAgentCountry(com.dornemex.eas.basedata.assistant.CountryInfo item)
    {
        put("agentCountry", item);
    }
    public String getTaxIDNumber()
    {
        return getString("taxIDNumber");
    }
    public void setTaxIDNumber(String item)
    {
        setString("taxIDNumber", item);
    }
    public SpecificServiceEnum getSpecificService()
    {
        return SpecificServiceEnum.getEnum(getString("specificService"));
    }
    public void setSpecificService(SpecificServiceEnum item)
    {
		if (item != null) {
        setString("specificService", item.getValue());
		}
    }
    /**
     * The specific information is held as a single SpecificInformationInfo object, not as a
     * collection, under its own key.
     */
    public SpecificInformationInfo getSpecificInformation()
    {
        return (SpecificInformationInfo)get("specificInformation");
    }
    public void setSpecificInformation(SpecificInformationInfo item)
    {
        put("specificInformation", item);
    }
    /**
     * Overrides the base to report this entity's type; a new BOSObjectType is built from the fixed
     * code on every call.
     */
    @Override
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("412A6F98");
    }
}
