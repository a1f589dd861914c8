/*
 * Carries one bill's invoice figures as a plain serializable bean and derives an invoiced flag
 * from them.
 */
package com.dornemex.eas.tm.im.common.writeback;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** Invoice data of one bill during write-back: bill amount, invoiced amount, invoice number, code and date. */
public class InvoiceDisposerInfo implements Serializable {
	private String id;
	/**
	 * Both amounts start at zero and their setters turn null into zero, so they are never null and
	 * isInvoiced can call signum without a null check.
	 */
	private BigDecimal billAmount = BigDecimal.ZERO;
	private BigDecimal invoiceAmount = BigDecimal.ZERO;
	private String invoiceNumber;
	private String invoiceCode;
	private Date invoiceDate;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public BigDecimal getBillAmount() {
		return billAmount;
	}

	public void setBillAmount(BigDecimal billAmount) {
		this.billAmount = billAmount == null ? BigDecimal.ZERO : billAmount;
	}

	public BigDecimal getInvoiceAmount() {
		return invoiceAmount;
	}

	public void setInvoiceAmount(BigDecimal invoiceAmount) {
		this.invoiceAmount = invoiceAmount == null ? BigDecimal.ZERO : invoiceAmount;
	}

	public String getInvoiceNumber() {
		return invoiceNumber;
	}

	public void setInvoiceNumber(String invoiceNumber) {
		this.invoiceNumber = invoiceNumber;
	}

	public String getInvoiceCode() {
		return invoiceCode;
	}

	public void setInvoiceCode(String invoiceCode) {
		this.invoiceCode = invoiceCode;
	}

	public Date getInvoiceDate() {
		return invoiceDate;
	}

	public void setInvoiceDate(Date invoiceDate) {
		this.invoiceDate = invoiceDate;
	}

	/** 1 when the bill carries an invoice number or an invoiced amount, else 0 (the stored flag). */
	public int isInvoiced() {
		// A number counts only if it has non-blank text; any non-zero amount counts, negative ones
		// too. Example: number "  " with amount 0 gives 0; number null with amount -5 gives 1.
		boolean invoiced = (invoiceNumber != null && invoiceNumber.trim().length() > 0) || invoiceAmount.signum() != 0;
		return invoiced ? 1 : 0;
	}
}
