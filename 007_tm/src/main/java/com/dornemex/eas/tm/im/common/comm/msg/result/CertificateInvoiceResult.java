/*
 * Accumulates certified income invoices. add counts each invoice id once and sums the amounts and
 * taxes, and merge folds in another result's totals, ids and error messages. The totals start at
 * zero, and the setters turn null into zero, so the sums are never null.
 */
package com.dornemex.eas.tm.im.common.comm.msg.result;

import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.eas.tm.im.IncomeInvoiceInfo;

import java.math.BigDecimal;
import java.util.LinkedHashSet;
import java.util.Set;

/** Result of certifying income invoices for one company: how many, their amount and tax, and the errors. */
public class CertificateInvoiceResult extends DownloadResult {

	private static final long serialVersionUID = 1L;
	private final Set<String> invoiceIds = new LinkedHashSet<String>();
	private int successCount;
	private BigDecimal totalAmount = BigDecimal.ZERO;
	private BigDecimal totalTax = BigDecimal.ZERO;

	/** Counts a certified invoice once and adds its amount and tax. */
	public void add(IObjectValue obj) {
		IncomeInvoiceInfo info = (IncomeInvoiceInfo) obj;
		// An invoice with a null id is always counted, while one whose id is already in the set
		// returns early; adding id A with amount 100 and tax 13 twice gives a count of 1, an
		// amount of 100 and a tax of 13.
		if (info.getId() != null && !invoiceIds.add(info.getId().toString())) {
			return;
		}
		successCount++;
		totalAmount = totalAmount.add(info.getAmount() == null ? BigDecimal.ZERO : info.getAmount());
		totalTax = totalTax.add(info.getTax() == null ? BigDecimal.ZERO : info.getTax());
	}

	public void merge(DownloadResult ret) {
		// Throws ClassCastException if ret is any other DownloadResult subtype.
		CertificateInvoiceResult other = (CertificateInvoiceResult) ret;
		successCount += other.successCount;
		totalAmount = totalAmount.add(other.totalAmount);
		totalTax = totalTax.add(other.totalTax);
		invoiceIds.addAll(other.invoiceIds);
		getErrMsgList().addAll(other.getErrMsgList());
	}

	/**
	 * The totals are already kept up to date by add and merge, so nothing is computed here.
	 */
	public void calculate() {
	}

	public int getSuccessCount() {
		return successCount;
	}

	public void setSuccessCount(int successCount) {
		this.successCount = successCount;
	}

	public BigDecimal getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(BigDecimal totalAmount) {
		this.totalAmount = totalAmount == null ? BigDecimal.ZERO : totalAmount;
	}

	public BigDecimal getTotalTax() {
		return totalTax;
	}

	public void setTotalTax(BigDecimal totalTax) {
		this.totalTax = totalTax == null ? BigDecimal.ZERO : totalTax;
	}
}
