/*
 * Invoice header data object whose properties all live in the inherited keyed store. Each getter
 * reads one named key through an inherited typed reader such as getString, getDate, getBoolean or
 * getBigDecimal, and its setter writes the same key. Reference fields such as company, currency,
 * voucher and deleteUser are stored as whole objects and cast on read. The three enum fields are
 * kept as their string value and turned back into the enum on read. Subclasses such as the vehicle
 * invoice add their own keys on top of these.
 */
package com.dornemex.eas.tm.im.common;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractInvoiceBaseInfo extends IMBillBaseInfo implements Serializable 
{
    /**
     * The no-arg constructor passes "id" as the key field name through the protected constructor
     * up to IMBillBaseInfo, so both paths reach the same super call.
     */
    public AbstractInvoiceBaseInfo()
    {
        this("id");
    }
    protected AbstractInvoiceBaseInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * The stored value is cast on read, so putting an object of another type under "company" by
     * some other route fails here with a ClassCastException rather than at write time.
     */
    public com.dornemex.eas.basedata.org.CompanyOrgUnitInfo getCompany()
    {
        return (com.dornemex.eas.basedata.org.CompanyOrgUnitInfo)get("company");
    }
    public void setCompany(com.dornemex.eas.basedata.org.CompanyOrgUnitInfo item)
    {
        put("company", item);
    }
    public com.dornemex.eas.basedata.assistant.CurrencyInfo getCurrency()
    {
        return (com.dornemex.eas.basedata.assistant.CurrencyInfo)get("currency");
    }
    public void setCurrency(com.dornemex.eas.basedata.assistant.CurrencyInfo item)
    {
        put("currency", item);
    }
    /**
     * invoiceNumber and invoiceNo are separate keys. Writing one never changes the other, so code
     * that fills one must fill the other itself if both are read.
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
     * The stored string goes through CurrentAccountType.getEnum. What comes back for an unset or
     * unknown value depends on that enum's lookup.
     */
    public com.dornemex.eas.tm.im.CurrentAccountType getCurrentAccountType()
    {
        return com.dornemex.eas.tm.im.CurrentAccountType.getEnum(getString("currentAccountType"));
    }
    /**
     * Null is ignored rather than stored, so passing null leaves any earlier value in place. This
     * setter cannot clear the field.
     */
    public void setCurrentAccountType(com.dornemex.eas.tm.im.CurrentAccountType item)
    {
		if (item != null) {
        setString("currentAccountType", item.getValue());
		}
    }
    /**
     * The company, supplier and customer counterparts use three independent keys. Nothing here
     * ties them to currentAccountType or clears the other two when one is set, so callers must
     * keep them consistent.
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
    /**
     * deleteUser, deleteDate and the isDelete flag are written separately. Setting one does not
     * set the others.
     */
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
    /**
     * The boolean properties use primitive boolean, so a caller can store only true or false and
     * never an unset value through these setters.
     */
    public boolean isIsRedVoicedBill()
    {
        return getBoolean("isRedVoicedBill");
    }
    public void setIsRedVoicedBill(boolean item)
    {
        setBoolean("isRedVoicedBill", item);
    }
    public boolean isIsPrint()
    {
        return getBoolean("isPrint");
    }
    public void setIsPrint(boolean item)
    {
        setBoolean("isPrint", item);
    }
    public boolean isIsDelete()
    {
        return getBoolean("isDelete");
    }
    public void setIsDelete(boolean item)
    {
        setBoolean("isDelete", item);
    }
    public boolean isIsRedVoice()
    {
        return getBoolean("isRedVoice");
    }
    public void setIsRedVoice(boolean item)
    {
        setBoolean("isRedVoice", item);
    }
    /**
     * redBillId is kept as a plain string, not as an object reference, so nothing here checks that
     * the id points to an existing bill.
     */
    public String getRedBillId()
    {
        return getString("redBillId");
    }
    public void setRedBillId(String item)
    {
        setString("redBillId", item);
    }
    /**
     * The three totals are stored exactly as given. None is derived from the others in this class,
     * so a caller that changes one amount must recompute and set the related totals itself.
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
     * fiVouchered is independent of voucher and voucherType. Setting the voucher does not flip the
     * flag, and clearing the flag does not drop the voucher.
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
    /**
     * Status is stored as the enum's string value and turned back through
     * InvoiceBillStatus.getEnum on read.
     */
    public com.dornemex.eas.tm.im.InvoiceBillStatus getStatus()
    {
        return com.dornemex.eas.tm.im.InvoiceBillStatus.getEnum(getString("status"));
    }
    /**
     * As with the other enum setters, null is skipped, so a status cannot be removed through this
     * method.
     */
    public void setStatus(com.dornemex.eas.tm.im.InvoiceBillStatus item)
    {
		if (item != null) {
        setString("status", item.getValue());
		}
    }
    /**
     * Source system is kept as a string here. The request header keeps its own srcSystem as an
     * int, so the raw values cannot be copied between the two types without going through the
     * enums.
     */
    public com.dornemex.eas.tm.im.InvoiceSrcSystem getSrcSystem()
    {
        return com.dornemex.eas.tm.im.InvoiceSrcSystem.getEnum(getString("srcSystem"));
    }
    /**
     * Null input is skipped, leaving the previous source system untouched.
     */
    public void setSrcSystem(com.dornemex.eas.tm.im.InvoiceSrcSystem item)
    {
		if (item != null) {
        setString("srcSystem", item.getValue());
		}
    }
    public boolean isIsContainTax()
    {
        return getBoolean("isContainTax");
    }
    public void setIsContainTax(boolean item)
    {
        setBoolean("isContainTax", item);
    }
    public String getDrawertxt()
    {
        return getString("drawertxt");
    }
    public void setDrawertxt(String item)
    {
        setString("drawertxt", item);
    }
    public String getPayeetxt()
    {
        return getString("payeetxt");
    }
    public void setPayeetxt(String item)
    {
        setString("payeetxt", item);
    }
    public String getChecktxt()
    {
        return getString("checktxt");
    }
    public void setChecktxt(String item)
    {
        setString("checktxt", item);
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
    public String getInvoiceSn()
    {
        return getString("invoiceSn");
    }
    public void setInvoiceSn(String item)
    {
        setString("invoiceSn", item);
    }
    /**
     * The URL properties are stored as plain strings, with no format check in this class.
     */
    public String getInvoiceUrl()
    {
        return getString("invoiceUrl");
    }
    public void setInvoiceUrl(String item)
    {
        setString("invoiceUrl", item);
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
    /**
     * The type code is constant per class. A new object is created on every call.
     */
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("774BE7C8");
    }
}
