/*
 * Describes a rented-out property record on a bill base, linking to a company and a RealEstateInfo
 * and holding name, rental area, address, system number, state and tax basis. Values live in the
 * inherited keyed store, with the state kept as its string code. Two child collections carry the
 * contract entry rows and the contract tax entry rows. Both are created in the constructor and are
 * reachable only through their getters.
 */
package com.dornemex.eas.tm.td.est;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractRentalEstateInfo extends com.dornemex.eas.framework.CoreBillBaseInfo implements Serializable 
{
    public AbstractRentalEstateInfo()
    {
        this("id");
    }
    protected AbstractRentalEstateInfo(String pkField)
    {
        super(pkField);
        // Both collections are created before any caller can read them, so getContractEntry and
        // getContractTaxEntry return a usable collection on a new object.
        put("contractTaxEntry", new com.dornemex.eas.tm.td.est.ContractTaxEntryCollection());
        put("contractEntry", new com.dornemex.eas.tm.td.est.ContractEntryCollection());
    }
    /**
     * Object: 出租房产 's 房地产公司 property 
     */
    public com.dornemex.eas.basedata.org.CompanyOrgUnitInfo getCompany()
    {
        return (com.dornemex.eas.basedata.org.CompanyOrgUnitInfo)get("company");
    }
    public void setCompany(com.dornemex.eas.basedata.org.CompanyOrgUnitInfo item)
    {
        put("company", item);
    }
    /**
     * Object: 出租房产 's 名称 property 
     */
    public String getName()
    {
        return getString("name");
    }
    public void setName(String item)
    {
        setString("name", item);
    }
    /**
     * Object: 出租房产 's 房产 property 
     */
    public com.dornemex.eas.tm.td.est.RealEstateInfo getRealEstate()
    {
        // Links the rental record to the underlying real estate record, stored whole under its
        // key.
        return (com.dornemex.eas.tm.td.est.RealEstateInfo)get("realEstate");
    }
    public void setRealEstate(com.dornemex.eas.tm.td.est.RealEstateInfo item)
    {
        put("realEstate", item);
    }
    /**
     * Object: 出租房产 's 租赁套内面积 property 
     */
    public java.math.BigDecimal getRentalArea()
    {
        return getBigDecimal("rentalArea");
    }
    public void setRentalArea(java.math.BigDecimal item)
    {
        setBigDecimal("rentalArea", item);
    }
    /**
     * Object: 出租房产 's 地址 property 
     */
    public String getAddress()
    {
        return getString("address");
    }
    public void setAddress(String item)
    {
        setString("address", item);
    }
    /**
     * Object: 出租房产 's 系统编号 property 
     */
    public String getSysNumber()
    {
        return getString("sysNumber");
    }
    public void setSysNumber(String item)
    {
        setString("sysNumber", item);
    }
    /**
     * Object: 出租房产 's 状态 property 
     */
    public EstStateEnum getState()
    {
        return EstStateEnum.getEnum(getString("state"));
    }
    public void setState(EstStateEnum item)
    {
		// A null state is ignored, so the earlier code stays stored.
		if (item != null) {
        setString("state", item.getValue());
		}
    }
    /**
     * Object: 出租房产 's 撤租登记 property 
     */
    public com.dornemex.eas.tm.td.est.ContractEntryCollection getContractEntry()
    {
        // No setter exists; rows are added to this returned collection, which stays owned by this
        // object.
        return (com.dornemex.eas.tm.td.est.ContractEntryCollection)get("contractEntry");
    }
    /**
     * Object: 出租房产 's 租金收入明细表 property 
     */
    public com.dornemex.eas.tm.td.est.ContractTaxEntryCollection getContractTaxEntry()
    {
        return (com.dornemex.eas.tm.td.est.ContractTaxEntryCollection)get("contractTaxEntry");
    }
    /**
     * Object: 出租房产 's 计税依据 property 
     */
    public java.math.BigDecimal getTaxBasis()
    {
        return getBigDecimal("taxBasis");
    }
    public void setTaxBasis(java.math.BigDecimal item)
    {
        setBigDecimal("taxBasis", item);
    }
	public BOSObjectType getBOSType()
	{
        // Each call returns a new BOSObjectType built from the fixed code.
        return new BOSObjectType("AD4C3F13");
    }
}
