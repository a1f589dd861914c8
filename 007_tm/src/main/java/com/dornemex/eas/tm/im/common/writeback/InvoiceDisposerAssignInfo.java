/*
 * Plain holder that pairs a source and a destination InvoiceDisposerInfo with a requested invoice
 * amount. Both infos start null.
 */
package com.dornemex.eas.tm.im.common.writeback;

import java.math.BigDecimal;

/**
 * 类描述：回写处理目标实例信息<br>
 */
public class InvoiceDisposerAssignInfo {

	private InvoiceDisposerInfo destInfo = null;
	private InvoiceDisposerInfo srcInfo = null;
	/**
	 * Has no default, so it stays null until setInvoiceReqAmount is called.
	 */
	private BigDecimal invoiceReqAmount;

	public InvoiceDisposerInfo getSrcInfo() {
		return srcInfo;
	}
	public void setSrcInfo(InvoiceDisposerInfo srcInfo) {
		this.srcInfo = srcInfo;
	}
	public InvoiceDisposerInfo getDestInfo() {
		return destInfo;
	}
	public void setDestInfo(InvoiceDisposerInfo destInfo) {
		this.destInfo = destInfo;
	}
	public BigDecimal getInvoiceReqAmount() {
		return invoiceReqAmount;
	}
	/**
	 * Stores the reference exactly as given, null included, with no scale or sign check.
	 */
	public void setInvoiceReqAmount(BigDecimal invoiceReqAmount) {
		this.invoiceReqAmount = invoiceReqAmount;
	}
	
}
