/*
 * Maps each bill type to a fixed three-character code returned by getNumber; for example
 * INCOMEINVOICE gives "002" and the old request type gives "099".
 */
package com.dornemex.eas.tm.im.ws;

public enum BillTypeEnum {
	MAKEINVOICE("001"), //开票
	INCOMEINVOICE("002"), //收票
	MAKEINVOICEREQ("003"), //开票申请
	VEHICLEMAKEINVOICE("004"), //机动车开票
	VEHICLEINVOICEREQ("005"), //机动车开票申请
	MAKEINVOICEREQOLD("099"), //开票申请(旧)
	;
	private String billTypeNumber = "";
	
	private BillTypeEnum(String billTypeNumber) {
		this.billTypeNumber = billTypeNumber;
	}
	public String getNumber() {
		return billTypeNumber;
	}
}
