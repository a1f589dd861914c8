/*
 * Holds bill, entry and voucher ids, a payment flag, a type and serial number, deduction figures,
 * a transfer amount and item, and acceptance details. Each field starts null and is read and
 * written only through its getter and setter, and toString renders all fourteen in a fixed order.
 * The class implements Serializable, and every field type used here is serializable too, so whole
 * instances can be serialized.
 */
package com.dornemex.eas.tm.common.invoicePool.utils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding or removing a
 * field changes it, and older serialized forms then cannot be read.
 */
public class InvoiceBizParams implements Serializable {
    private String bizBillID = null;
    private String entryID = null;
    private String voucherID = null;
    /**
     * The is-prefixed values such as isPayment, isDeduct and isAccept are plain Strings, so no set
     * of allowed values is enforced here and any text is stored and printed as given.
     */
    private String isPayment = null;

    private String type = null;
    private String serialNo = null;

    private String isDeduct = null;
    /**
     * Amounts are BigDecimal, so exact decimal values pass through without floating-point
     * rounding. toString prints them with BigDecimal.toString, which can use exponent notation for
     * some scales.
     */
    private BigDecimal deductTaxAmt = null;
    private String incomeTypeID = null;

    private BigDecimal transferAmount = null;
    private String transferItemID = null;

    private String isAccept = null;
    /**
     * acceptInvoiceDate is a mutable Date that the setter and getter store and return as the same
     * object, so a caller that changes it afterwards changes this value.
     */
    private Date acceptInvoiceDate = null;
    private String acceptUserID = null;

    public String getBizBillID() {
        return bizBillID;
    }

    public void setBizBillID(String bizBillID) {
        this.bizBillID = bizBillID;
    }

    public String getEntryID() {
        return entryID;
    }

    public void setEntryID(String entryID) {
        this.entryID = entryID;
    }

    public String getVoucherID() {
        return voucherID;
    }

    public void setVoucherID(String voucherID) {
        this.voucherID = voucherID;
    }

    public String getIsPayment() {
        return isPayment;
    }

    public void setIsPayment(String isPayment) {
        this.isPayment = isPayment;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getIsDeduct() {
        return isDeduct;
    }

    public void setIsDeduct(String isDeduct) {
        this.isDeduct = isDeduct;
    }

    public BigDecimal getDeductTaxAmt() {
        return deductTaxAmt;
    }

    public void setDeductTaxAmt(BigDecimal deductTaxAmt) {
        this.deductTaxAmt = deductTaxAmt;
    }

    public String getIncomeTypeID() {
        return incomeTypeID;
    }

    public void setIncomeTypeID(String incomeTypeID) {
        this.incomeTypeID = incomeTypeID;
    }

    public BigDecimal getTransferAmount() {
        return transferAmount;
    }

    public void setTransferAmount(BigDecimal transferAmount) {
        this.transferAmount = transferAmount;
    }

    public String getTransferItemID() {
        return transferItemID;
    }

    public void setTransferItemID(String transferItemID) {
        this.transferItemID = transferItemID;
    }

    public String getIsAccept() {
        return isAccept;
    }

    public void setIsAccept(String isAccept) {
        this.isAccept = isAccept;
    }

    public Date getAcceptInvoiceDate() {
        return acceptInvoiceDate;
    }

    public void setAcceptInvoiceDate(Date acceptInvoiceDate) {
        this.acceptInvoiceDate = acceptInvoiceDate;
    }

    public String getAcceptUserID() {
        return acceptUserID;
    }

    public void setAcceptUserID(String acceptUserID) {
        this.acceptUserID = acceptUserID;
    }

    
    /**
     * Builds 'key':value pairs in field order and writes the word null for null fields; BigDecimal
     * and Date values use their own toString.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        try {
            sb.append("{");
            sb.append("'bizBillID':").append(this.bizBillID == null ? "null" : this.bizBillID).append(", ");
            sb.append("'entryID':").append(this.entryID == null ? "null" : this.entryID).append(", ");
            sb.append("'voucherID':").append(this.voucherID == null ? "null" : this.voucherID).append(", ");
            sb.append("'isPayment':").append(this.isPayment == null ? "null" : this.isPayment).append(", ");
            sb.append("'type':").append(this.type == null ? "null" : this.type).append(", ");
            sb.append("'serialNo':").append(this.serialNo == null ? "null" : this.serialNo).append(", ");
            sb.append("'isDeduct':").append(this.isDeduct == null ? "null" : this.isDeduct).append(", ");
            sb.append("'deductTaxAmt':").append(this.deductTaxAmt == null ? "null" : this.deductTaxAmt).append(", ");
            sb.append("'incomeTypeID':").append(this.incomeTypeID == null ? "null" : this.incomeTypeID).append(", ");
            sb.append("'transferAmount':").append(this.transferAmount == null ? "null" : this.transferAmount).append(", ");
            sb.append("'transferItemID':").append(this.transferItemID == null ? "null" : this.transferItemID).append(", ");
            sb.append("'isAccept':").append(this.isAccept == null ? "null" : this.isAccept).append(", ");
            sb.append("'acceptInvoiceDate':").append(this.acceptInvoiceDate == null ? "null" : this.acceptInvoiceDate).append(", ");
            // The last pair closes the brace and adds a trailing space, so the text ends like
            // 'acceptUserID':u1} with a space after the brace.
            sb.append("'acceptUserID':").append(this.acceptUserID == null ? "null" : this.acceptUserID).append("} ");
        } catch (Exception e) {
            sb.append(" error ");
        }
        return sb.toString();
    }
}
