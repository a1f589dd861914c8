/*
 * Holds one purchased invoice volume of a tax card: its code, its starting, next and last numbers,
 * its counts, purchase details, volume number and invoice type, plus a link back to the owning
 * card. TaxCardInfo.init matches volumes by invoice code and by the range from invoice_num to
 * last_invoice_num, so those three must be set before that call. Equality uses only the id and
 * needs an exact class match.
 */
package com.dornemex.eas.tm.im.common.comm.msg.result;

import com.dornemex.eas.tm.im.inv.OutputInvoiceType;

import java.io.Serializable;

public class TaxCardVolumnInfo implements Serializable {

	/**
	 * 所属税盘
	 */
	private TaxCardInfo parent;
	private String id;
	/**
	 * 金税盘号
	 */
	private String jsph;
	private String jspjh;
	/**
	 * 发票个数
	 */
	private int amount;
	/**
	 * 发票代码
	 */
	private String invoice_code;
	/**
	 * 起始发票号码
	 */
	private String invoice_num;
	/**
	 * 采购日期
	 */
	private String purchase_date;
	/**
	 * 购票人
	 */
	private String purchase_person;
	/**
	 * 剩余发票个数
	 */
	private int remainder;
	/**
	 * 卷号
	 */
	private String vol_no;
	private OutputInvoiceType invoiceType;

	// 剩余最小发票号码
	private String next_invoice_num;

	// 剩余最大发票号码
	private String last_invoice_num;

	/**
	 * Returns the owning card. The card and its volume list refer to each other, and Java
	 * serialization keeps that cycle intact by writing each object only once.
	 */
	public TaxCardInfo getParent() {
		return parent;
	}

	public void setParent(TaxCardInfo parent) {
		this.parent = parent;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getJsph() {
		return jsph;
	}

	public void setJsph(String jsph) {
		this.jsph = jsph;
	}

	public String getJspjh() {
		return jspjh;
	}

	public void setJspjh(String jspjh) {
		this.jspjh = jspjh;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public String getInvoice_code() {
		return invoice_code;
	}

	public void setInvoice_code(String invoice_code) {
		this.invoice_code = invoice_code;
	}

	public String getInvoice_num() {
		return invoice_num;
	}

	public void setInvoice_num(String invoice_num) {
		this.invoice_num = invoice_num;
	}

	public String getPurchase_date() {
		return purchase_date;
	}

	public void setPurchase_date(String purchase_date) {
		this.purchase_date = purchase_date;
	}

	public String getPurchase_person() {
		return purchase_person;
	}

	public void setPurchase_person(String purchase_person) {
		this.purchase_person = purchase_person;
	}

	public int getRemainder() {
		return remainder;
	}

	public void setRemainder(int remainder) {
		this.remainder = remainder;
	}

	public String getVol_no() {
		return vol_no;
	}

	public void setVol_no(String vol_no) {
		this.vol_no = vol_no;
	}

	public OutputInvoiceType getInvoiceType() {
		return invoiceType;
	}

	public void setInvoiceType(OutputInvoiceType invoiceType) {
		this.invoiceType = invoiceType;
	}

	public String getNext_invoice_num() {
		return next_invoice_num;
	}

	public void setNext_invoice_num(String next_invoice_num) {
		this.next_invoice_num = next_invoice_num;
	}

	public String getLast_invoice_num() {
		return last_invoice_num;
	}

	public void setLast_invoice_num(String last_invoice_num) {
		this.last_invoice_num = last_invoice_num;
	}

	/**
	 * Two volumes are equal when their ids are equal, whatever their codes or ranges.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final TaxCardVolumnInfo t1 = (TaxCardVolumnInfo) obj;
		return this.getId().equals(t1.getId());
	}

	@Override
	public int hashCode() {
		// Returns 0 for a null id, so a volume without an id can still be hashed.
		return id == null ? 0 : id.hashCode();
	}

	/**
	 * An overload, not an override of Object.hashCode, so hash collections never call it; it casts
	 * the argument and hashes that object's id.
	 */
	public int hashCode(Object obj) {
		final TaxCardVolumnInfo t1 = (TaxCardVolumnInfo) obj;
		return t1.getId().hashCode();
	}
}
