/*
 * Carries the values for updating one invoice row: which row to change (bill ID, entry ID, table
 * name, invoice ID) and what to write there (voucher link, payment, deduction, income type,
 * transfer and acceptance fields). batchUpdateInvoice sends each object down a path chosen by its
 * table name, and updateVoucherInfo reads the business flag and voucher fields. Every field starts
 * as null, flags are kept as strings, and the object is a plain mutable holder with no validation.
 */
package com.dornemex.eas.tm.common.invoicePool.utils;

import java.math.BigDecimal;

/**
 * @description 更新发票字段的参数对象
 */
public class InvoiceUpdateParams {
	/** 业务单据ID */
	private String bizBillID = null;
	/** 明细行ID */
	private String entryID = null;
	/** 表名 */
	private String tableName = null;
	/** 发票ID */
	private String invoiceID = null;
	/** 是否业务单据 */
	private String isBusiness = null;
	/** 供应链凭证ID */
	private String voucherID = null;
	/** 凭证期间 */
	private String voucherPeriodID = null;
	/** 凭证字-ID */
	private String voucherTypeID = null;
	/** 凭证字号 */
	private String voucherNumber = null;
	/** 是否已付款 */
	private String isPayment = null;
	/** 是否抵税 */
	private String isDeduct = null;
	/** 抵税金额 */
	private BigDecimal deductTaxAmt = null;
	/** 收入类别 */
	private String incomeTypeID = null;
	/** 划转金额 */
	private BigDecimal transferAmount = null;
	/** 划转项目 */
	private String transferItemID = null;
	/**是否拒收*/
	private String isAccept = null;
	/**拒收发票时间*/
	private String acceptInvoiceDate = null;
	/**操作人ID**/
	private String acceptUserID = null;
	
	public String getBizBillID() {
		return bizBillID;
	}

	public void setBizBillID(String bizBillID) {
		this.bizBillID = bizBillID;
	}

	/**
	 * In getInvoiceInfo's matching logic, a non-null entry ID means the invoice is the entry row
	 * itself rather than the whole bill.
	 */
	public String getEntryID() {
		return entryID;
	}

	public void setEntryID(String entryID) {
		this.entryID = entryID;
	}

	public String getTableName() {
		return tableName;
	}

	/**
	 * The exact value T_IM_IncomeInvoice sends this object to the income-invoice update in
	 * batchUpdateInvoice, but only when income-invoice support is on; any other value, including
	 * other letter cases, goes to the pool update.
	 */
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getInvoiceID() {
		return invoiceID;
	}

	public void setInvoiceID(String invoiceID) {
		this.invoiceID = invoiceID;
	}

	/**
	 * updateVoucherInfo binds this value first, ahead of the voucher ID, period, type and number.
	 */
	public String getIsBusiness() {
		return isBusiness;
	}

	public void setIsBusiness(String isBusiness) {
		this.isBusiness = isBusiness;
	}

	public String getVoucherID() {
		return voucherID;
	}

	public void setVoucherID(String voucherID) {
		this.voucherID = voucherID;
	}

	public String getVoucherPeriodID() {
		return voucherPeriodID;
	}

	public void setVoucherPeriodID(String voucherPeriodID) {
		this.voucherPeriodID = voucherPeriodID;
	}

	public String getVoucherTypeID() {
		return voucherTypeID;
	}

	public void setVoucherTypeID(String voucherTypeID) {
		this.voucherTypeID = voucherTypeID;
	}

	public String getVoucherNumber() {
		return voucherNumber;
	}

	public void setVoucherNumber(String voucherNumber) {
		this.voucherNumber = voucherNumber;
	}

	public String getIsPayment() {
		return isPayment;
	}

	public void setIsPayment(String isPayment) {
		this.isPayment = isPayment;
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

	/**
	 * Amounts are kept as BigDecimal so no precision is lost before they are bound into the update
	 * SQL.
	 */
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

	public String getAcceptInvoiceDate() {
		return acceptInvoiceDate;
	}

	public void setAcceptInvoiceDate(String acceptInvoiceDate) {
		this.acceptInvoiceDate = acceptInvoiceDate;
	}

	public String getAcceptUserID() {
		return acceptUserID;
	}

	public void setAcceptUserID(String acceptUserID) {
		this.acceptUserID = acceptUserID;
	}
}
