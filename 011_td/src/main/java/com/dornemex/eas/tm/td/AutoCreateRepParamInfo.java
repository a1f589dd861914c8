/*
 * Serializable holder for the inputs of an automatic generation run: company organization, period,
 * tax type, record type and target period, each exposed through a plain getter and setter with no
 * checks, so any field may be null (or 0 for recordType) until a caller sets it.
 */
package com.dornemex.eas.tm.td;

import java.io.Serializable;

/**
 * 自动生成量化表时的参数
 *
 */
public class AutoCreateRepParamInfo implements Serializable{

	/**
	 * Fixed so that serialized instances stay readable across builds as long as the field layout
	 * is unchanged.
	 */
	private static final long serialVersionUID = -7640311914646815281L;
	
	String companyOrgID;
	
	String periodID;
	
	String taxTypeID;
	
	int recordType;
	
	String targetPeriondID;

	public String getCompanyOrgID() {
		return companyOrgID;
	}

	public void setCompanyOrgID(String companyOrgID) {
		this.companyOrgID = companyOrgID;
	}

	public String getPeriodID() {
		return periodID;
	}

	public void setPeriodID(String periodID) {
		this.periodID = periodID;
	}

	public String getTaxTypeID() {
		return taxTypeID;
	}

	public void setTaxTypeID(String taxTypeID) {
		this.taxTypeID = taxTypeID;
	}

	public String getTargetPeriondID() {
		return targetPeriondID;
	}

	public void setTargetPeriondID(String targetPeriondID) {
		this.targetPeriondID = targetPeriondID;
	}

	public int getRecordType() {
		return recordType;
	}

	public void setRecordType(int recordType) {
		this.recordType = recordType;
	}
	
}
