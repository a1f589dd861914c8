/*
 * Invoice entry value object that extends the abstract entry with invoice amount arithmetic. It
 * chooses the tax-included or tax-excluded amount by the header's split type, applies per-entry
 * merchant deductions from a map keyed by entry id, and computes tax differences. It also carries
 * four BigDecimal amounts as plain fields, held outside the key/value data that clone copies.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.tm.im.basedata.OverLimitAmtSplitTypeEnum;
import com.dornemex.eas.tm.im.util.IMUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Enumeration;
import java.util.Map;

public class MakeInvoiceEntryInfo extends AbstractMakeInvoiceEntryInfo implements Serializable 
{
	
	/**
	 * 开票实际价税合计
	 */
	private BigDecimal realPrice;
	
	/**
	 * 开票实际金额(不含税）
	 */
	private BigDecimal actualPrice;
	
	/**
	 * 未考虑商家扣款前的开票价税合计
	 */
	private BigDecimal originRealPriceTax;
	
	/**
	 * 未考虑商家扣款前的开票实际金额(不含税）
	 */
	private BigDecimal originRealNoTaxAmt;
	
    public MakeInvoiceEntryInfo()
    {
        super();
    }
    protected MakeInvoiceEntryInfo(String pkField)
    {
        super(pkField);
    }
    
    /**
     * 根据单据头信息，创建发票分录信息
     * @param makeInvoice
     * @return
     */
    public static MakeInvoiceEntryInfo createMakeInvoiceEntryInfo(MakeInvoiceInfo makeInvoice) {
    	// The id is created from the same type string MakeInvoiceEntryFactory uses; only the id
    	// and the header are set, and every amount stays unset.
    	BOSUuid id = BOSUuid.create("5A63A7BA");
    	MakeInvoiceEntryInfo makeInvoiceEntryInfo = new MakeInvoiceEntryInfo();
    	makeInvoiceEntryInfo.setId(id);
    	makeInvoiceEntryInfo.setMakeInvoice(makeInvoice);
    	
    	return makeInvoiceEntryInfo;
    }
    
    public Object clone()
    {
		MakeInvoiceEntryInfo entry = new MakeInvoiceEntryInfo();
        String key = null;  
        // Copies each key from keys() with its value into a fresh entry via put. realPrice,
        // actualPrice and the two origin fields are not keys, so they are null in the copy.
        Enumeration e = keys();  
        while(e.hasMoreElements())
        {  
	        key = (String)e.nextElement();
	        entry.put(key, get(key));
        }
        return entry;
	}

    public String toString() {
    	StringBuffer sb = new StringBuffer();
    	sb.append("id："+getId())
		.append("_noTaxAmt:"+getNoTaxAmt())
		.append("_quantity:"+getQuantity())
		.append("_price:"+getPrice())
		.append("_noTaxPrice:"+getNoTaxPrice())
		.append("_taxAmt:"+getTaxAmt())
		.append("_taxRate:"+getTaxRate())
		.append("_priceTax:"+getPriceTax())
		.append("_表头:" + (getMakeInvoice() != null ? getMakeInvoice().getId() : null));

    	return sb.toString();
    }

	/**
	 * 根据拆分方式获取根据所设计获取含税金额或不含税金额
	 * @param makeInvoice
	 * @return
	 */
	public BigDecimal getAmtBySplitType(MakeInvoiceInfo makeInvoice) {
		// A null header, or any split type other than PriceIncludingTax, falls back to the
		// tax-excluded amount.
		if(makeInvoice != null && OverLimitAmtSplitTypeEnum.PriceIncludingTax.equals(makeInvoice.getSplitType())) {
			return this.getPriceTax();
		}
		return this.getNoTaxAmt();
	}
	
	/**
	 * 根据拆分方式及商家扣减MAP，获取本次分录真实含税金额不含税金额
	 * @param makeInvoice
	 * @param discountAmtMap 商家扣款MAP，ID->扣款金额（负数）
	 * @return
	 */
	public BigDecimal getActualAmtBySplitType(MakeInvoiceInfo makeInvoice,Map<String,BigDecimal> discountAmtMap){
		if(makeInvoice != null && OverLimitAmtSplitTypeEnum.PriceIncludingTax.equals(makeInvoice.getSplitType())) {
			return getActualPriceTax(discountAmtMap);
		}
		return getActualNoTaxAmt(discountAmtMap);
	}
	/**
	 * 获取开票分录真实不含税金额
	 * @param discountAmtMap 商家扣款MAP，ID->扣款金额（负数）
	 * @return
	 */
	public BigDecimal getActualNoTaxAmt(Map<String, BigDecimal> discountAmtMap) {
		BigDecimal actualNoTaxAmt = this.getNoTaxAmt();
		// Deductions are looked up by the entry id as a string. With negative map values, noTaxAmt
		// 100.00 and an entry of -5.00 give 95.00; an absent id or a null map returns noTaxAmt
		// unchanged.
		if(discountAmtMap!=null&&discountAmtMap.containsKey(this.getId().toString())){
			actualNoTaxAmt = actualNoTaxAmt.add(discountAmtMap.get(this.getId().toString()));
		}
		return actualNoTaxAmt;
	}
	
	/**
	 * 获取开票分录真实含税金额
	 * @param discountAmtMap 商家扣款MAP，ID->扣款金额（负数）
	 * @return
	 */
	public BigDecimal getActualPriceTax(Map<String, BigDecimal> discountAmtMap) {
		BigDecimal actualPriceTax = this.getPriceTax();
		// Same lookup as getActualNoTaxAmt, but applied to the tax-included amount.
		if (discountAmtMap != null && discountAmtMap.containsKey(this.getId().toString())) {
			actualPriceTax = actualPriceTax.add(discountAmtMap.get(this.getId().toString()));
		}
		return actualPriceTax;
	}
	
	public BigDecimal getRealPrice() {
		return realPrice;
	}
	public void setRealPrice(BigDecimal realPrice) {
		this.realPrice = realPrice;
	}
	public BigDecimal getActualPrice() {
		return actualPrice;
	}
	public void setActualPrice(BigDecimal actualPrice) {
		this.actualPrice = actualPrice;
	}
	/**
	 *  增加税率小数点后4位
	 */
	public void setTaxRate(BigDecimal value) {
		// Rounded half up to four decimals before storage, e.g. 0.13005 becomes 0.1301; null is
		// passed through unrounded.
		if(value != null)
			value = value.setScale(4, BigDecimal.ROUND_HALF_UP);
		super.setTaxRate(value);
	}
	
	/**
	 * 获取分录抵扣金额
	 * @param goldenTaxControl    金税控制 
	 * @param isMultiRate         是否多税率
	 * @return
	 */
	public BigDecimal getEntryDiffer(int goldenTaxControl,boolean isMultiRate){
		BigDecimal noTaxAmt = IMUtils.isNullToZero(this.getNoTaxAmt());
		BigDecimal taxRate = IMUtils.isNullToZero(this.getTaxRate());
		BigDecimal taxAmt = IMUtils.isNullToZero(this.getTaxAmt());
		// Only the multi-rate case with goldenTaxControl 0 rounds to two decimals. E.g. noTaxAmt
		// 100.00 times rate 0.1300 minus taxAmt 12.99 gives 0.010000, returned as 0.01 there and
		// as 0.010000 otherwise.
		if(isMultiRate){
			if(goldenTaxControl==0){
				return noTaxAmt.multiply(taxRate).subtract(taxAmt).setScale(2,BigDecimal.ROUND_HALF_UP);
			}
		}
		return noTaxAmt.multiply(taxRate).subtract(taxAmt);
	}
	
	/**
	 * 获取本行差额抵扣金额（(不含税金额-抵扣金额)*税率-税额）
	 * @return
	 */
	public BigDecimal getEntryDifferAmt(){
		BigDecimal noTaxAmt = IMUtils.isNullToZero(this.getNoTaxAmt());
		BigDecimal taxRate = IMUtils.isNullToZero(this.getTaxRate());
		BigDecimal taxAmt = IMUtils.isNullToZero(this.getTaxAmt());
		BigDecimal deductAmt = IMUtils.isNullToZero(this.getDeductAmt());
		
		// Unlike getEntryDiffer, this never rounds: noTaxAmt 100.00, deductAmt 20.00, rate 0.1300
		// and taxAmt 10.40 give 80.00 × 0.1300 − 10.40 = 0.000000.
		return (noTaxAmt.subtract(deductAmt)).multiply(taxRate).subtract(taxAmt);
	}
	public BigDecimal getOriginRealPriceTax() {
		return originRealPriceTax;
	}
	public void setOriginRealPriceTax(BigDecimal originRealPriceTax) {
		this.originRealPriceTax = originRealPriceTax;
	}
	public BigDecimal getOriginRealNoTaxAmt() {
		return originRealNoTaxAmt;
	}
	public void setOriginRealNoTaxAmt(BigDecimal originRealNoTaxAmt) {
		this.originRealNoTaxAmt = originRealNoTaxAmt;
	}
	
}
