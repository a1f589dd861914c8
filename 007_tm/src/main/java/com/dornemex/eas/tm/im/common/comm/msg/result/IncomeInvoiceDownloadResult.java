/*
 * Tallies income invoices from a download by invoice type. add files each invoice under its id in
 * one of four maps, chosen by its type, storing its amount, tax and entry count. merge folds
 * another result's maps and error messages into this one. calculate turns each map into a count
 * plus summed amount, tax and detail figures, which the getters expose. Invoices of any other type
 * are not recorded.
 */
package com.dornemex.eas.tm.im.common.comm.msg.result;

import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.tm.im.IncomeInvoiceInfo;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 进项发票从发票平台下载结果.
 */
public class IncomeInvoiceDownloadResult extends DownloadResult{
	
	/**
	 * Keys of the per-invoice map that add builds and calculate reads; the KEY_DETIAL value is the
	 * invoice's entry count.
	 */
	private static String KEY_AMOUNT = "amount";
	private static String KEY_TAX = "tax";
	private static String KEY_DETIAL = "detial";
	
	/**
	 * Each of the four maps goes from invoice id to that invoice's figures. Keying by id means an
	 * invoice added or merged twice is counted once, keeping the later figures.
	 */
	private Map<String, Map<String, BigDecimal>> specialInvoice = new HashMap<String, Map<String,BigDecimal>>();
	
	private Map<String, Map<String, BigDecimal>> commonInvoice = new HashMap<String, Map<String,BigDecimal>>();
	
	private Map<String, Map<String, BigDecimal>> elecInvoice = new HashMap<String, Map<String,BigDecimal>>();
	
	private Map<String, Map<String, BigDecimal>> elecSpecialInvoice = new HashMap<String, Map<String,BigDecimal>>();
	
	// 专用张数
	private int specialCount = 0;
	
	// 专用金额
	private BigDecimal specialAmount = BigDecimal.ZERO;
	
	// 专用税额
	private BigDecimal specialTax = BigDecimal.ZERO;
	
	// 专用明细
	private BigDecimal specialDetialCount = BigDecimal.ZERO;
	
	// 普通张数
	private int commonCount = 0;
	
	// 普通金额
	private BigDecimal commonAmount = BigDecimal.ZERO;
	
	// 普通税额
	private BigDecimal commonTax = BigDecimal.ZERO;
	
	// 普通明细
	private BigDecimal commonDetialCount = BigDecimal.ZERO;
	
	// 电子张数
	private int elecCount = 0;
	
	// 电子金额
	private BigDecimal elecAmount = BigDecimal.ZERO;
	
	// 电子税额
	private BigDecimal elecTax = BigDecimal.ZERO;
	
	// 电子明细
	private BigDecimal elecDetialCount = BigDecimal.ZERO;
	
	// 电子专用张数
	private int elecSpecialCount = 0;
	
	// 电子专用金额
	private BigDecimal elecSpecialAmount = BigDecimal.ZERO;
	
	// 电子专用税额
	private BigDecimal elecSpecialTax = BigDecimal.ZERO;
	
	// 电子专用明细
	private BigDecimal elecSpecialDetialCount = BigDecimal.ZERO;
	
	/**
	 * Requires obj to be an IncomeInvoiceInfo with an id; the cast fails for any other class. For
	 * example, a VALUEADDEDTAXINV invoice with amount 100, tax 13 and 2 entries is stored in
	 * specialInvoice as amount 100, tax 13, detial 2.
	 */
	public void add(IObjectValue obj) {

		IncomeInvoiceInfo invoiceInfo = (IncomeInvoiceInfo)obj;
		
		PayInvoiceTypeEnum invoiceType = invoiceInfo.getInvoiceType();
		
		String id = invoiceInfo.getId().toString();
		
		Map<String, BigDecimal> inf = new HashMap<String, BigDecimal>();
		inf.put(KEY_AMOUNT, invoiceInfo.getAmount());
		inf.put(KEY_TAX, invoiceInfo.getTax());
		// The entry count is turned into a BigDecimal so calculate can sum it the same way as the
		// amounts.
		inf.put(KEY_DETIAL, new BigDecimal(invoiceInfo.getEntries().size()));
		
		// A null type or any type other than these four matches no branch, and the invoice is not
		// stored.
		if(PayInvoiceTypeEnum.VALUEADDEDTAXINV.equals(invoiceType)){
			specialInvoice.put(id, inf);
		}else if(PayInvoiceTypeEnum.COMMONINVOICE.equals(invoiceType)){
			commonInvoice.put(id, inf);
		}else if(PayInvoiceTypeEnum.ELECTRONICINVOICE.equals(invoiceType)){
			elecInvoice.put(id, inf);
		}else if(PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE.equals(invoiceType)){
			elecSpecialInvoice.put(id, inf);
		}
	}
	
	/**
	 * After the cast, putAll lets the other result's figures win when both hold the same id.
	 * errMsgList is a set, so repeated messages collapse. The company is left unchanged, and
	 * totals are not updated, so calculate follows the last merge.
	 */
	public void merge(DownloadResult result){
		IncomeInvoiceDownloadResult ret = (IncomeInvoiceDownloadResult)result;
		
		specialInvoice.putAll(ret.getSpecialInvoice());
		commonInvoice.putAll(ret.getCommonInvoice());
		elecInvoice.putAll(ret.getElecInvoice());
		elecSpecialInvoice.putAll(ret.getElecSpecialInvoice());
		errMsgList.addAll(ret.getErrMsgList());
		
	}

	/**
	 * Counts are reassigned from map sizes, while amounts, taxes and detail counts are added onto
	 * the current totals, so this runs once after all add and merge calls. For example, special
	 * invoices of 100/13/2 entries and 50/6.5/3 entries give specialCount 2, specialAmount 150,
	 * specialTax 19.5 and specialDetialCount 5.
	 */
	public void calculate() {
		specialCount = specialInvoice.keySet().size();
		for(Map<String, BigDecimal> inf : specialInvoice.values()){
			specialAmount = specialAmount.add(inf.get(KEY_AMOUNT));
			specialTax = specialTax.add(inf.get(KEY_TAX));
			specialDetialCount = specialDetialCount.add(inf.get(KEY_DETIAL));
		}
		
		commonCount = commonInvoice.keySet().size();
		for(Map<String, BigDecimal> inf : commonInvoice.values()){
			commonAmount = commonAmount.add(inf.get(KEY_AMOUNT));
			commonTax = commonTax.add(inf.get(KEY_TAX));
			commonDetialCount = commonDetialCount.add(inf.get(KEY_DETIAL));
		}
		
		elecCount = elecInvoice.keySet().size();
		for(Map<String, BigDecimal> inf : elecInvoice.values()){
			elecAmount = elecAmount.add(inf.get(KEY_AMOUNT));
			elecTax = elecTax.add(inf.get(KEY_TAX));
			elecDetialCount = elecDetialCount.add(inf.get(KEY_DETIAL));
		}
		
		elecSpecialCount = elecSpecialInvoice.keySet().size();
		for(Map<String, BigDecimal> inf : elecSpecialInvoice.values()){
			elecSpecialAmount = elecSpecialAmount.add(inf.get(KEY_AMOUNT));
			elecSpecialTax = elecSpecialTax.add(inf.get(KEY_TAX));
			elecSpecialDetialCount = elecSpecialDetialCount.add(inf.get(KEY_DETIAL));
		}
	}
	
	public CompanyOrgUnitInfo getCompany() {
		return company;
	}

	public void setCompany(CompanyOrgUnitInfo company) {
		this.company = company;
	}

	/**
	 * These map getters return the live maps rather than copies; merge reads another result
	 * through them.
	 */
	public Map<String, Map<String, BigDecimal>> getSpecialInvoice() {
		return specialInvoice;
	}

	public void setSpecialInvoice(
			Map<String, Map<String, BigDecimal>> specialInvoice) {
		this.specialInvoice = specialInvoice;
	}

	public Map<String, Map<String, BigDecimal>> getCommonInvoice() {
		return commonInvoice;
	}

	public void setCommonInvoice(Map<String, Map<String, BigDecimal>> commonInvoice) {
		this.commonInvoice = commonInvoice;
	}

	public Map<String, Map<String, BigDecimal>> getElecInvoice() {
		return elecInvoice;
	}

	public void setElecInvoice(
			Map<String, Map<String, BigDecimal>> eleclInvoice) {
		this.elecInvoice = eleclInvoice;
	}

	/**
	 * The count and sum getters report zero until calculate has run.
	 */
	public int getSpecialCount() {
		return specialCount;
	}

	public void setSpecialCount(int specialCount) {
		this.specialCount = specialCount;
	}


	public BigDecimal getSpecialAmount() {
		return specialAmount;
	}

	public void setSpecialAmount(BigDecimal specialAmount) {
		this.specialAmount = specialAmount;
	}

	public BigDecimal getSpecialTax() {
		return specialTax;
	}

	public void setSpecialTax(BigDecimal specialTax) {
		this.specialTax = specialTax;
	}

	public BigDecimal getSpecialDetialCount() {
		return specialDetialCount;
	}

	public void setSpecialDetialCount(BigDecimal specialDetialCount) {
		this.specialDetialCount = specialDetialCount;
	}

	public int getCommonCount() {
		return commonCount;
	}

	public void setCommonCount(int commonCount) {
		this.commonCount = commonCount;
	}

	public BigDecimal getCommonAmount() {
		return commonAmount;
	}

	public void setCommonAmount(BigDecimal commonAmount) {
		this.commonAmount = commonAmount;
	}

	public BigDecimal getCommonTax() {
		return commonTax;
	}

	public void setCommonTax(BigDecimal commonTax) {
		this.commonTax = commonTax;
	}

	public BigDecimal getCommonDetialCount() {
		return commonDetialCount;
	}

	public void setCommonDetialCount(BigDecimal commonDetialCount) {
		this.commonDetialCount = commonDetialCount;
	}

	public int getElecCount() {
		return elecCount;
	}

	public void setElecCount(int elecCount) {
		this.elecCount = elecCount;
	}

	public BigDecimal getElecAmount() {
		return elecAmount;
	}

	public void setElecAmount(BigDecimal elecAmount) {
		this.elecAmount = elecAmount;
	}

	public BigDecimal getElecTax() {
		return elecTax;
	}

	public void setElecTax(BigDecimal elecTax) {
		this.elecTax = elecTax;
	}

	public BigDecimal getElecDetialCount() {
		return elecDetialCount;
	}

	public void setElecDetialCount(BigDecimal elecDetialCount) {
		this.elecDetialCount = elecDetialCount;
	}

	public Map<String, Map<String, BigDecimal>> getElecSpecialInvoice() {
		return elecSpecialInvoice;
	}

	public void setElecSpecialInvoice(
			Map<String, Map<String, BigDecimal>> elecSpecialInvoice) {
		this.elecSpecialInvoice = elecSpecialInvoice;
	}

	public int getElecSpecialCount() {
		return elecSpecialCount;
	}

	public void setElecSpecialCount(int elecSpecialCount) {
		this.elecSpecialCount = elecSpecialCount;
	}

	public BigDecimal getElecSpecialAmount() {
		return elecSpecialAmount;
	}

	public void setElecSpecialAmount(BigDecimal elecSpecialAmount) {
		this.elecSpecialAmount = elecSpecialAmount;
	}

	public BigDecimal getElecSpecialTax() {
		return elecSpecialTax;
	}

	public void setElecSpecialTax(BigDecimal elecSpecialTax) {
		this.elecSpecialTax = elecSpecialTax;
	}

	public BigDecimal getElecSpecialDetialCount() {
		return elecSpecialDetialCount;
	}

	public void setElecSpecialDetialCount(BigDecimal elecSpecialDetialCount) {
		this.elecSpecialDetialCount = elecSpecialDetialCount;
	}

	@Override
	public Set<String> getErrMsgList() {
		return errMsgList;
	}

	@Override
	public void setErrMsgList(Set<String> errMsgList) {
		this.errMsgList = errMsgList;
	}
	
	

}
