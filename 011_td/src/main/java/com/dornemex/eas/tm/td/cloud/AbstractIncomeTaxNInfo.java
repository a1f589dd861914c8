/*
 * Represents the header of an income-tax bill on top of CoreBillBaseInfo's keyed property store,
 * owning three child collections under the keys entrys, entrysTow and entrysBackup. The protected
 * constructor places an empty collection under each key, and this class has no setters for them,
 * so callers fill the instances the getters return. company, status, archiveType and year are
 * single-key reads and writes, with status stored as an int and archiveType as a string code.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractIncomeTaxNInfo extends com.dornemex.eas.framework.CoreBillBaseInfo implements Serializable 
{
    public AbstractIncomeTaxNInfo()
    {
        this("id");
    }
    protected AbstractIncomeTaxNInfo(String pkField)
    {
        super(pkField);
        // Putting all three collections at construction means a new object already answers
        // getEntrys, getEntrysTow and getEntrysBackup with an empty collection; dropping one of
        // these lines would leave that key unset.
        put("entrysTow", new com.dornemex.eas.tm.td.cloud.IncomeTaxNEntrysTowCollection());
        put("entrysBackup", new com.dornemex.eas.tm.td.cloud.IncomeTaxBackupEntryCollection());
        put("entrys", new com.dornemex.eas.tm.td.cloud.IncomeTaxNEntryCollection());
    }
    /**
     * Object:所得税N's 所得税N分录 property 
     */
    public com.dornemex.eas.tm.td.cloud.IncomeTaxNEntryCollection getEntrys()
    {
        return (com.dornemex.eas.tm.td.cloud.IncomeTaxNEntryCollection)get("entrys");
    }
    /**
     * Object:所得税N's 公司 property 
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
     * Object:所得税N's 状态 property 
     */
    public com.dornemex.eas.tm.td.cloud.EnableStateEnum getStatus()
    {
        // status is stored as an int and mapped back through EnableStateEnum.getEnum on every
        // read, while archiveType below uses a string code.
        return com.dornemex.eas.tm.td.cloud.EnableStateEnum.getEnum(getInt("status"));
    }
    public void setStatus(com.dornemex.eas.tm.td.cloud.EnableStateEnum item)
    {
		// Passing null leaves the previous status in place; this setter offers no way to clear it.
		if (item != null) {
        setInt("status", item.getValue());
		}
    }
    /**
     * Object:所得税N's 归档类型 property 
     */
    public com.dornemex.eas.tm.td.cloud.TaxArchiveType getArchiveType()
    {
        return com.dornemex.eas.tm.td.cloud.TaxArchiveType.getEnum(getString("archiveType"));
    }
    public void setArchiveType(com.dornemex.eas.tm.td.cloud.TaxArchiveType item)
    {
		if (item != null) {
        setString("archiveType", item.getValue());
		}
    }
    /**
     * Object: 所得税N 's 所得税N分录2 property 
     */
    public com.dornemex.eas.tm.td.cloud.IncomeTaxNEntrysTowCollection getEntrysTow()
    {
        return (com.dornemex.eas.tm.td.cloud.IncomeTaxNEntrysTowCollection)get("entrysTow");
    }
    /**
     * Object: 所得税N 's 年份 property 
     */
    public int getYear()
    {
        // getInt returns a primitive, so this getter can never return null.
        return getInt("year");
    }
    public void setYear(int item)
    {
        setInt("year", item);
    }
    /**
     * Object: 所得税N 's 后台数据 property 
     */
    public com.dornemex.eas.tm.td.cloud.IncomeTaxBackupEntryCollection getEntrysBackup()
    {
        return (com.dornemex.eas.tm.td.cloud.IncomeTaxBackupEntryCollection)get("entrysBackup");
    }
    /**
     * Object:该类的类型
     */
    @Override
    public BOSObjectType getBOSType()
    {
        // Fixed type code for the bill header; a new BOSObjectType is created on each call.
        return new BOSObjectType("55EA3580");
    }
}
