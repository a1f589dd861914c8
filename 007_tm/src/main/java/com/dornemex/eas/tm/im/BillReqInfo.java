/*
 * Carries one bill request: header data such as bill identity, amounts, customer, currency,
 * company, business date and buyer tax and agent details, plus a list of BillEntryReqInfo lines.
 * Like the entry class, it is a mutable bean with pass-through accessors and no validation, and
 * totalAmount is never summed from the entries. Only getEntrys has logic: it creates the list on
 * first read, so entries can be added without calling setEntrys. Fields left unset read as null,
 * except the boolean flags, which read as false.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.eas.basedata.assistant.CountryInfo;
import com.dornemex.eas.basedata.master.auxacct.AsstActTypeInfo;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.util.PropertyContainer;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BillReqInfo extends PropertyContainer implements Serializable {
	private String id;
	private String billId;
	private String billNumber;
	private BigDecimal totalAmount;
	private BigDecimal invoiceAmount;
	private BigDecimal usedAmount;
	private String customerID;
	private AsstActTypeInfo asstActType;
	private String currencyID;
	private String companyID;
	/**
	 * Date is mutable and the setter keeps the caller's reference, so changing that Date object
	 * afterwards changes the date this request reports.
	 */
	private Date bizDate;
	private String description;
	private String custFields;
	/**
	 * srcBillID through objectValue have package access, so any class in com.dornemex.eas.tm.im can
	 * read or write them directly without going through the accessors.
	 */
	String srcBillID[];
	PayInvoiceTypeEnum invoiceType;
	String recOrgName;
	String taxNumber;
	String address;
	String bankAccount;
	IObjectValue objectValue;
	private boolean isList;
	private boolean isPurchaseInvoice; 
	private boolean isDiffTax;
	/**
	 * isSplit and isVehicle are set to false explicitly, the same value an uninitialised boolean
	 * field gets; agentIDType, agentCountry and specService are likewise set to null explicitly.
	 */
	private boolean isSplit=false;
	private boolean isVehicle=false;
	private String agentName;
	private AgentIDTypeEnum agentIDType = null;
	private String agentIDNumber;
	private CountryInfo agentCountry = null;
	private String taxIDNumber;
	private SpecificServiceEnum specService = null;
	private SpecificInformationInfo specificInformation;
	/**
	 * Stays null until getEntrys or setEntrys is called.
	 */
	private List<BillEntryReqInfo> entrys;

	public boolean isVehicle() {
		return isVehicle;
	}

	public void setVehicle(boolean isVehicle) {
		this.isVehicle = isVehicle;
	}

	/**
	 * The getter is isIsPurchaseInvoice and the setter is setIsPurchaseInvoice; bean tools pair
	 * accessors by name, so rename both together if either changes.
	 */
	public boolean isIsPurchaseInvoice() {
		return isPurchaseInvoice;
	}

	public void setIsPurchaseInvoice(boolean isPurchaseInvoice) {
		this.isPurchaseInvoice = isPurchaseInvoice;
	}

	public boolean isDiffTax() {
		return isDiffTax;
	}

	public void setDiffTax(boolean isDiffTax) {
		this.isDiffTax = isDiffTax;
	}

	/**
	 * Uses a get prefix for a boolean, unlike the other flags here, which use is.
	 */
	public boolean getIsList() {
		return isList;
	}

	public void setIsList(boolean isList) {
		this.isList = isList;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getBillId() {
		return billId;
	}

	public void setBillId(String billId) {
		this.billId = billId;
	}

	public String getBillNumber() {
		return billNumber;
	}

	public void setBillNumber(String billNumber) {
		this.billNumber = billNumber;
	}

	public BigDecimal getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(BigDecimal totalAmount) {
		this.totalAmount = totalAmount;
	}

	public BigDecimal getInvoiceAmount() {
		return invoiceAmount;
	}

	public void setInvoiceAmount(BigDecimal invoiceAmount) {
		this.invoiceAmount = invoiceAmount;
	}

	public BigDecimal getUsedAmount() {
		return usedAmount;
	}

	public void setUsedAmount(BigDecimal usedAmount) {
		this.usedAmount = usedAmount;
	}

	public String getCurrencyID() {
		return currencyID;
	}

	public void setCurrencyID(String currencyID) {
		this.currencyID = currencyID;
	}

	public String getCompanyID() {
		return companyID;
	}

	public void setCompanyID(String companyID) {
		this.companyID = companyID;
	}

	public Date getBizDate() {
		return bizDate;
	}

	public void setBizDate(Date bizDate) {
		this.bizDate = bizDate;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getCustFields() {
		return custFields;
	}

	public void setCustFields(String custFields) {
		this.custFields = custFields;
	}

	public List<BillEntryReqInfo> getEntrys() {
		// On the first call for a fresh object, this creates an empty ArrayList and stores it, so
		// later calls return that same list and entries added to it stay on this request. After
		// setEntrys(null), the next call replaces the null with a new empty list.
		if (entrys == null) {
			entrys = new ArrayList<BillEntryReqInfo>();
		}
		return entrys;
	}

	/**
	 * Stores the passed list itself rather than a copy, so the caller and this request share one
	 * list and later additions by either side are visible to both.
	 */
	public void setEntrys(List<BillEntryReqInfo> entrys) {
		this.entrys = entrys;
	}

	public String getCustomerID() {
		return customerID;
	}

	public void setCustomerID(String customerID) {
		this.customerID = customerID;
	}

	public String[] getSrcBillID() {
		return srcBillID;
	}

	/**
	 * Keeps the caller's array reference and the getter returns it, so writes to its elements
	 * through either side are seen by both.
	 */
	public void setSrcBillID(String[] srcBillID) {
		this.srcBillID = srcBillID;
	}

	public PayInvoiceTypeEnum getInvoiceType() {
		return invoiceType;
	}

	public void setInvoiceType(PayInvoiceTypeEnum invoiceType) {
		this.invoiceType = invoiceType;
	}

	public IObjectValue getObjectValue() {
		return objectValue;
	}

	public void setObjectValue(IObjectValue objectValue) {
		this.objectValue = objectValue;
	}

	public String getRecOrgName() {
		return recOrgName;
	}

	public void setRecOrgName(String recOrgName) {
		this.recOrgName = recOrgName;
	}

	public String getTaxNumber() {
		return taxNumber;
	}

	public void setTaxNumber(String taxNumber) {
		this.taxNumber = taxNumber;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public boolean isSplit() {
		return isSplit;
	}

	public void setSplit(boolean isSplit) {
		this.isSplit = isSplit;
	}

	public AsstActTypeInfo getAsstActType() {
		return asstActType;
	}

	public void setAsstActType(AsstActTypeInfo asstActType) {
		this.asstActType = asstActType;
	}

	public String getAgentName() {
		return agentName;
	}

	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}

	public AgentIDTypeEnum getAgentIDType() {
		return agentIDType;
	}

	public void setAgentIDType(AgentIDTypeEnum agentIDType) {
		this.agentIDType = agentIDType;
	}

	public String getAgentIDNumber() {
		return agentIDNumber;
	}

	public void setAgentIDNumber(String agentIDNumber) {
		this.agentIDNumber = agentIDNumber;
	}

	public CountryInfo getAgentCountry() {
		return agentCountry;
	}

	public void setAgentCountry(CountryInfo agentCountry) {
		this.agentCountry = agentCountry;
	}

	public String getTaxIDNumber() {
		return taxIDNumber;
	}

	public void setTaxIDNumber(String taxIDNumber) {
		this.taxIDNumber = taxIDNumber;
	}

	public SpecificServiceEnum getSpecService() {
		return specService;
	}

	public void setSpecService(SpecificServiceEnum specService) {
		this.specService = specService;
	}

	public SpecificInformationInfo getSpecificInformation() {
		return specificInformation;
	}

	public void setSpecificInformation(SpecificInformationInfo specificInformation) {
		this.specificInformation = specificInformation;
	}

}
