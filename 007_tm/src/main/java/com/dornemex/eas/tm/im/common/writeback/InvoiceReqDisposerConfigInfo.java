/*
 * Holds string settings for invoice-request write-back: bill type, the bill and entry tables, and
 * a series of quantity, amount, identifier and invoiced-status values. It has no logic of its own.
 * Each getter returns exactly what its setter last stored, and a value is null until it is set. No
 * method here validates, combines or cross-checks these strings, so any consistency between them
 * is up to the code that fills and reads this object.
 */
package com.dornemex.eas.tm.im.common.writeback;

public class InvoiceReqDisposerConfigInfo {

	/**
	 * These three values name the bill type and its header and entry tables.
	 */
	private String billBosType; 
	private String billTable;
	private String billEntryTable ;
	
	/**
	 * Quantity, base quantity, amount, local amount and number, each kept as a plain string.
	 */
	private String qty;
	private String baseQty;
	private String amount;
	private String amountLocal;
	private String number;
	
	/**
	 * Company and currency values, stored with no lookup or check.
	 */
	private String companyID ;
	private String currencyID;
	
	/**
	 * Sequence, parent and material values for the entry, stored as given.
	 */
	private String seq;
	private String parentID;
	private String materialID;
	
	private String unitID;
	
	/**
	 * The name is kept exactly as spelled, and its accessors getIsMakeInoviced and
	 * setIsMakeInoviced use the same spelling.
	 */
	private String isMakeInoviced;
	
	/**
	 * These eight values form four pairs of requested and not-yet-requested counterparts:
	 * quantity, base quantity, amount and local amount. The class does not keep the pairs in step.
	 */
	private String invoiceReqQty;
	private String invoiceReqBaseQty;
	private String unInvoiceReqQty;
	private String unInvoiceReqBaseQty;
	private String invoiceReqAmount;
	private String invoiceReqAmountLocal;
	private String unInvoiceReqAmount;
	private String unInvoiceReqAmountLocal;
	
	public String getMaterialID() {
		return materialID;
	}

	public void setMaterialID(String materialID) {
		this.materialID = materialID;
	}

	public String getCompanyID() {
		return companyID;
	}

	public void setCompanyID(String companyID) {
		this.companyID = companyID;
	}

	
	public String getBillBosType() {
		return billBosType;
	}

	
	public void setBillBosType(String billBosType) {
		this.billBosType = billBosType;
	}

	
	public String getBillTable() {
		return billTable;
	}

	
	public void setBillTable(String billTable) {
		this.billTable = billTable;
	}

	
	public String getBillEntryTable() {
		return billEntryTable;
	}

	
	public void setBillEntryTable(String billEntryTable) {
		this.billEntryTable = billEntryTable;
	}

	
	public String getParentID() {
		return parentID;
	}

	
	public void setParentID(String parentID) {
		this.parentID = parentID;
	}

	
	public String getQty() {
		return qty;
	}

	
	public void setQty(String qty) {
		this.qty = qty;
	}

	
	public String getBaseQty() {
		return baseQty;
	}

	
	public void setBaseQty(String baseQty) {
		this.baseQty = baseQty;
	}

	
	public String getAmount() {
		return amount;
	}

	
	public void setAmount(String amount) {
		this.amount = amount;
	}

	
	public String getAmountLocal() {
		return amountLocal;
	}

	
	public void setAmountLocal(String amountLocal) {
		this.amountLocal = amountLocal;
	}

	

	
	public String getUnitID() {
		return unitID;
	}

	
	public void setUnitID(String unitID) {
		this.unitID = unitID;
	}

	
	public String getCurrencyID() {
		return currencyID;
	}

	
	public void setCurrencyID(String currencyID) {
		this.currencyID = currencyID;
	}

	
	public String getIsMakeInoviced() {
		return isMakeInoviced;
	}

	
	public void setIsMakeInoviced(String isMakeInoviced) {
		this.isMakeInoviced = isMakeInoviced;
	}


	
	public String getInvoiceReqQty() {
		return invoiceReqQty;
	}

	
	public void setInvoiceReqQty(String invoiceReqQty) {
		this.invoiceReqQty = invoiceReqQty;
	}

	
	public String getInvoiceReqBaseQty() {
		return invoiceReqBaseQty;
	}

	
	public void setInvoiceReqBaseQty(String invoiceReqBaseQty) {
		this.invoiceReqBaseQty = invoiceReqBaseQty;
	}

	
	public String getUnInvoiceReqQty() {
		return unInvoiceReqQty;
	}

	
	public void setUnInvoiceReqQty(String unInvoiceReqQty) {
		this.unInvoiceReqQty = unInvoiceReqQty;
	}

	
	public String getUnInvoiceReqBaseQty() {
		return unInvoiceReqBaseQty;
	}

	
	public void setUnInvoiceReqBaseQty(String unInvoiceReqBaseQty) {
		this.unInvoiceReqBaseQty = unInvoiceReqBaseQty;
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

	
	public String getUnInvoiceReqAmount() {
		return unInvoiceReqAmount;
	}

	
	public void setUnInvoiceReqAmount(String unInvoiceReqAmount) {
		this.unInvoiceReqAmount = unInvoiceReqAmount;
	}

	
	public String getUnInvoiceReqAmountLocal() {
		return unInvoiceReqAmountLocal;
	}

	
	public void setUnInvoiceReqAmountLocal(String unInvoiceReqAmountLocal) {
		this.unInvoiceReqAmountLocal = unInvoiceReqAmountLocal;
	}

	
	public String getNumber() {
		return number;
	}

	
	public void setNumber(String number) {
		this.number = number;
	}

	
	public String getSeq() {
		return seq;
	}

	
	public void setSeq(String seq) {
		this.seq = seq;
	}
	
	
}
