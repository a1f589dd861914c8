/*
 * Holds an enterprise income-tax record identified by company, year, period and tax type, all kept
 * in the inherited property store.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBillBaseInfo;

import java.io.Serializable;

public class AbstractIncomeTaxInfo extends CoreBillBaseInfo implements Serializable 
{
    public AbstractIncomeTaxInfo()
    {
        this("id");
    }
    protected AbstractIncomeTaxInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object:企业所得税's 所属公司property 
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
     * Object:企业所得税's 所属年属性property 
     */
    public String getYear()
    {
        // Year is a string here, unlike the int year on credit-grade entries, so no numeric range
        // check applies.
        return getString("year");
    }
    public void setYear(String item)
    {
        setString("year", item);
    }
    /**
     * Object:企业所得税's 所属期间property 
     */
    public String getItem()
    {
        // The period is also free text, stored under the key "item".
        return getString("item");
    }
    public void setItem(String item)
    {
        setString("item", item);
    }
    /**
     * Object:企业所得税's 税种property 
     */
    public com.dornemex.eas.tm.td.cloud.TaxType getTaxType()
    {
        // The tax type is stored as its string code and decoded by TaxType.getEnum on each read.
        // The setter ignores null, so an existing code cannot be cleared through it.
        return com.dornemex.eas.tm.td.cloud.TaxType.getEnum(getString("taxType"));
    }
    public void setTaxType(com.dornemex.eas.tm.td.cloud.TaxType item)
    {
		if (item != null) {
        setString("taxType", item.getValue());
		}
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("D293908D");
    }
}
