/*
 * Holds the header of a contract detail bill as a keyed field map from the bill base class, with
 * its detail lines kept in an entries collection. The header links to a contract and records a
 * contract number, a party-A flag with its shared-center org, a customer, fixed and computed
 * amounts, start and end dates, a currency and a bill state. The state is stored as its string
 * value and read back through BillStateEnum.getEnum. The constructor stores an entries collection
 * up front, so lines can be added through getEntries on a new bill straight away.
 */
package com.dornemex.eas.sscbusiness.contract.app;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.BillBaseInfo;

import java.io.Serializable;

public class AbstractContractDetailInfo extends BillBaseInfo implements Serializable 
{
    public AbstractContractDetailInfo()
    {
        // Passes "id" as the primary-key field name, so the public constructor also runs the
        // entries set-up below.
        this("id");
    }
    protected AbstractContractDetailInfo(String pkField)
    {
        super(pkField);
        // Puts a new collection under the entries key, so getEntries, which only reads that key,
        // has a collection to return on a freshly built bill.
        put("entries", new com.dornemex.eas.sscbusiness.contract.app.ContractDetailEntryCollection());
    }
    /** The bill's company: a company unit (the contract made from the bill takes it). */
    public com.dornemex.eas.basedata.org.CompanyOrgUnitInfo getCompany()
    {
        return (com.dornemex.eas.basedata.org.CompanyOrgUnitInfo)get("company");
    }
    public com.dornemex.eas.sscbusiness.contract.ContractInfo getContract()
    {
        return (com.dornemex.eas.sscbusiness.contract.ContractInfo)get("contract");
    }
    public void setContract(com.dornemex.eas.sscbusiness.contract.ContractInfo item)
    {
        put("contract", item);
    }
    public String getCtNumber()
    {
        return getString("ctNumber");
    }
    public void setCtNumber(String item)
    {
        setString("ctNumber", item);
    }
    /**
     * Returns a primitive boolean, so how an unset flag reads depends on the base getBoolean.
     */
    public boolean isPartA()
    {
        return getBoolean("partA");
    }
    public void setPartA(boolean item)
    {
        setBoolean("partA", item);
    }
    public com.dornemex.eas.basedata.orgext.ShareCenterOrgUnitInfo getPartAOrg()
    {
        return (com.dornemex.eas.basedata.orgext.ShareCenterOrgUnitInfo)get("partAOrg");
    }
    public void setPartAOrg(com.dornemex.eas.basedata.orgext.ShareCenterOrgUnitInfo item)
    {
        put("partAOrg", item);
    }
    public com.dornemex.eas.basedata.master.cssp.CustomerInfo getCustomerOrg()
    {
        return (com.dornemex.eas.basedata.master.cssp.CustomerInfo)get("customerOrg");
    }
    public void setCustomerOrg(com.dornemex.eas.basedata.master.cssp.CustomerInfo item)
    {
        put("customerOrg", item);
    }
    public java.math.BigDecimal getFixAmount()
    {
        return getBigDecimal("fixAmount");
    }
    public void setFixAmount(java.math.BigDecimal item)
    {
        setBigDecimal("fixAmount", item);
    }
    public java.math.BigDecimal getComputeAmount()
    {
        return getBigDecimal("computeAmount");
    }
    public void setComputeAmount(java.math.BigDecimal item)
    {
        setBigDecimal("computeAmount", item);
    }
    public java.util.Date getStartDate()
    {
        return getDate("startDate");
    }
    public void setStartDate(java.util.Date item)
    {
        setDate("startDate", item);
    }
    public java.util.Date getEndDate()
    {
        return getDate("endDate");
    }
    public void setEndDate(java.util.Date item)
    {
        setDate("endDate", item);
    }
    public com.dornemex.eas.sscbusiness.contract.BillStateEnum getState()
    {
        // Maps the stored string back to a BillStateEnum constant through getEnum.
        return com.dornemex.eas.sscbusiness.contract.BillStateEnum.getEnum(getString("state"));
    }
    public void setState(com.dornemex.eas.sscbusiness.contract.BillStateEnum item)
    {
		// A null state skips the write, leaving any stored state as it was.
		if (item != null) {
        setString("state", item.getValue());
		}
    }
    public com.dornemex.eas.basedata.assistant.CurrencyInfo getCurrency()
    {
        return (com.dornemex.eas.basedata.assistant.CurrencyInfo)get("currency");
    }
    public void setCurrency(com.dornemex.eas.basedata.assistant.CurrencyInfo item)
    {
        put("currency", item);
    }
    /**
     * Casts whatever is stored under entries, so a value of another type there would throw
     * ClassCastException.
     */
    public ContractDetailEntryCollection getEntries()
    {
        return (ContractDetailEntryCollection)get("entries");
    }
    /**
     * Builds a new BOSObjectType from this header's own fixed type key, distinct from the key its
     * entry class returns.
     */
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("600CA8EF");
    }
}
