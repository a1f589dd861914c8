/*
 * Represents the header of a land-use certificate bill on CoreBillBaseInfo's keyed property store,
 * owning three child collections under entrys, backupEntrys and otherBackEntry. The protected
 * constructor places an empty collection under each key, and this class has no setters for them,
 * so callers add rows to the instances the getters return. company, status and archiveType are
 * single-key reads and writes, with status stored as an int and archiveType as a string code.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractLandUseCertificateInfo extends com.dornemex.eas.framework.CoreBillBaseInfo implements Serializable 
{
    public AbstractLandUseCertificateInfo()
    {
        this("id");
    }
    protected AbstractLandUseCertificateInfo(String pkField)
    {
        super(pkField);
        // Creating the three collections here means a fresh object already returns an empty
        // collection from getOtherBackEntry, getBackupEntrys and getEntrys; removing a line would
        // leave that key unset after construction.
        put("otherBackEntry", new com.dornemex.eas.tm.td.cloud.LandUseCerOtherBackDataEntryCollection());
        put("backupEntrys", new com.dornemex.eas.tm.td.cloud.LandUseCertificateBackupEntryCollection());
        put("entrys", new com.dornemex.eas.tm.td.cloud.LandUseCertificateEntryCollection());
    }
    /**
     * Object:土地使用证暨不动产权证's 土地使用证暨不动产权证分录 property 
     */
    public com.dornemex.eas.tm.td.cloud.LandUseCertificateEntryCollection getEntrys()
    {
        return (com.dornemex.eas.tm.td.cloud.LandUseCertificateEntryCollection)get("entrys");
    }
    /**
     * Object:土地使用证暨不动产权证's 公司 property 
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
     * Object:土地使用证暨不动产权证's 状态 property 
     */
    public com.dornemex.eas.tm.td.cloud.EnableStateEnum getStatus()
    {
        // The int code is turned back into an EnableStateEnum through getEnum on every read; only
        // the code is stored.
        return com.dornemex.eas.tm.td.cloud.EnableStateEnum.getEnum(getInt("status"));
    }
    public void setStatus(com.dornemex.eas.tm.td.cloud.EnableStateEnum item)
    {
		// A null status is ignored and the earlier value stays; the setter cannot clear the field.
		if (item != null) {
        setInt("status", item.getValue());
		}
    }
    /**
     * Object:土地使用证暨不动产权证's 归档类型 property 
     */
    public com.dornemex.eas.tm.td.cloud.TaxArchiveType getArchiveType()
    {
        // archiveType is stored as its string code and converted through TaxArchiveType.getEnum on
        // each read.
        return com.dornemex.eas.tm.td.cloud.TaxArchiveType.getEnum(getString("archiveType"));
    }
    public void setArchiveType(com.dornemex.eas.tm.td.cloud.TaxArchiveType item)
    {
		if (item != null) {
        setString("archiveType", item.getValue());
		}
    }
    /**
     * Object: 土地使用证暨不动产权证 's 备案信息 property 
     */
    public com.dornemex.eas.tm.td.cloud.LandUseCertificateBackupEntryCollection getBackupEntrys()
    {
        // backupEntrys holds LandUseCertificateBackupEntryInfo rows, which store their note under
        // "desc", while otherBackEntry rows use "itemDescription".
        return (com.dornemex.eas.tm.td.cloud.LandUseCertificateBackupEntryCollection)get("backupEntrys");
    }
    /**
     * Object: 土地使用证暨不动产权证 's 其它后台数据 property 
     */
    public com.dornemex.eas.tm.td.cloud.LandUseCerOtherBackDataEntryCollection getOtherBackEntry()
    {
        return (com.dornemex.eas.tm.td.cloud.LandUseCerOtherBackDataEntryCollection)get("otherBackEntry");
    }
    /**
     * Object:该类的类型
     */
    @Override
    public BOSObjectType getBOSType()
    {
        // Returns a new BOSObjectType on each call, built from the header's fixed code.
        return new BOSObjectType("420ED28F");
    }
}
