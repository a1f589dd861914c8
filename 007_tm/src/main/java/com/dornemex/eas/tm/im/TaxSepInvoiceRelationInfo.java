/*
 * Links a tax separation entry to an invoice entry with an amount, as toString shows. It adds
 * working fields held only in this Java object: the remaining amount, amount and quantity totals,
 * a customer ID, a reference maximum value and a grouping flag. Each field is read and written
 * only through its plain getter and setter.
 */
package com.dornemex.eas.tm.im;

import java.io.Serializable;
import java.math.BigDecimal;

public class TaxSepInvoiceRelationInfo extends AbstractTaxSepInvoiceRelationInfo implements Serializable 
{
	/**
	 * 发票分离的可用金额 。leftAmount随着税价分离是数据的改变而变化，因此该字段不保存到数据库
	 */
	protected BigDecimal leftAmount;
	
	//以行关联方式的发票集合中，用来计算在此基础上的可以集合的数量总和
	private BigDecimal amountTotal;
	
	//以发票关联方式的发票集合中，用来计算在此基础上可以集合的数量总和
	private BigDecimal quantityTotal;
	
	//所属客户ID
	private String customerID;
	
	//返回需要生成发票分离的时候，单品上作为基准的Maxvalue值 适用发票维度
	private BigDecimal maxValue;
	
	//是否取模型，以发票作为基础组合（true）价税分离作为基础组合(false)
	private boolean isTakeModel = true;
	
    public TaxSepInvoiceRelationInfo()
    {
        super();
    }
    protected TaxSepInvoiceRelationInfo(String pkField)
    {
        super(pkField);
    }
	/**
	 * @return 获取价税分离的发票集合的剩余金额（使用之后的）
	 */
	public BigDecimal getLeftAmount() {
		// The value is null until setLeftAmount is called; nothing in this class computes it.
		return leftAmount;
	}
	/**
	 * @param leftAmount 设置价税分离的发票集合的剩余金额（使用之后的）
	 */
	public void setLeftAmount(BigDecimal leftAmount) {
		this.leftAmount = leftAmount;
	}
	/**
	 * 格式: 价税分离分录ID_金额_发票分录ID
	 */
	@Override
    public String toString() {
		// Both links are null-checked, but the amount is printed as returned. For example, entry
		// E1 with amount 10.00 and no invoice entry gives
		// "taxSepEntryId:E1_amount:10.00_invoiceEntryId:null".
		return "taxSepEntryId:" + (getTaxSepEntry() == null ? "null" : getTaxSepEntry().getId()) + "_amount:"
				+ getAmount() + "_invoiceEntryId:" + (getInvoiceEntry() == null ? "null" : getInvoiceEntry().getId());

	}
	/**
	 * The totals, customer ID and maxValue are all null on a new instance until their setters run.
	 */
	public BigDecimal getAmountTotal() {
		return amountTotal;
	}
	public void setAmountTotal(BigDecimal amountTotal) {
		this.amountTotal = amountTotal;
	}
	public BigDecimal getQuantityTotal() {
		return quantityTotal;
	}
	public void setQuantityTotal(BigDecimal quantityTotal) {
		this.quantityTotal = quantityTotal;
	}
	public String getCustomerID() {
		return customerID;
	}
	public void setCustomerID(String customerID) {
		this.customerID = customerID;
	}
	public BigDecimal getMaxValue() {
		return maxValue;
	}
	public void setMaxValue(BigDecimal maxValue) {
		this.maxValue = maxValue;
	}
	/**
	 * The flag starts as true on every new instance, so it stays true until setTakeModel(false) is
	 * called.
	 */
	public boolean isTakeModel() {
		return isTakeModel;
	}
	public void setTakeModel(boolean isTakeModel) {
		this.isTakeModel = isTakeModel;
	}
}
