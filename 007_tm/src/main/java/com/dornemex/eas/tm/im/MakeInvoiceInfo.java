/*
 * Extends the invoice entity with settings for splitting invoices that exceed a limit and for
 * tolerating tax rounding differences, plus helpers that compute those differences for one entry
 * or the whole invoice. The settings live in plain Java fields rather than in the entity's keyed
 * values, and most setters swap a null or zero argument for a default and trim the scale. The
 * difference helpers read the entry list and the goldenTaxControl setting. The two clone methods
 * call cloneWithProperty first, because copying the keyed values alone would drop these fields.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.tm.im.basedata.OverLimitAmtSplitTypeEnum;
import com.dornemex.eas.tm.im.util.IMUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Enumeration;

public class MakeInvoiceInfo extends AbstractMakeInvoiceInfo implements Serializable 
{
  /**
   * Null until setLimitAmt is called; after that it is never null, because the setter replaces
   * null or zero with 100000.
   */
  private BigDecimal limitAmt;// 开票限额
  
  
    public MakeInvoiceInfo()
    {
        super();
    }
    protected MakeInvoiceInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Copied into clones by cloneWithProperty, and can be set to null there if the source holds
     * null.
     */
    private OverLimitAmtSplitTypeEnum splitType = OverLimitAmtSplitTypeEnum.PriceExcludingTax;// 超限额拆分按类型
    private boolean isSplit = false;// 发票开具超限额是否自动拆分
    private int limitSplitMethod = 0;// 拆分超开发票要求字段取值
    /**
     * When it is 0, getDiffTotalDiffAmount subtracts the tax from the unrounded expected tax; any
     * other value rounds the expected tax to 2 places first. getTotalDiffer also passes it to each
     * entry.
     */
    private int goldenTaxControl = 0;// 金税四防超开控制
    /**
     * These five tolerances start null. The setters for allowDiffMax, diffFactor and
     * allowDiffMaxAvg give defaults of 0.06, 0.04 and 0.01; allowTotalDiffMax and allowDiffAmtMax
     * are stored as given.
     */
    private BigDecimal allowDiffMax = null;// 允许差额上限
    private BigDecimal diffFactor = null;// 差额系数
    private BigDecimal allowTotalDiffMax = null;// 允许差额合计上限
    private BigDecimal allowDiffAmtMax = null;//允许差额最大金额
    private BigDecimal allowDiffMaxAvg = null;// 允许差额整单平均上限
    
    /**
     * Joins the bill number and the red invoice number with "; ". If only the red number is set,
     * the result starts with "; ", and if neither is set it is an empty string.
     */
    public String getLogInfo()
    {
        String retValue = "";
        if (getNumber() != null)
        {
            retValue = getNumber();
        }
        if(getRedVoiceNumber() != null){
        	retValue += "; "  + getRedVoiceNumber();
        }

        return retValue;
    }
    /**
     * Picks which counterparty id to return from the current-account type value: "1" gives the
     * customer, "2" the supplier, and any other value the company. When the chosen reference is
     * unset, it returns the literal text "null" instead of a null reference.
     */
    public String getCurrentAccount() {
		CurrentAccountType currAcctType = getCurrentAccountType();
    	if ("1".equals(currAcctType.getValue())) {
			return getCurrAcctCustomer() == null ? "null" : getCurrAcctCustomer().getId().toString();
		} else if ("2".equals(currAcctType.getValue())) {
			return getCurrAcctSupplier() == null ? "null" : getCurrAcctSupplier().getId().toString();
		}
		return getCurrAcctCompany() == null ? "null" : getCurrAcctCompany().getId().toString();
	}
    
    /**
     * Builds the property paths loaded for issuing an invoice: every header field, the company's
     * tax and bank details, buyer contact fields, the names of the drawer, payee, auditor and
     * checker, the totals, every entry field with its tax classification code, and the
     * specific-information block with its entries.
     */
    public static SelectorItemCollection getMakeSelector() {
		//销项开票字段
		SelectorItemCollection sic =new SelectorItemCollection();
		sic.add(new SelectorItemInfo("*"));//baseData
		sic.add(new SelectorItemInfo("id"));
		sic.add(new SelectorItemInfo("number"));
		sic.add(new SelectorItemInfo("taxNumber"));
		sic.add(new SelectorItemInfo("invoiceType"));
		sic.add(new SelectorItemInfo("status"));
		sic.add(new SelectorItemInfo("isRedVoice"));
		sic.add(new SelectorItemInfo("invoiceNumber"));
		sic.add(new SelectorItemInfo("invoiceNo"));
		sic.add(new SelectorItemInfo("applicateDate"));
		sic.add(new SelectorItemInfo("applicant.name"));
		sic.add(new SelectorItemInfo("currentAccountType"));
		//基础字段
		sic.add(new SelectorItemInfo("company.id"));
		sic.add(new SelectorItemInfo("company.number"));
		sic.add(new SelectorItemInfo("company.name"));
		sic.add(new SelectorItemInfo("company.taxNumber"));
		sic.add(new SelectorItemInfo("company.registeredCode"));
		sic.add(new SelectorItemInfo("company.contactPhone"));
		sic.add(new SelectorItemInfo("company.taxAddress"));
		sic.add(new SelectorItemInfo("company.bank.name"));
		sic.add(new SelectorItemInfo("company.bankAccount"));
		//销方信息
		sic.add(new SelectorItemInfo("receiveCompany"));
		sic.add(new SelectorItemInfo("address"));
		sic.add(new SelectorItemInfo("tel"));
		sic.add(new SelectorItemInfo("cellphone"));
		sic.add(new SelectorItemInfo("bankName"));
		sic.add(new SelectorItemInfo("bankAccount"));
		//开票人
		sic.add(new SelectorItemInfo("drawer.name"));
		sic.add(new SelectorItemInfo("drawertxt"));
		//收款人
		sic.add(new SelectorItemInfo("payee.name"));
		sic.add(new SelectorItemInfo("payeetxt"));
		sic.add(new SelectorItemInfo("auditor.name"));
		//复核
		sic.add(new SelectorItemInfo("checker.name"));
		sic.add(new SelectorItemInfo("checker.*"));
		sic.add(new SelectorItemInfo("checktxt"));
		sic.add(new SelectorItemInfo("noTaxAmtTotal"));
		sic.add(new SelectorItemInfo("taxAmtTotal"));
		sic.add(new SelectorItemInfo("priceTaxTotal"));
		sic.add(new SelectorItemInfo("remark"));//baseInfo
		//分录字段
		sic.add(new SelectorItemInfo("entries.*"));
		sic.add(new SelectorItemInfo("entries.entryName.taxData.name"));
		sic.add(new SelectorItemInfo("entries.entryName.name"));
		sic.add(new SelectorItemInfo("entries.measureUnit.name"));
		sic.add(new SelectorItemInfo("entries.specs"));
		sic.add(new SelectorItemInfo("entries.quantity"));
		sic.add(new SelectorItemInfo("entries.noTaxPrice"));
		sic.add(new SelectorItemInfo("entries.NoTaxAmt"));
		sic.add(new SelectorItemInfo("entries.taxRate"));
		sic.add(new SelectorItemInfo("entries.price"));
		sic.add(new SelectorItemInfo("entries.priceTax"));
		sic.add(new SelectorItemInfo("entries.taxAmt"));
		//税收编码
		sic.add(new SelectorItemInfo("entries.entryName.taxClassificationCode.*"));
		sic.add(new SelectorItemInfo("specificInformation.*"));//baseInfo
		sic.add(new SelectorItemInfo("specificInformation.entries.*"));
		return sic;
	}
	/**
	 * A smaller path set holding only the id, status, number, print flag, tax and invoice
	 * identifiers, and the company id and name.
	 */
	public static SelectorItemCollection getPrintSelector() {
		SelectorItemCollection sic =new SelectorItemCollection();
		sic.add(new SelectorItemInfo("id"));
		sic.add(new SelectorItemInfo("status"));
		sic.add(new SelectorItemInfo("number"));
		sic.add(new SelectorItemInfo("isPrint"));
		sic.add(new SelectorItemInfo("taxNumber"));
		sic.add(new SelectorItemInfo("invoiceType"));
		sic.add(new SelectorItemInfo("invoiceNumber"));
		sic.add(new SelectorItemInfo("invoiceNo"));
		sic.add(new SelectorItemInfo("company.id"));
		sic.add(new SelectorItemInfo("company.name"));
		return sic;
	}
    /**
     * Overrides the base getter so callers and toString see 0 rather than null when no total has
     * been stored.
     */
    public BigDecimal getNoTaxAmtTotal()
	{
		return super.getNoTaxAmtTotal() == null ? new BigDecimal(0)
				: super.getNoTaxAmtTotal();
    }
	/**
	 * Returns a new, empty instance whose id has already been generated by BOSUuid from the fixed
	 * type string, so it can be referenced before any field is filled in.
	 */
	public static MakeInvoiceInfo createMakeInvoiceInfo()
	{
 		BOSUuid id = BOSUuid.create("412A6F98");
		MakeInvoiceInfo makeInvoiceInfo = new MakeInvoiceInfo();
		makeInvoiceInfo.setId(id);
		return makeInvoiceInfo;
	}
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("id：" + this.getId()).append("_noTaxAmtTotal:" + this.getNoTaxAmtTotal())
				.append("_taxAmtTotal:" + this.getTaxAmtTotal()).append("_priceTaxTotal:" + this.getPriceTaxTotal()).append("_entry:" + this.getEntries()).append("_creator" + this.getCreator());
		return sb.toString();
	};
	
	 public BigDecimal getLimitAmt()
		{
			return limitAmt;
		}
		/**
		 * Example: null or 0 becomes 100000.00, and 12345.678 becomes 12345.67, because
		 * RoundingMode.DOWN truncates toward zero instead of rounding.
		 */
		public void setLimitAmt(BigDecimal limitAmt)
		{
			if (limitAmt == null || limitAmt.compareTo(BigDecimal.ZERO) == 0) {
				limitAmt = new BigDecimal("100000");
			}
			this.limitAmt = limitAmt.setScale(2, RoundingMode.DOWN);
		}
		public boolean isSplit()
		{
			return isSplit;
		}
		public void setSplit(boolean isSplit)
		{
			this.isSplit = isSplit;
		}
		public int getLimitSplitMethod()
		{
			return limitSplitMethod;
		}
		public void setLimitSplitMethod(int limitSplitMethod)
		{
			this.limitSplitMethod = limitSplitMethod;
		}
		public int getGoldenTaxControl()
		{
			return goldenTaxControl;
		}
		public void setGoldenTaxControl(int goldenTaxControl)
		{
			this.goldenTaxControl = goldenTaxControl;
		}
		
		public BigDecimal getDiffFactor()
		{
			return diffFactor;
		}
		public BigDecimal getAllowDiffMax()
		{
			return allowDiffMax;
		}
		/**
		 * Defaults to 0.06 when the argument is null or numerically zero, then truncates to 2
		 * places, so 0.069 is stored as 0.06.
		 */
		public void setAllowDiffMax(BigDecimal allowDiffMax)
		{
			if (allowDiffMax == null || BigDecimal.ZERO.compareTo(allowDiffMax) == 0) {
				allowDiffMax = new BigDecimal("0.06");
			}
			this.allowDiffMax = allowDiffMax.setScale(2, RoundingMode.DOWN);
		}
		/**
		 * Same pattern with a default of 0.04; the zero test uses compareTo, so 0.00 also triggers
		 * the default.
		 */
		public void setDiffFactor(BigDecimal diffFactor)
		{
			if (diffFactor == null || BigDecimal.ZERO.compareTo(diffFactor) == 0) {
				diffFactor = new BigDecimal("0.04");
			}
			this.diffFactor = diffFactor.setScale(2, RoundingMode.DOWN);
		}
        /**
         * Returns the untaxed amount times the rate, minus the stated tax, without rounding.
         * Example: 100 × 0.13 − 12.99 = 0.01. Null entry values count as zero.
         */
        public BigDecimal  getTotalDiffAmount(MakeInvoiceEntryInfo entry){
			
			int goldenTaxControl = getGoldenTaxControl();
			// 价税合计	
			BigDecimal priceTax = IMUtils.isNullToZero(entry.getPriceTax());
			BigDecimal noTaxAmt = IMUtils.isNullToZero(entry.getNoTaxAmt());
			BigDecimal taxAmt = IMUtils.isNullToZero(entry.getTaxAmt());
			BigDecimal taxRate = IMUtils.isNullToZero(entry.getTaxRate());
			
			BigDecimal totalDiffAmount = noTaxAmt.multiply(taxRate).subtract(taxAmt);
			return totalDiffAmount;
	    }
		/**
		 * Works back from the tax-inclusive total: priceTax / (1 + rate), to 10 places rounded
		 * half up, minus noTaxAmt. Example: 113 / 1.13 = 100.0000000000, and minus 99.99 gives
		 * 0.0100000000.
		 */
		public BigDecimal  getTotalDiffAmount4PriceTax(MakeInvoiceEntryInfo entry){
						
			// 价税合计	
			BigDecimal priceTax = IMUtils.isNullToZero(entry.getPriceTax());
			BigDecimal noTaxAmt = IMUtils.isNullToZero(entry.getNoTaxAmt());
			BigDecimal taxRate = IMUtils.isNullToZero(entry.getTaxRate());
			
			BigDecimal totalDiffAmount = priceTax.divide( (BigDecimal.ONE.add(taxRate)), 10, RoundingMode.HALF_UP).subtract(noTaxAmt);
			return totalDiffAmount;
	    }
		/*差额发票使用----start*/
        public BigDecimal  getDiffTotalDiffAmount(MakeInvoiceEntryInfo entry){
			
			BigDecimal noTaxAmt = IMUtils.isNullToZero(entry.getNoTaxAmt());
			BigDecimal deductAmt = IMUtils.isNullToZero(entry.getDeductAmt());
			BigDecimal taxAmt = IMUtils.isNullToZero(entry.getTaxAmt());
			BigDecimal taxRate = IMUtils.isNullToZero(entry.getTaxRate());
			
			BigDecimal totalDiffAmount = BigDecimal.ZERO;
            // Reads the goldenTaxControl field directly; a nonzero value rounds the expected tax
            // to 2 places half up before the subtraction.
            if(goldenTaxControl == 0){
            	totalDiffAmount = (noTaxAmt.subtract(deductAmt)).multiply(taxRate).subtract(taxAmt);
			}else{
				totalDiffAmount = (noTaxAmt.subtract(deductAmt)).multiply(taxRate).setScale(2,RoundingMode.HALF_UP).subtract(taxAmt);
			}	
			return totalDiffAmount;
	    }
		/**
		 * Removes the deduction, converts the rest to an untaxed amount to 10 places, then adds
		 * the deduction back and subtracts noTaxAmt. Example: (106.5 − 50) / 1.13 = 50, plus 50,
		 * minus 100, gives 0.
		 */
		public BigDecimal  getDiffTotalDiffAmount4PriceTax(MakeInvoiceEntryInfo entry){
			
			// 价税合计	
			BigDecimal priceTax = IMUtils.isNullToZero(entry.getPriceTax());
			BigDecimal noTaxAmt = IMUtils.isNullToZero(entry.getNoTaxAmt());
			BigDecimal deductAmt = IMUtils.isNullToZero(entry.getDeductAmt());
			BigDecimal taxRate = IMUtils.isNullToZero(entry.getTaxRate());
			
			BigDecimal totalDiffAmount = priceTax.subtract(deductAmt).divide( (BigDecimal.ONE.add(taxRate)), 10, RoundingMode.HALF_UP).add(deductAmt).subtract(noTaxAmt);
			return totalDiffAmount;
	    }
		/**
		 * Sums each entry's noTaxAmt × rate − taxAmt, rounds the sum to 2 places, and divides its
		 * absolute value by the entry count. Example: entry differences of −0.01 and −0.02 give
		 * 0.03 / 2 = 0.0150000000. An empty list returns 0 before any division.
		 */
		public BigDecimal getDiffAvgAmount(){
			BigDecimal diffAvgAmount = BigDecimal.ZERO;
			if(this.getEntries().size()==0){
				return diffAvgAmount;
			}	
			BigDecimal diffAmountTotal = BigDecimal.ZERO;
			MakeInvoiceEntryInfo entry = null;
			BigDecimal curDiffAmount = null;
			int size = this.getEntries().size();
			for (int i = 0; i < size; i++) {
				entry = this.getEntries().get(i);
				curDiffAmount = IMUtils.isNullToZero(entry.getNoTaxAmt()).multiply(IMUtils.isNullToZero(entry.getTaxRate())).subtract(IMUtils.isNullToZero(entry.getTaxAmt()));
				diffAmountTotal = diffAmountTotal.add(curDiffAmount);
			}
			diffAmountTotal = diffAmountTotal.setScale(2, RoundingMode.HALF_UP);
			// A single entry is divided at 2 places; several entries keep 10 places, so a small
			// average is not rounded away.
			if(this.getEntries().size()==1){
				diffAvgAmount = diffAmountTotal.abs().divide(new BigDecimal(this.getEntries().size()), 2, RoundingMode.HALF_UP);
			}else{
				diffAvgAmount = diffAmountTotal.abs().divide(new BigDecimal(this.getEntries().size()), 10, RoundingMode.HALF_UP);
			}
			return diffAvgAmount;
		}
	
		/*差额发票使用----end*/
		public String getBizOrgPropertyName() {
			return "company";
		}
		/**
		 * 复制发票对象，包含所有分录信息
		 */
		public Object clone()
	    {

			// Creates a new instance, then copies the field-held settings and each keyed value
			// except the entry list. The keyed values are stored under the same keys exactly as
			// get returns them. Each entry is then cloned into a new collection, so adding or
			// removing entries on the copy leaves the original's list untouched.
			MakeInvoiceInfo invoice = new MakeInvoiceInfo();

			cloneWithProperty(invoice);
			
			Enumeration e = keys();
			String key = null;
			while (e.hasMoreElements()) {
				key = (String) e.nextElement();
				// Skips the entry list here, so the shared collection is never stored on the copy
				// before the cloned list replaces it.
				if (getEntryName().equals(key)) {
					continue;
				}
				invoice.put(key, get(key));
			}
			MakeInvoiceEntryCollection newEntries = new MakeInvoiceEntryCollection();
			MakeInvoiceEntryCollection entries = this.getEntries();
			MakeInvoiceEntryInfo entryInfo = null;
			int size = entries.size();
			for (int i = 0; i < size; i++) {
				entryInfo = entries.get(i);
				// 克隆分录
				newEntries.add((MakeInvoiceEntryInfo) entryInfo.clone());				
			}
			invoice.put(getEntryName(), newEntries);

			return invoice;
	    }
		
		/**
		 * 只克隆表头字段数据
		 */
		public Object cloneHead(){
			// Follows the same header copy as clone, but installs an empty entry collection so the
			// copy can be filled with a different set of entries.
			MakeInvoiceInfo invoice = new MakeInvoiceInfo();

			cloneWithProperty(invoice);
			
			Enumeration e = keys();
			String key = null;
			while (e.hasMoreElements()) {
				key = (String) e.nextElement();
				if (getEntryName().equals(key)) {
					continue;
				}
				invoice.put(key, get(key));
			}
			invoice.put(getEntryName(), new MakeInvoiceEntryCollection());
			
			return invoice;
		}
		/**
		 * 克隆一些关键属性
		 */
		public void cloneWithProperty(MakeInvoiceInfo invoice) {
			invoice.setAllowDiffAmtMax(this.getAllowDiffAmtMax());
			invoice.setAllowTotalDiffMax(this.getAllowTotalDiffMax());
			invoice.setLimitAmt(this.getLimitAmt());			  
		    invoice.setLimitSplitMethod(this.getLimitSplitMethod());
		    invoice.setGoldenTaxControl(this.getGoldenTaxControl());
		    invoice.setAllowDiffMax(this.getAllowDiffMax());
		    invoice.setDiffFactor(this.getDiffFactor());
		    invoice.setSplit(this.isSplit()); 
		    invoice.setSplitType(this.getSplitType());
		    invoice.setAllowDiffMaxAvg(this.getAllowDiffMaxAvg());

		}
		public String getEntryName() {
			return "entries";
		}
		/**
		 * Stores the enum's string value under "redMsgType"; a null argument stores null and
		 * clears the field.
		 */
		public void setRedMsgType(RedMsgTypeEnum item)
		{
			if (item != null) {
				setString("redMsgType", item.getValue());
			}
			else {
				setString("redMsgType", null);
			}
		}
		
		public BigDecimal getAllowTotalDiffMax() {
			return allowTotalDiffMax;
		}
		public void setAllowTotalDiffMax(BigDecimal allowTotalDiffMax) {
			this.allowTotalDiffMax = allowTotalDiffMax;
		}
		public BigDecimal getAllowDiffAmtMax() {
			return allowDiffAmtMax;
		}
		public void setAllowDiffAmtMax(BigDecimal allowDiffAmtMax) {
			this.allowDiffAmtMax = allowDiffAmtMax;
		}
		/**
		 * Computes isMultiRate once and hands it, with goldenTaxControl, to each entry's
		 * difference calculation. The sum is rounded to 2 places half up, and an empty list
		 * returns 0.
		 */
		public BigDecimal getTotalDiffer() {
			if(this.getEntries().size()==0){
				return BigDecimal.ZERO;
			}
			BigDecimal currentDiffer = BigDecimal.ZERO;
			boolean isMultiRate = this.isMultiRate();
			int goldenTaxControl = getGoldenTaxControl();
			int size = this.getEntries().size();
			for (int i = 0; i < size; i++) {
				currentDiffer = currentDiffer.add(this.getEntries().get(i).getEntryDiffer(goldenTaxControl,isMultiRate));
			}
			return currentDiffer.setScale(2, BigDecimal.ROUND_HALF_UP);
		}
		/**
		 * 返回当前发票所有明细的差额金额总计
		 */
		public BigDecimal getTotalDiffAmt() {
			if(this.getEntries().size()==0){
				return BigDecimal.ZERO;
			}
			BigDecimal currentDiffer = BigDecimal.ZERO;
			int size = this.getEntries().size();
			for (int i = 0; i < size; i++) {
				currentDiffer = currentDiffer.add(this.getEntries().get(i).getEntryDifferAmt());
			}
			return currentDiffer.setScale(2, BigDecimal.ROUND_HALF_UP);
		}
		/**
		 * Compares each later entry's rate with the first entry's, treating null as zero.
		 * compareTo ignores scale, so 0.13 and 0.130 count as the same rate. An empty list or a
		 * single entry gives false.
		 */
		public boolean isMultiRate() {
			boolean isMultiRate = false;
			if(this.getEntries().size()==0){
				return false;
			}
			int size;
			MakeInvoiceEntryInfo entryInfo = null;
			BigDecimal firstTaxRate = IMUtils.isNullToZero(this.getEntries().get(0).getTaxRate());
			int j =1;
			size = this.getEntries().size(); 
			for (int i= j; i < size; i++) {
				entryInfo = this.getEntries().get(i);
				if(firstTaxRate.compareTo(IMUtils.isNullToZero(entryInfo.getTaxRate()))!=0){
					isMultiRate = true;
				}
			}
			return isMultiRate;
		}
		/**
		 * Does nothing on an empty list; otherwise it removes the entry at the last index.
		 */
		public void removeLastEntry(){
			if(this.getEntries().size()==0){
				return ;
			}
			this.getEntries().removeObject(this.getEntries().size()-1);
		}
		public OverLimitAmtSplitTypeEnum getSplitType() {
			return splitType;
		}
		public void setSplitType(OverLimitAmtSplitTypeEnum splitType) {
			this.splitType = splitType;
		}
		public BigDecimal getAllowDiffMaxAvg() {
			return allowDiffMaxAvg;
		}
		/**
		 * Defaults to 0.01 on null or zero but, unlike the other tolerance setters, keeps the
		 * given scale.
		 */
		public void setAllowDiffMaxAvg(BigDecimal allowDiffMaxAvg) {
			if (allowDiffMaxAvg == null || BigDecimal.ZERO.compareTo(allowDiffMaxAvg) == 0) {
				allowDiffMaxAvg = new BigDecimal("0.01");
			}
			this.allowDiffMaxAvg = allowDiffMaxAvg;
		}
		//是否EAS业务类型
		public boolean isEASBizType(){
			return !IMKBizTypeEnum.IERP.equals(this.getBizType());
		}
		//是否IERP业务类型
		public boolean isIERPBizType(){
			return IMKBizTypeEnum.IERP.equals(this.getBizType());
		}
		//获取开票uifactoryName
		public String getBOTPEditUI() {
			if(this.isIERPBizType()){
				return "com.dornemex.eas.tm.imc.client.SIMMakeInvoiceEditUI";
			}
			return "com.dornemex.eas.tm.im.client.MakeInvoiceEditUI";
		}
		//获取开票uifactoryName
		public String getBOTPListUI() {
			if(this.isIERPBizType()){
				return "com.dornemex.eas.tm.imc.client.SIMMakeInvoiceListUI";
			}
			return "com.dornemex.eas.tm.im.client.MakeInvoiceListUI";
		}
}
