/*
 * Vehicle contact archive bill header for a company that holds a voucher-transfer flag, an enable
 * status, a tax archive type and a collection of entry rows. Each value sits under one key in the
 * store inherited from CoreBillBaseInfo. The entry collection is created in the constructor and
 * has no setter, so rows are changed through getEntrys.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

/**
 * 车辆联系信息档案对象层
 */
public class AbstractCarContarchiveInfo extends com.dornemex.eas.framework.CoreBillBaseInfo implements Serializable 
{
    public AbstractCarContarchiveInfo()
    {
        this("id");
    }
    protected AbstractCarContarchiveInfo(String pkField)
    {
        super(pkField);
        // Creates the entrys collection here so a new archive starts with an empty collection
        // instead of none.
        put("entrys", new CarContarchiveEntryCollection());
    }
    /**
     * 获取分录
     */
    public CarContarchiveEntryCollection getEntrys()
    {
        return (CarContarchiveEntryCollection)get("entrys");
    }
    /**
     * 获取是否凭证单据传出
     */
    public boolean isFivouchered()
    {
        // The key is "Fivouchered" with a capital F, so any code reading the raw key has to use
        // that exact spelling.
        return getBoolean("Fivouchered");
    }
    public void setFivouchered(boolean item)
    {
        setBoolean("Fivouchered", item);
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
        // The status is stored as an int and converted through EnableStateEnum.getEnum.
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
        // The archive type is stored as a string and converted through TaxArchiveType.getEnum.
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
        // Builds a new BOSObjectType on every call from a fixed type string.
        return new BOSObjectType("C94F7D10");
    }
}
