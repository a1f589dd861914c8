/*
 * Bank account bill header for a company whose accounts are held as entry rows in a
 * BankAccountCEntryCollection, alongside an enable status and a tax archive type. Values live
 * under named keys in the store inherited from CoreBillBaseInfo. The entry collection is created
 * in the constructor and has no setter, so rows change only through getEntrys.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

/**
 * 银行账户对象层
 */
public class AbstractBankAccountCInfo extends com.dornemex.eas.framework.CoreBillBaseInfo implements Serializable 
{
    public AbstractBankAccountCInfo()
    {
        this("id");
    }
    protected AbstractBankAccountCInfo(String pkField)
    {
        super(pkField);
        // Creates the entrys collection here so a new bill starts with an empty collection instead
        // of none.
        put("entrys", new BankAccountCEntryCollection());
    }
    /**
     * 获取分录
     */
    public BankAccountCEntryCollection getEntrys()
    {
        return (BankAccountCEntryCollection)get("entrys");
    }
    /**
     * 获取公司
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
     * 获取状态
     */
    public com.dornemex.eas.tm.td.cloud.EnableStateEnum getStatus()
    {
        // The status is stored as an int, whereas the archive type below is stored as a string.
        return com.dornemex.eas.tm.td.cloud.EnableStateEnum.getEnum(getInt("status"));
    }
    public void setStatus(com.dornemex.eas.tm.td.cloud.EnableStateEnum item)
    {
		// A null argument leaves the stored status unchanged.
		if (item != null) {
        setInt("status", item.getValue());
		}
    }
    /**
     * 获取档案类型
     */
    public com.dornemex.eas.tm.td.cloud.TaxArchiveType getArchiveType()
    {
        return com.dornemex.eas.tm.td.cloud.TaxArchiveType.getEnum(getString("archiveType"));
    }
    public void setArchiveType(com.dornemex.eas.tm.td.cloud.TaxArchiveType item)
    {
		// A null argument leaves the stored archive type unchanged.
		if (item != null) {
        setString("archiveType", item.getValue());
		}
    }
    /**
     * 获取元数据对象类型
     */
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("C2AD5346");
    }
}
