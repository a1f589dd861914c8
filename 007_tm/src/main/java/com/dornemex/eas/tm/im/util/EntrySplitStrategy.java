/*
 * Splits one invoice entry into several entries so that each piece stays within a maximum amount.
 * calcQtyAndAmt must run first. It picks the piece count, using quantity and unit price when the
 * entry has a quantity and the amount alone otherwise, then computes per-piece amounts and the
 * remainder. average() and left() return clones carrying the per-piece values and the remainder
 * values, with each remainder computed as the total minus (splitNum - 1) averages.
 */
package com.dornemex.eas.tm.im.util;

import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.tm.im.MakeInvoiceEntryInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 分录拆分策略
 */
public class EntrySplitStrategy {
	/** 平均数*/
	private BigDecimal avgNoTaxAmt = BigDecimal.ZERO;
	private BigDecimal avgTaxAmt = BigDecimal.ZERO;
	private BigDecimal avgPriceTax = BigDecimal.ZERO;
	private BigDecimal avgDiscountAmt = BigDecimal.ZERO;
	/**
	 * avgQty and leftQty stay null for entries without a quantity, so their clones carry a null
	 * quantity.
	 */
	private BigDecimal avgQty = null;
	/** 余数*/
	private BigDecimal leftNoTaxAmt = BigDecimal.ZERO;
	private BigDecimal leftTaxAmt = BigDecimal.ZERO;
	private BigDecimal leftPriceTax = BigDecimal.ZERO;
	private BigDecimal leftDiscountAmt = BigDecimal.ZERO;
	private BigDecimal leftQty = null;
	/** 待拆分分录*/
	private MakeInvoiceEntryInfo entry;
	/** 最大拆分金额*/
	private BigDecimal maxAmt;
	/** 拆分数量(默认为1，即不拆分)*/
	private int splitNum = 1;
	/**
	 * Zero until a calc method sets it to the piece count.
	 */
	private BigDecimal bdSplitNum = BigDecimal.ZERO;
	
	
	

	public EntrySplitStrategy(MakeInvoiceEntryInfo entry, BigDecimal maxAmt) {
		super();
		this.entry = entry;
		this.maxAmt = maxAmt;
	}

	/**
	 * 平均金额分录
	 * @return
	 */
	public MakeInvoiceEntryInfo average() {
		// Each clone is detached from its parent bill and given a fresh id, so no piece shares the
		// source entry's identity.
		MakeInvoiceEntryInfo entryClone = (MakeInvoiceEntryInfo)entry.clone();
		entryClone.setMakeInvoice(null);
		entryClone.setBOSUuid("id",BOSUuid.create(entry.getBOSType()));
		entryClone.setNoTaxAmt(avgNoTaxAmt);
		entryClone.setTaxAmt(avgTaxAmt);
		entryClone.setPriceTax(avgPriceTax);
		entryClone.setDiscountAmt(avgDiscountAmt);
		entryClone.setQuantity(avgQty);
		return entryClone;
	}

	/**
	 * 取余分录
	 * @return
	 */
	public MakeInvoiceEntryInfo left() {
		MakeInvoiceEntryInfo entryClone = (MakeInvoiceEntryInfo)entry.clone();
		entryClone.setMakeInvoice(null);
		entryClone.setBOSUuid("id",BOSUuid.create(entry.getBOSType()));
		entryClone.setNoTaxAmt(leftNoTaxAmt);
		entryClone.setTaxAmt(leftTaxAmt);
		entryClone.setPriceTax(leftPriceTax);
		entryClone.setDiscountAmt(leftDiscountAmt);
		entryClone.setQuantity(leftQty);
		return entryClone;
	}

	public int getSplitNum() {
		return splitNum;
	}

	/**
	 * 根据数量和不含税单价拆分
	 */
	public void calcQtyAndAmt(){
		BigDecimal quantity = entry.getQuantity();
		// compareTo treats 0 and 0.00 alike, so both take the amount-only path.
		if(quantity == null || quantity.compareTo(new BigDecimal(0)) == 0){//无数量
			calcNoQtyNum();
			calcAvgAmtByAmt();
		}else{//有数量
			calcQtyNum();
			calcAvgAmtByQty();
		}
		calcLeftAmt();
	}

	/**
	 * 计算带数量的拆分比例(拆分数量、需要开票的份数)
	 */
	private void calcQtyNum() {
		BigDecimal noTaxPrice = entry.getNoTaxPrice();
		BigDecimal noTaxAmt = entry.getNoTaxAmt();
		BigDecimal quantity = entry.getQuantity();
		BigDecimal bdSplitQty = quantity;
		//根据单价获取(取参数:合理数量的单位有几位小数？)
		bdSplitQty = maxAmt.divide(noTaxPrice,2,RoundingMode.DOWN);
		// Continuing the example: quantity 10 over 3.33 is 3.00 at two decimals, so num is 3; 3.33
		// times 300 is 999, under 1000, so num becomes 4.
		BigDecimal bdNum = quantity.divide(bdSplitQty, 2,RoundingMode.HALF_EVEN);
		int num = bdNum.intValue();
		if(bdSplitQty.multiply(noTaxPrice).compareTo(maxAmt)<0){//整除时特殊处理
			num++;
		}
		//数量为摘要数量，存在数量精度问题，单价*数量后的金额可能大于目标金额
		//故需要按单价重新计算份数
		if(maxAmt.multiply(new BigDecimal(num)).compareTo(noTaxAmt)<0){//整除时特殊处理
			num++;
		}
		// The quantity is then spread evenly: 10 over 4 gives 2.50 each, and leftQty is 10 minus
		// 2.50 times 3, which is also 2.50.
		bdSplitQty = quantity.divide(new BigDecimal(num), 2,RoundingMode.HALF_EVEN);
		avgQty = bdSplitQty;
		splitNum = num;
		bdSplitNum = new BigDecimal(num);
		leftQty = quantity.subtract(avgQty.multiply(bdSplitNum.subtract(new BigDecimal(1))));
	}

	/**
	 * 计算无数量的拆分比例(拆分数量、需要开票的份数)
	 */
	private void calcNoQtyNum() {
		BigDecimal noTaxAmt = entry.getNoTaxAmt();
		//拆分份数(超出分录取整)
		BigDecimal bdNum = noTaxAmt.divide(this.maxAmt, 2,RoundingMode.HALF_EVEN);
		int num = bdNum.intValue();
		//需要开票的份数
		bdNum = new BigDecimal(num);
		if(bdNum.multiply(maxAmt).compareTo(noTaxAmt)<0){//整除时,特殊处理
			num++;
			bdNum = new BigDecimal(num);
		}
		splitNum = num;
		bdSplitNum = new BigDecimal(num);
	}

	/**
	 * 计算有数量的平均金额
	 */
	private void calcAvgAmtByQty() {
		BigDecimal quantity = entry.getQuantity();
		// Amounts scale by avgQty over quantity: 3000 times 2.50 over 10 is 750.00.
		avgNoTaxAmt = entry.getNoTaxAmt().multiply(avgQty).divide(quantity, 2,RoundingMode.HALF_EVEN);
		avgTaxAmt = entry.getTaxAmt().multiply(avgQty).divide(quantity, 2,RoundingMode.HALF_EVEN);
		avgPriceTax = entry.getPriceTax().multiply(avgQty).divide(quantity, 2,RoundingMode.HALF_EVEN);
		// A null discount leaves both the average and the remainder discount at zero.
		if(entry.getDiscountAmt() != null){
			avgDiscountAmt = entry.getDiscountAmt().multiply(avgQty).divide(quantity, 2,RoundingMode.HALF_EVEN);
		}
	}

	/**
	 * 计算无数量的平均金额
	 */
	private void calcAvgAmtByAmt() {
		avgNoTaxAmt = entry.getNoTaxAmt().divide(this.bdSplitNum, 2,RoundingMode.HALF_EVEN);
		avgTaxAmt = entry.getTaxAmt().divide(this.bdSplitNum, 2,RoundingMode.HALF_EVEN);
		avgPriceTax = entry.getPriceTax().divide(bdSplitNum, 2,RoundingMode.HALF_EVEN);
		if(entry.getDiscountAmt() != null){
			avgDiscountAmt = entry.getDiscountAmt().divide(this.bdSplitNum, 2,RoundingMode.HALF_EVEN);
		}
	}
	
	/**
	 * 计算剩余的金额
	 */
	private void calcLeftAmt() {
		// The remainder absorbs rounding: 2500 over 3 averages 833.33, and the last piece gets
		// 2500 minus 833.33 times 2, which is 833.34.
		leftNoTaxAmt = entry.getNoTaxAmt().subtract(avgNoTaxAmt.multiply((this.bdSplitNum.subtract(new BigDecimal(1)))));
		leftTaxAmt = entry.getTaxAmt().subtract(avgTaxAmt.multiply((this.bdSplitNum.subtract(new BigDecimal(1)))));
		leftPriceTax = entry.getPriceTax().subtract(avgPriceTax.multiply((this.bdSplitNum.subtract(new BigDecimal(1)))));
		if(entry.getDiscountAmt() != null){
			leftDiscountAmt = entry.getDiscountAmt().subtract(avgDiscountAmt.multiply((this.bdSplitNum.subtract(new BigDecimal(1)))));
		}
	}
	
	
}
