/*
 * Holds a VAT archive header: the owning company, enable status, archive type and year, plus three
 * child lists of entry rows. The constructor seeds each list, and the class has no setters for
 * them. Callers therefore add rows through the returned collections instead of replacing the
 * lists.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractVATArchivesInfo extends com.dornemex.eas.framework.CoreBillBaseInfo implements Serializable 
{
    public AbstractVATArchivesInfo()
    {
        this("id");
    }
    protected AbstractVATArchivesInfo(String pkField)
    {
        super(pkField);
        // The no-argument constructor also reaches this one, so a newly built header returns a
        // collection, not null, from getEntrys, getEntrysTow and getBackupDataEntry.
        put("entrysTow", new VATArchivesEntrysTowCollection());
        put("backupDataEntry", new VATArchivesBackupDataEntryCollection());
        put("entrys", new VATArchivesEntryCollection());
    }
    public VATArchivesEntryCollection getEntrys()
    {
        return (VATArchivesEntryCollection)get("entrys");
    }
    public com.dornemex.eas.basedata.org.CompanyOrgUnitInfo getCompany()
    {
        return (com.dornemex.eas.basedata.org.CompanyOrgUnitInfo)get("company");
    }
    public void setCompany(com.dornemex.eas.basedata.org.CompanyOrgUnitInfo item)
    {
        put("company", item);
    }
    public EnableStateEnum getStatus()
    {
        // status is kept as an int and archiveType as a string, each matching the type that its
        // enum's getValue returns.
        return EnableStateEnum.getEnum(getInt("status"));
    }
    public void setStatus(EnableStateEnum item)
    {
		// A null status is ignored, and the earlier value is kept.
		if (item != null) {
        setInt("status", item.getValue());
		}
    }
    public TaxArchiveType getArchiveType()
    {
        return TaxArchiveType.getEnum(getString("archiveType"));
    }
    public void setArchiveType(TaxArchiveType item)
    {
		if (item != null) {
        setString("archiveType", item.getValue());
		}
    }
    public VATArchivesEntrysTowCollection getEntrysTow()
    {
        return (VATArchivesEntrysTowCollection)get("entrysTow");
    }
    public int getYear()
    {
        return getInt("year");
    }
    public void setYear(int item)
    {
        setInt("year", item);
    }
    public VATArchivesBackupDataEntryCollection getBackupDataEntry()
    {
        return (VATArchivesBackupDataEntryCollection)get("backupDataEntry");
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("B1CB0686");
    }
}
