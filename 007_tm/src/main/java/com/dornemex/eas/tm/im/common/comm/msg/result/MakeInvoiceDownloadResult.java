/*
 * Serializable holder for the result of an invoice-issuing download: a company, a success count,
 * and two BigDecimal figures that callers set. It does not extend DownloadResult, so it has no
 * add, merge or calculate, and its BigDecimal fields stay null until set.
 */
package com.dornemex.eas.tm.im.common.comm.msg.result;

import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 发票开具下载结果.
 */
public class MakeInvoiceDownloadResult implements Serializable {

	/** 客户 */
	private CompanyOrgUnitInfo company;
	
	private int successCount;
	
	private BigDecimal taxAmt;
	
	private BigDecimal priceTax;

	public CompanyOrgUnitInfo getCompany() {
		return company;
	}

	public void setCompany(CompanyOrgUnitInfo company) {
		this.company = company;
	}

	public int getSuccessCount() {
		return successCount;
	}

	public void setSuccessCount(int successCount) {
		this.successCount = successCount;
	}

	public BigDecimal getTaxAmt() {
		return taxAmt;
	}

	public void setTaxAmt(BigDecimal taxAmt) {
		this.taxAmt = taxAmt;
	}

	public BigDecimal getPriceTax() {
		return priceTax;
	}

	public void setPriceTax(BigDecimal priceTax) {
		this.priceTax = priceTax;
	}
	
}
