/*
 * Represents one lease-contract row as a bill entry (CoreBillEntryBaseInfo), with each property
 * stored under its own key in the inherited map. It links a rental estate, a tenant customer and a
 * currency by object reference, and keeps the contract number, lessor text, taxpayer number, dates
 * and rent amounts as plain values. Four enum properties are held as codes: two as ints and two as
 * strings. The getInt or getString call in each getter must match the type its setter wrote.
 */
package com.dornemex.eas.tm.td.est;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBillEntryBaseInfo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 租赁合同(ContractEntry)
 */
@SuppressWarnings("serial")
public class AbstractContractEntryInfo extends CoreBillEntryBaseInfo implements Serializable 
{
    public AbstractContractEntryInfo()
    {
        // Passes "id" as the primary key field name to the superclass constructor.
        this("id");
    }
    protected AbstractContractEntryInfo(String pkField)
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
        // Stored under "rentalEstate", the same key name that the tax entry and the calculation
        // record use for their RentalEstateInfo.
        put("rentalEstate", item);
    }
    /**
     * 获取合同号：合同号
     */
    public String getContractNumber()
    {
        return getString("contractNumber");
    }
    public void setContractNumber(String item)
    {
        setString("contractNumber", item);
    }
    /**
     * 获取租户：租户
     */
    public com.dornemex.eas.basedata.master.cssp.CustomerInfo getCustomer()
    {
        return (com.dornemex.eas.basedata.master.cssp.CustomerInfo)get("customer");
    }
    public void setCustomer(com.dornemex.eas.basedata.master.cssp.CustomerInfo item)
    {
        put("customer", item);
    }
    /**
     * 获取出租人：出租人
     */
    public String getLeaseholder()
    {
        return getString("leaseholder");
    }
    public void setLeaseholder(String item)
    {
        setString("leaseholder", item);
    }
    /**
     * 获取纳税人识别号：纳税人识别号
     */
    public String getTaxNumber()
    {
        return getString("taxNumber");
    }
    public void setTaxNumber(String item)
    {
        setString("taxNumber", item);
    }
    /**
     * 获取状态：状态
     */
    public com.dornemex.eas.tm.td.est.ContractEntryStateEnum getState()
    {
        // Contract state is read as a string code and converted through
        // ContractEntryStateEnum.getEnum.
        return com.dornemex.eas.tm.td.est.ContractEntryStateEnum.getEnum(getString("state"));
    }
    public void setState(com.dornemex.eas.tm.td.est.ContractEntryStateEnum item)
    {
		// Null states are ignored, leaving the previous code in the map.
		if (item != null) {
        setString("state", item.getValue());
		}
    }
    /**
     * 获取签订日期：签订日期
     */
    public Date getSignDate()
    {
        return getDate("signDate");
    }
    /**
     * signDate, firstDate and lastDate are independent keys; nothing here checks that firstDate
     * comes before lastDate or that the sign date falls anywhere in particular.
     */
    public void setSignDate(Date item)
    {
        setDate("signDate", item);
    }
    /**
     * 获取起始日期：起始日期
     */
    public Date getFirstDate()
    {
        return getDate("firstDate");
    }
    public void setFirstDate(Date item)
    {
        setDate("firstDate", item);
    }
    /**
     * 获取截至日期：截至日期
     */
    public Date getLastDate()
    {
        return getDate("lastDate");
    }
    public void setLastDate(Date item)
    {
        setDate("lastDate", item);
    }
    /**
     * 获取租金总额（原币）：租金总额（原币）
     */
    public BigDecimal getTotalAmount()
    {
        // totalAmount is kept separately from monthRent, firstRent and lastRent; no accessor
        // derives one from the others, so any relation between them is up to the code that sets
        // them.
        return getBigDecimal("totalAmount");
    }
    public void setTotalAmount(BigDecimal item)
    {
        setBigDecimal("totalAmount", item);
    }
    /**
     * 获取币别：币别
     */
    public com.dornemex.eas.basedata.assistant.CurrencyInfo getCurrency()
    {
        return (com.dornemex.eas.basedata.assistant.CurrencyInfo)get("currency");
    }
    public void setCurrency(com.dornemex.eas.basedata.assistant.CurrencyInfo item)
    {
        put("currency", item);
    }
    /**
     * 获取月房租：月房租
     */
    public BigDecimal getMonthRent()
    {
        return getBigDecimal("monthRent");
    }
    public void setMonthRent(BigDecimal item)
    {
        setBigDecimal("monthRent", item);
    }
    /**
     * 获取件税周期：件税周期
     */
    public com.dornemex.eas.tm.td.est.TaxCycleEnum getTaxCycle()
    {
        // Unlike state and rent type, the tax cycle is stored as an int code, read with getInt and
        // mapped through TaxCycleEnum.getEnum.
        return com.dornemex.eas.tm.td.est.TaxCycleEnum.getEnum(getInt("taxCycle"));
    }
    public void setTaxCycle(com.dornemex.eas.tm.td.est.TaxCycleEnum item)
    {
		// A null cycle is skipped, so any int set earlier stays.
		if (item != null) {
        setInt("taxCycle", item.getValue());
		}
    }
    /**
     * 获取出租类型：出租类型
     */
    public com.dornemex.eas.tm.td.est.RentTypeEnum getRentType()
    {
        // Rent type is stored as a string again, read with getString.
        return com.dornemex.eas.tm.td.est.RentTypeEnum.getEnum(getString("rentType"));
    }
    public void setRentType(com.dornemex.eas.tm.td.est.RentTypeEnum item)
    {
		if (item != null) {
        setString("rentType", item.getValue());
		}
    }
    /**
     * 获取首期租赁（不含税）：首期租赁（不含税）
     */
    public BigDecimal getFirstRent()
    {
        // firstRent and lastRent are separate BigDecimal keys, labelled as amounts excluding tax,
        // and nothing links them to totalAmount.
        return getBigDecimal("firstRent");
    }
    public void setFirstRent(BigDecimal item)
    {
        setBigDecimal("firstRent", item);
    }
    /**
     * 获取末期租赁（不含税）：末期租赁（不含税）
     */
    public BigDecimal getLastRent()
    {
        return getBigDecimal("lastRent");
    }
    public void setLastRent(BigDecimal item)
    {
        setBigDecimal("lastRent", item);
    }
    public BOSObjectType getBOSType()
    {
        // Builds a fresh BOSObjectType from a fixed string on each call.
        return new BOSObjectType("E37C8D5D");
    }
}
