/*
 * Holds string settings for invoice write-back and turns them into field lists. Each of the five
 * invoice strings counts as configured when StringUtils.isEmpty is false for it. getUpdateFields
 * and getSelectFields gather the configured values into arrays, and the isNeedReserve checks
 * answer the same per-field question one field at a time. getMapField prefixes a field with a
 * table name. All other members are plain accessors that hold data for callers.
 */
package com.dornemex.eas.tm.im.common.writeback;

import com.dornemex.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class InvoiceDisposerConfigInfo  {

	/**
	 * Of all these strings, only invoiceNumber, invoiceCode, invoiceDate, isInvoiced,
	 * invoiceAmount and billAmount are read by logic in this class; the rest are only stored and
	 * returned.
	 */
	private String srcBosType;
	private String invoiceNumber;
	private String invoiceCode;
	private String invoiceDate;
	private String isInvoiced;
	private String invoiceAmount;
	private String srcTable;
	private String srcEntryTable;
	private String billAmount;
	private String auditDate;
	private String companyID;
	private String currencyID;
	private String invoiceReqAmount;
	private String invoiceReqAmountLocal;
	private String entryAmount;
	private String entryAmountLocal;
	private String exchangeRate;
	
	/**
	 * Plain flag, false until setSourceBill is called; nothing in this class reads it.
	 */
	private boolean isSourceBill;

	/**
	 * Collects the configured values in the order number, code, isInvoiced, date, amount. Empty
	 * ones are skipped, so with only code and date set the result is {code, date}, and with none
	 * set it is a zero-length array; billAmount is never included.
	 */
	public String[] getUpdateFields() {
		List ls = new ArrayList();
		if (!StringUtils.isEmpty(getInvoiceNumber()))ls.add(getInvoiceNumber());
		if (!StringUtils.isEmpty(getInvoiceCode()))ls.add(getInvoiceCode());
		if (!StringUtils.isEmpty(getIsInvoiced()))ls.add(getIsInvoiced());
		if (!StringUtils.isEmpty(getInvoiceDate()))ls.add(getInvoiceDate());
		if (!StringUtils.isEmpty(getInvoiceAmount()))ls.add(getInvoiceAmount());	
		
		// The array is sized to the list, so toArray fills and returns this same array; the cast
		// is needed because the list is raw.
		String s[] = new String[ls.size()];
		return (String[]) ls.toArray(s);
	}
	
	/**
	 * Uses a different order from getUpdateFields: code, number, date, amount, with isInvoiced
	 * left out.
	 */
	public String[] getSelectFields(){
		List ls = new ArrayList();
		if (!StringUtils.isEmpty(getInvoiceCode()))ls.add(getInvoiceCode());
		if (!StringUtils.isEmpty(getInvoiceNumber()))ls.add(getInvoiceNumber());		
		if (!StringUtils.isEmpty(getInvoiceDate()))ls.add(getInvoiceDate());
		if (!StringUtils.isEmpty(getInvoiceAmount()))ls.add(getInvoiceAmount());
		// billAmount is appended unconditionally, even when null or empty, so the array always has
		// at least one element; with only invoiceNumber set and billAmount null the result is
		// {number, null}.
		ls.add(getBillAmount());
		
		String s[] = new String[ls.size()];
		return (String[]) ls.toArray(s);
	}

	/**
	 * A null field gives the quoted literal 'null'. An empty table gives the field as is, and
	 * otherwise the result is table + "." + field, so ("T_A", "F_B") becomes "T_A.F_B". An empty
	 * but non-null field is not treated like null.
	 */
	public String getMapField(String tbl, String filed) {
		if (filed == null)
			return "'null'";
		if (StringUtils.isEmpty(tbl))
			return filed;
		else
			return tbl + "." + filed;
	}
	
	/**
	 * This check and the three after it return true only when the matching value is non-empty,
	 * which matches whether getUpdateFields includes that value.
	 */
	public boolean isNeedReserveInvoiceNumber(){
		if (!StringUtils.isEmpty(getInvoiceNumber()))return true;
		return false;
	}
	
	public boolean isNeedReserveInvoiceCode(){
		if (!StringUtils.isEmpty(getInvoiceCode()))return true;
		return false;
	}
	
	public boolean isNeedReserveInvoiceDate(){
		if (!StringUtils.isEmpty(getInvoiceDate()))return true;
		return false;
	}
	
	public boolean isNeedReserveIsInvoiced(){
		if (!StringUtils.isEmpty(getIsInvoiced()))return true;
		return false;		
	}
	
	/**
	 * Unlike the other checks, this one requires two values: invoiceAmount alone is not enough and
	 * billAmount must also be non-empty.
	 */
	public boolean isNeedReserveInvoiceAmount(){
		if (!StringUtils.isEmpty(getInvoiceAmount()) && !StringUtils.isEmpty(getBillAmount())){
			return true;
		}
		else{
			return false;
		}
	} 

	public String getInvoiceNumber() {
		return invoiceNumber;
	}

	public void setInvoiceNumber(String invoiceNumber) {
		this.invoiceNumber = invoiceNumber;
	}

	public String getIsInvoiced() {
		return isInvoiced;
	}

	public void setIsInvoiced(String isInvoiced) {
		this.isInvoiced = isInvoiced;
	}

	public String getBillAmount() {
		return billAmount;
	}

	public void setBillAmount(String billAmount) {
		this.billAmount = billAmount;
	}

	public String getInvoiceCode() {
		return invoiceCode;
	}

	public void setInvoiceCode(String invoiceCode) {
		this.invoiceCode = invoiceCode;
	}

	public String getInvoiceAmount() {
		return invoiceAmount;
	}

	public void setInvoiceAmount(String invoiceAmount) {
		this.invoiceAmount = invoiceAmount;
	}

	public String getInvoiceDate() {
		return invoiceDate;
	}

	public void setInvoiceDate(String invoiceDate) {
		this.invoiceDate = invoiceDate;
	}

	public String getSrcTable() {
		return srcTable;
	}

	public void setSrcTable(String srcTable) {
		this.srcTable = srcTable;
	}

	public String getSrcBosType() {
		return srcBosType;
	}

	public void setSrcBosType(String srcBosType) {
		this.srcBosType = srcBosType;
	}

	public String getSrcEntryTable() {
		return srcEntryTable;
	}

	public void setSrcEntryTable(String srcEntryTable) {
		this.srcEntryTable = srcEntryTable;
	}

	public String getCompanyID() {
		return companyID;
	}

	public void setCompanyID(String companyID) {
		this.companyID = companyID;
	}

	public String getCurrencyID() {
		return currencyID;
	}

	public void setCurrencyID(String currencyID) {
		this.currencyID = currencyID;
	}

	public String getInvoiceReqAmount() {
		return invoiceReqAmount;
	}

	public void setInvoiceReqAmount(String invoiceReqAmount) {
		this.invoiceReqAmount = invoiceReqAmount;
	}
	public String getInvoiceReqAmountLocal() {
		return invoiceReqAmountLocal;
	}

	public void setInvoiceReqAmountLocal(String invoiceReqAmountLocal) {
		this.invoiceReqAmountLocal = invoiceReqAmountLocal;
	}

	public String getExchangeRate() {
		return exchangeRate;
	}

	public void setExchangeRate(String exchangeRate) {
		this.exchangeRate = exchangeRate;
	}

	public String getAuditDate() {
		return auditDate;
	}

	public void setAuditDate(String auditDate) {
		this.auditDate = auditDate;
	}

	public boolean isSourceBill() {
		return isSourceBill;
	}

	/**
	 * The setter drops the "is" prefix of the field, so the boolean pair is isSourceBill and
	 * setSourceBill.
	 */
	public void setSourceBill(boolean isSourceBill) {
		this.isSourceBill = isSourceBill;
	}

	public String getEntryAmount() {
		return entryAmount;
	}

	public void setEntryAmount(String entryAmount) {
		this.entryAmount = entryAmount;
	}

	public String getEntryAmountLocal() {
		return entryAmountLocal;
	}

	public void setEntryAmountLocal(String entryAmountLocal) {
		this.entryAmountLocal = entryAmountLocal;
	}

	


	
	
}
