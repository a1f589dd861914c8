/*
 * Holds a pair of invoice records, a MakeInvoiceReqInfo as newInfo and a TaxSeparationInfo as
 * oldInfo; both start null and the setters store whatever they are given.
 */
package com.dornemex.eas.tm.im.upgrade;

import com.dornemex.eas.tm.im.MakeInvoiceReqInfo;
import com.dornemex.eas.tm.im.TaxSeparationInfo;

public class MakeInvoiceReqDataInfo {
	private MakeInvoiceReqInfo newInfo ;
	private TaxSeparationInfo oldInfo ;
	
	public MakeInvoiceReqInfo getNewInfo() {
		return newInfo;
	}
	public void setNewInfo(MakeInvoiceReqInfo newInfo) {
		this.newInfo = newInfo;
	}
	public TaxSeparationInfo getOldInfo() {
		return oldInfo;
	}
	public void setOldInfo(TaxSeparationInfo oldInfo) {
		this.oldInfo = oldInfo;
	}
	
	
}
