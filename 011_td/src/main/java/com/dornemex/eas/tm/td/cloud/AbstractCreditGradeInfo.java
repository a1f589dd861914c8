/*
 * Holds a credit-grade header record whose entry rows live in a collection kept under the "entrys"
 * key, alongside company, status and archive-type properties. All values sit in the inherited
 * property store, and enum values are kept as codes and converted on each read.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBillBaseInfo;

import java.io.Serializable;

public class AbstractCreditGradeInfo extends CoreBillBaseInfo implements Serializable 
{
    public AbstractCreditGradeInfo()
    {
        this("id");
    }
    protected AbstractCreditGradeInfo(String pkField)
    {
        super(pkField);
        // The entry collection is created in the constructor, so getEntrys has a collection to
        // return on a fresh object. The class offers no setter for it.
        put("entrys", new com.dornemex.eas.tm.td.cloud.CreditGradeEntryCollection());
    }
    /**
     * Object: 纳税信用（模块） 's 信誉等级分录 property 
     */
    public com.dornemex.eas.tm.td.cloud.CreditGradeEntryCollection getEntrys()
    {
        return (com.dornemex.eas.tm.td.cloud.CreditGradeEntryCollection)get("entrys");
    }
    /**
     * Object:纳税信用(模块)'s 所属公司property 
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
     * Object: 纳税信用（模块） 's 业务状态 property 
     */
    public com.dornemex.eas.tm.td.cloud.EnableStateEnum getStatus()
    {
        return com.dornemex.eas.tm.td.cloud.EnableStateEnum.getEnum(getInt("status"));
    }
    public void setStatus(com.dornemex.eas.tm.td.cloud.EnableStateEnum item)
    {
		if (item != null) {
        setInt("status", item.getValue());
		}
    }
    /**
     * Object:纳税信用(模块)'s 档案类型property 
     */
    public com.dornemex.eas.tm.td.cloud.TaxArchiveType getArchiveType()
    {
        return com.dornemex.eas.tm.td.cloud.TaxArchiveType.getEnum(getString("archiveType"));
    }
    public void setArchiveType(com.dornemex.eas.tm.td.cloud.TaxArchiveType item)
    {
		// Null is ignored, keeping any archive-type code already stored.
		if (item != null) {
        setString("archiveType", item.getValue());
		}
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("B251F8AA");
    }
}
