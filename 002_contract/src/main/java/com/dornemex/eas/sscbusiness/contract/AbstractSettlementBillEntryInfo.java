/*
 * Holds one line of settlement content. It stores the service period, a settlement mode enum kept
 * as a string code, an untaxed unit price and a count. It also holds contract-period, cycle and
 * confirmed amounts with and without tax, a deduction with reason and remark, and references to
 * the service category, service item, business customer and owning settlement bill. All values go
 * through the inherited keyed property store and none is computed here, so price, count, tax rate
 * and the amounts stay consistent only if the caller keeps them so.
 */
package com.dornemex.eas.sscbusiness.contract;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

/**
 * 结算内容明细表
 */
public class AbstractSettlementBillEntryInfo extends com.dornemex.eas.framework.CoreBillEntryBaseInfo implements Serializable 
{
    public AbstractSettlementBillEntryInfo()
    {
        // Passes "id" as the key field name unless a subclass supplies another.
        this("id");
    }
    protected AbstractSettlementBillEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * 开始时间 开始时间
     */
    public java.util.Date getStartDate()
    {
        // The period dates are stored independently, and nothing here checks that startDate is not
        // after endDate.
        return getDate("startDate");
    }
    /**
     * 开始时间 开始时间
     */
    public void setStartDate(java.util.Date item)
    {
        setDate("startDate", item);
    }
    /**
     * 结束时间 结束时间
     */
    public java.util.Date getEndDate()
    {
        return getDate("endDate");
    }
    /**
     * 结束时间 结束时间
     */
    public void setEndDate(java.util.Date item)
    {
        setDate("endDate", item);
    }
    /**
     * 结算类型 结算类型
     */
    public com.dornemex.eas.sscbusiness.contract.SettlementMethodEnum getSettlementMode()
    {
        // settlementMode is kept as the enum's string value and converted back by
        // SettlementMethodEnum.getEnum on every read.
        return com.dornemex.eas.sscbusiness.contract.SettlementMethodEnum.getEnum(getString("settlementMode"));
    }
    /**
     * 结算类型 结算类型
     */
    public void setSettlementMode(com.dornemex.eas.sscbusiness.contract.SettlementMethodEnum item)
    {
		// A null mode is ignored, so an existing mode cannot be cleared through this setter.
		if (item != null) {
        setString("settlementMode", item.getValue());
		}
    }
    /**
     * 不含税单价 不含税单价
     */
    public java.math.BigDecimal getPrice()
    {
        return getBigDecimal("price");
    }
    /**
     * 不含税单价 不含税单价
     */
    public void setPrice(java.math.BigDecimal item)
    {
        setBigDecimal("price", item);
    }
    /**
     * 结算次数 结算次数
     */
    public int getCount()
    {
        // count is a primitive int while price is a BigDecimal, so any price-times-count product
        // has to convert count first.
        return getInt("count");
    }
    /**
     * 结算次数 结算次数
     */
    public void setCount(int item)
    {
        setInt("count", item);
    }
    /**
     * 合同周期金额 合同周期金额
     */
    public java.math.BigDecimal getSettlementAmount()
    {
        return getBigDecimal("settlementAmount");
    }
    /**
     * 合同周期金额 合同周期金额
     */
    public void setSettlementAmount(java.math.BigDecimal item)
    {
        setBigDecimal("settlementAmount", item);
    }
    /**
     * 累计确认金额 累计确认金额
     */
    public java.math.BigDecimal getCheckedAmount()
    {
        // checkedAmount and taxCheckedAmount are separate keys, so updating the untaxed total
        // leaves the taxed one unchanged.
        return getBigDecimal("checkedAmount");
    }
    /**
     * 累计确认金额 累计确认金额
     */
    public void setCheckedAmount(java.math.BigDecimal item)
    {
        setBigDecimal("checkedAmount", item);
    }
    /**
     * 税率 税率
     */
    public java.math.BigDecimal getTaxRate()
    {
        return getBigDecimal("taxRate");
    }
    /**
     * 税率 税率
     */
    public void setTaxRate(java.math.BigDecimal item)
    {
        setBigDecimal("taxRate", item);
    }
    /**
     * 税额 税额
     */
    public java.math.BigDecimal getTaxAmount()
    {
        // The taxAmount key here is spelled in full, unlike the taxAmont key on the invoice entry,
        // so code copying between the two types must map the keys by hand.
        return getBigDecimal("taxAmount");
    }
    /**
     * 税额 税额
     */
    public void setTaxAmount(java.math.BigDecimal item)
    {
        setBigDecimal("taxAmount", item);
    }
    /**
     * 含税累计确认金额 含税累计确认金额
     */
    public java.math.BigDecimal getTaxCheckedAmount()
    {
        return getBigDecimal("taxCheckedAmount");
    }
    /**
     * 含税累计确认金额 含税累计确认金额
     */
    public void setTaxCheckedAmount(java.math.BigDecimal item)
    {
        setBigDecimal("taxCheckedAmount", item);
    }
    /**
     * 备注 备注
     */
    public String getRemark()
    {
        return getString("remark");
    }
    /**
     * 备注 备注
     */
    public void setRemark(String item)
    {
        setString("remark", item);
    }
    /**
     * 扣款金额 扣款金额
     */
    public java.math.BigDecimal getDeductionAmount()
    {
        // The deduction amount is stored as given and does not reduce settlementAmount or
        // checkedAmount here.
        return getBigDecimal("deductionAmount");
    }
    /**
     * 扣款金额 扣款金额
     */
    public void setDeductionAmount(java.math.BigDecimal item)
    {
        setBigDecimal("deductionAmount", item);
    }
    /**
     * 扣款原因 扣款原因
     */
    public String getDeductionReason()
    {
        return getString("deductionReason");
    }
    /**
     * 扣款原因 扣款原因
     */
    public void setDeductionReason(String item)
    {
        setString("deductionReason", item);
    }
    /**
     * 扣款备注 扣款备注
     */
    public String getDeductionRemark()
    {
        return getString("deductionRemark");
    }
    /**
     * 扣款备注 扣款备注
     */
    public void setDeductionRemark(String item)
    {
        setString("deductionRemark", item);
    }
    /**
     * 服务大类 服务大类
     */
    public com.dornemex.eas.sscbusiness.sla.ServiceCategoryInfo getServeCategory()
    {
        // The service category and item references are typed to ServiceCategoryInfo and
        // ServiceItemInfo from the sla package, not to AbstractServeCategoryInfo or
        // AbstractServeItemInfo.
        return (com.dornemex.eas.sscbusiness.sla.ServiceCategoryInfo)get("serveCategory");
    }
    /**
     * 服务大类 服务大类
     */
    public void setServeCategory(com.dornemex.eas.sscbusiness.sla.ServiceCategoryInfo item)
    {
        put("serveCategory", item);
    }
    /**
     * 服务项目 服务项目
     */
    public com.dornemex.eas.sscbusiness.sla.ServiceItemInfo getServeItem()
    {
        return (com.dornemex.eas.sscbusiness.sla.ServiceItemInfo)get("serveItem");
    }
    /**
     * 服务项目 服务项目
     */
    public void setServeItem(com.dornemex.eas.sscbusiness.sla.ServiceItemInfo item)
    {
        put("serveItem", item);
    }
    /**
     * 业务组织 业务组织
     */
    public com.dornemex.eas.basedata.master.cssp.CustomerInfo getBizOrg()
    {
        // bizOrg holds a CustomerInfo, the same type the invoice entry uses for its own bizOrg
        // key.
        return (com.dornemex.eas.basedata.master.cssp.CustomerInfo)get("bizOrg");
    }
    /**
     * 业务组织 业务组织
     */
    public void setBizOrg(com.dornemex.eas.basedata.master.cssp.CustomerInfo item)
    {
        put("bizOrg", item);
    }
    /**
     * 结算单 结算单
     */
    public com.dornemex.eas.sscbusiness.contract.SettlementBillInfo getSettlementBill()
    {
        return (com.dornemex.eas.sscbusiness.contract.SettlementBillInfo)get("settlementBill");
    }
    /**
     * 结算单 结算单
     */
    public void setSettlementBill(com.dornemex.eas.sscbusiness.contract.SettlementBillInfo item)
    {
        put("settlementBill", item);
    }
    /**
     * 结算周期金额小计 结算周期金额小计
     */
    public java.math.BigDecimal getSettlementCycleAmount()
    {
        // settlementCycleAmount is a stored subtotal and is not summed from the other amounts by
        // this class.
        return getBigDecimal("settlementCycleAmount");
    }
    /**
     * 结算周期金额小计 结算周期金额小计
     */
    public void setSettlementCycleAmount(java.math.BigDecimal item)
    {
        setBigDecimal("settlementCycleAmount", item);
    }
    /**
     * 获取分录所属头对象的类型或接口的BOSType
     */
    public BOSObjectType getBOSType()
    {
        // Returns a new type object built from a constant string on each call.
        return new BOSObjectType("C21EEAC9");
    }
}
