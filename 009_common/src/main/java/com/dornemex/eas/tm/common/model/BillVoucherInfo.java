/*
 * Holds a voucher's id, voucher flag, type id and number as plain fields, set by the constructor
 * and the accessors.
 */
package com.dornemex.eas.tm.common.model;

import java.util.HashMap;

/**
 * Although it extends HashMap, the four values are fields and not map entries, so the map's get,
 * put, size and iteration never see them; the map stays empty unless a caller puts entries.
 */
public class BillVoucherInfo extends HashMap{
	private String vourcherID;
	private String isVouchered;
	private String vourcherTypeID;
	private String vourcherNumber;
	
	
	public BillVoucherInfo(String vourcherid,String isVouchered,String vourcherTypeID,String vourcherNumber){
		this.vourcherID = vourcherid;
		this.isVouchered = isVouchered;
		this.vourcherTypeID = vourcherTypeID;
		this.vourcherNumber = vourcherNumber;
	}
	public String getVourcherID() {
		return vourcherID;
	}
	public void setVourcherID(String vourcherID) {
		this.vourcherID = vourcherID;
	}
	public String getIsVouchered() {
		return isVouchered;
	}
	public void setIsVouchered(String isVouchered) {
		this.isVouchered = isVouchered;
	}
	public String getVourcherTypeID() {
		return vourcherTypeID;
	}
	public void setVourcherTypeID(String vourcherTypeID) {
		this.vourcherTypeID = vourcherTypeID;
	}
	public String getVourcherNumber() {
		return vourcherNumber;
	}
	public void setVourcherNumber(String vourcherNumber) {
		this.vourcherNumber = vourcherNumber;
	}
	
	
}
