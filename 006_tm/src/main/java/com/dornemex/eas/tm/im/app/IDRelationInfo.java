/*
 * Holds one taxSepID, a list of taxMakeInvoiceID strings and a customer value, exposed through
 * getters and setters.
 */
package com.dornemex.eas.tm.im.app;

import java.util.ArrayList;
import java.util.List;

public class IDRelationInfo {
	
	String taxSepID;
	
	/**
	 * Starts empty, and the getter hands out this same list; the setter stores the caller's raw
	 * List as given, without copying it.
	 */
	List<String> taxMakeInvoiceIDList = new ArrayList<String>();
	
	String customerValue;

	public String getTaxSepID() {
		return taxSepID;
	}

	public void setTaxSepID(String taxSepID) {
		this.taxSepID = taxSepID;
	}

	public List<String> getTaxMakeInvoiceIDList() {
		return taxMakeInvoiceIDList;
	}

	public void setTaxMakeInvoiceIDList(List taxMakeInvoiceIDList) {
		this.taxMakeInvoiceIDList = taxMakeInvoiceIDList;
	}

	public String getCustomerValue() {
		return customerValue;
	}

	public void setCustomerValue(String customerValue) {
		this.customerValue = customerValue;
	}

	
	
	
}
