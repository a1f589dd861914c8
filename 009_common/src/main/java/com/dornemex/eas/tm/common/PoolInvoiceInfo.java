/*
 * Holds one pool invoice's identity, numbers, seller and amounts as a plain serializable bean with
 * no logic beyond its getters and setters.
 */
package com.dornemex.eas.tm.common;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * An invoice of the pool as the income-invoice screens see it: which pool table holds it (id and
 * BOS type), its code, number and serial number, its type alias, seller and amounts.
 */
public class PoolInvoiceInfo implements Serializable
{
    /**
     * Fixed at 1, so serialized copies stay readable while the fields keep their names and types.
     */
    private static final long serialVersionUID = 1L;
    private String id;
    /**
     * Kept as a String rather than a BOSObjectType, so it stays a plain serializable value next to
     * id.
     */
    private String bosType;
    private String invoiceCode;
    private String invoiceNumber;
    private String serialNo;
    private String invoiceType;
    /**
     * Separate from invoiceType: nothing here derives the alias from the type, so callers must set
     * both.
     */
    private String invoiceTypeAlias;
    private String billingCompany;
    private BigDecimal amount;
    private BigDecimal amountTax;
    /**
     * Each amount setter stores its value as given. Nothing here checks that tax equals amountTax
     * minus amount, and any of the three may be null.
     */
    private BigDecimal tax;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getBosType() { return bosType; }
    public void setBosType(String bosType) { this.bosType = bosType; }
    public String getInvoiceCode() { return invoiceCode; }
    public void setInvoiceCode(String invoiceCode) { this.invoiceCode = invoiceCode; }
    public String getInvoiceNumber() { return invoiceNumber; }
    public void setInvoiceNumber(String invoiceNumber) { this.invoiceNumber = invoiceNumber; }
    public String getSerialNo() { return serialNo; }
    public void setSerialNo(String serialNo) { this.serialNo = serialNo; }
    /** TMInvoiceType value of the invoice */
    public String getInvoiceType() { return invoiceType; }
    public void setInvoiceType(String invoiceType) { this.invoiceType = invoiceType; }
    public String getInvoiceTypeAlias() { return invoiceTypeAlias; }
    public void setInvoiceTypeAlias(String invoiceTypeAlias) { this.invoiceTypeAlias = invoiceTypeAlias; }
    public String getBillingCompany() { return billingCompany; }
    public void setBillingCompany(String billingCompany) { this.billingCompany = billingCompany; }
    /** 不含税金额 */
    public BigDecimal getAmount() { return amount; }
    public void setAmount(BigDecimal amount) { this.amount = amount; }
    /** 价税合计 */
    public BigDecimal getAmountTax() { return amountTax; }
    public void setAmountTax(BigDecimal amountTax) { this.amountTax = amountTax; }
    public BigDecimal getTax() { return tax; }
    public void setTax(BigDecimal tax) { this.tax = tax; }
}
