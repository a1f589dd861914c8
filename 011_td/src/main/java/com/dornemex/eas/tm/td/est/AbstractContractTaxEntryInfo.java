/*
 * Describes one tax line attached to a rental estate as a bill entry. It pairs the estate with a
 * tax item type, a tax rate, a deduction rate, a payment cycle, a first payment month and a
 * reference to a CalcFormulaInfo. All values live in the inherited keyed map, and both enum
 * properties are stored as int codes.
 */
package com.dornemex.eas.tm.td.est;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBillEntryBaseInfo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 租赁合同税费(ContractTaxEntry)
 */
@SuppressWarnings("serial")
public class AbstractContractTaxEntryInfo extends CoreBillEntryBaseInfo implements Serializable 
{
    public AbstractContractTaxEntryInfo()
    {
        // "id" becomes the primary key field name in the superclass.
        this("id");
    }
    protected AbstractContractTaxEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * 获取房地名称：房地名称
     */
    public com.dornemex.eas.tm.td.est.RentalEstateInfo getRentalEstate()
    {
        return (com.dornemex.eas.tm.td.est.RentalEstateInfo)get("rentalEstate");
    }
    public void setRentalEstate(com.dornemex.eas.tm.td.est.RentalEstateInfo item)
    {
        put("rentalEstate", item);
    }
    /**
     * 获取税金类型：税金类型
     */
    public com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo getTaxItemType()
    {
        return (com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo)get("taxItemType");
    }
    public void setTaxItemType(com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo item)
    {
        put("taxItemType", item);
    }
    /**
     * 获取税率：税率
     */
    public BigDecimal getTaxRate()
    {
        // taxRate and deductRate are stored exactly as given; no scale or range is enforced here,
        // so the code that fills them decides whether a rate is a fraction or a percentage.
        return getBigDecimal("taxRate");
    }
    public void setTaxRate(BigDecimal item)
    {
        setBigDecimal("taxRate", item);
    }
    /**
     * 获取减免率：减免率
     */
    public BigDecimal getDeductRate()
    {
        return getBigDecimal("deductRate");
    }
    public void setDeductRate(BigDecimal item)
    {
        setBigDecimal("deductRate", item);
    }
    /**
     * 获取缴纳周期：缴纳周期
     */
    public com.dornemex.eas.tm.td.est.EstTaxCycleEnum getTaxCycle()
    {
        // Uses EstTaxCycleEnum rather than the TaxCycleEnum of the contract entry, although both
        // store an int under the key "taxCycle".
        return com.dornemex.eas.tm.td.est.EstTaxCycleEnum.getEnum(getInt("taxCycle"));
    }
    public void setTaxCycle(com.dornemex.eas.tm.td.est.EstTaxCycleEnum item)
    {
		// Null is ignored, keeping any earlier cycle code.
		if (item != null) {
        setInt("taxCycle", item.getValue());
		}
    }
    /**
     * 获取首缴月：首缴月
     */
    public com.dornemex.eas.tm.td.est.MonthEnum getFirstPaymentMonth()
    {
        // The month is stored as an int code and mapped back through MonthEnum.getEnum.
        return com.dornemex.eas.tm.td.est.MonthEnum.getEnum(getInt("firstPaymentMonth"));
    }
    public void setFirstPaymentMonth(com.dornemex.eas.tm.td.est.MonthEnum item)
    {
		if (item != null) {
        setInt("firstPaymentMonth", item.getValue());
		}
    }
    /**
     * 获取计算公式：计算公式
     */
    public com.dornemex.eas.tm.td.est.CalcFormulaInfo getCalcFormula()
    {
        return (com.dornemex.eas.tm.td.est.CalcFormulaInfo)get("calcFormula");
    }
    public void setCalcFormula(com.dornemex.eas.tm.td.est.CalcFormulaInfo item)
    {
        // Links a CalcFormulaInfo record, the same type the land data record references under the
        // same key.
        put("calcFormula", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("461D3ABC");
    }
}
