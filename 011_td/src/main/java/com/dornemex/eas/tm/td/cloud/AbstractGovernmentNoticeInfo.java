/*
 * Holds a government subsidy notice header whose subsidy lines live in the collection under
 * "entrys". It also holds a voucher-generated flag, a company, a status and an archive type.
 * Values are kept in the inherited property store, and status and archive type are held as int and
 * string codes and decoded through their enums on read.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBillBaseInfo;

import java.io.Serializable;

public class AbstractGovernmentNoticeInfo extends CoreBillBaseInfo implements Serializable 
{
    public AbstractGovernmentNoticeInfo()
    {
        this("id");
    }
    protected AbstractGovernmentNoticeInfo(String pkField)
    {
        super(pkField);
        // The line collection is created once here. No setter exists for it, so getEntrys returns
        // whatever is stored under that key, starting with this collection.
        put("entrys", new com.dornemex.eas.tm.td.cloud.GovernmentNoticeEntryCollection());
    }
    /**
     * Object: 政府补贴通知单 's 分录 property 
     */
    public com.dornemex.eas.tm.td.cloud.GovernmentNoticeEntryCollection getEntrys()
    {
        return (com.dornemex.eas.tm.td.cloud.GovernmentNoticeEntryCollection)get("entrys");
    }
    /**
     * Object:政府补贴通知单's 是否已生成凭证property 
     */
    public boolean isFivouchered()
    {
        // Reads the key "Fivouchered", with a capital F, which differs from the accessor's casing.
        return getBoolean("Fivouchered");
    }
    public void setFivouchered(boolean item)
    {
        setBoolean("Fivouchered", item);
    }
    /**
     * Object:政府补贴通知单's 所属公司property 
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
     * Object: 政府补贴通知单 's 业务状态 property 
     */
    public com.dornemex.eas.tm.td.cloud.EnableStateEnum getStatus()
    {
        return com.dornemex.eas.tm.td.cloud.EnableStateEnum.getEnum(getInt("status"));
    }
    public void setStatus(com.dornemex.eas.tm.td.cloud.EnableStateEnum item)
    {
		// A null status is skipped, so the stored code stays.
		if (item != null) {
        setInt("status", item.getValue());
		}
    }
    /**
     * Object:政府补贴通知单's 档案类型property 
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
    public BOSObjectType getBOSType()
    {
        // Builds a new BOSObjectType from the header's fixed type string on every call.
        return new BOSObjectType("CA69535D");
    }
}
