/*
 * Plain data holder for a per-entry invoice reply. All six properties are private fields with
 * matching accessors, rather than values passed to the inherited put or setString the way the
 * generated value objects store theirs.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.PropertyContainer;

import java.io.Serializable;

/** Reply for one bill entry of an invoice request: status code (e.g. "500" on error) and description, with the invoice made for it. */
public class BillEntryRespInfo extends PropertyContainer implements Serializable {

	private String id;
	/**
	 * Held as text, so a code such as "500" must be compared as a string, not as a number.
	 */
	private String statusCode;
	private String description;
	/**
	 * The invoice code, number and type stay null until set, and nothing here requires them when
	 * the status reports an error.
	 */
	private String invoiceCode;
	private String invoiceNo;
	private String invoiceType;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getInvoiceCode() {
		return invoiceCode;
	}

	public void setInvoiceCode(String invoiceCode) {
		this.invoiceCode = invoiceCode;
	}

	public String getInvoiceNo() {
		return invoiceNo;
	}

	public void setInvoiceNo(String invoiceNo) {
		this.invoiceNo = invoiceNo;
	}

	public String getInvoiceType() {
		return invoiceType;
	}

	public void setInvoiceType(String invoiceType) {
		this.invoiceType = invoiceType;
	}
}
