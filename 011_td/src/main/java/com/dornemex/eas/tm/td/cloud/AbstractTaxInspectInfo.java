/*
 * Keeps an inspection bill's fields in the keyed property store inherited from CoreBillBaseInfo.
 * Each getter reads one string key and each setter writes it, so a getter and its setter match
 * only because they use the same key. Enum fields are stored as their getValue() text and turned
 * back into enums through each enum's getEnum when read. Reference fields such as company,
 * inspector and the two periods are stored whole with put. The constructor places the child-line
 * collection, and getBOSType reports this class's fixed type code.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractTaxInspectInfo extends com.dornemex.eas.framework.CoreBillBaseInfo implements Serializable 
{
    public AbstractTaxInspectInfo()
    {
        // Passes "id" as the primary-key field name, so a default-built object takes the same path
        // as a subclass that calls the protected constructor, and that path also places the
        // entries collection.
        this("id");
    }
    protected AbstractTaxInspectInfo(String pkField)
    {
        super(pkField);
        // Places an empty collection under "entries" right after super, so getEntries has a
        // collection to return on a new object. No setter for this key exists, so lines are added
        // to this one instance and never swapped for another.
        put("entries", new com.dornemex.eas.tm.td.cloud.TaxInspectEntryCollection());
    }
    /**
     * Object:税务巡检's 分录(entries)property 
     */
    public com.dornemex.eas.tm.td.cloud.TaxInspectEntryCollection getEntries()
    {
        // This class uses the key "entries", while the other bill classes here use "entrys". The
        // cast throws ClassCastException if a value of another type has been stored under this
        // key.
        return (com.dornemex.eas.tm.td.cloud.TaxInspectEntryCollection)get("entries");
    }
    /**
     * Object: 税务巡检 's 公司 property 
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
     * Object:税务巡检's 巡检日期(inspectorDate)property 
     */
    public java.util.Date getInspectorDate()
    {
        return getDate("inspectorDate");
    }
    public void setInspectorDate(java.util.Date item)
    {
        setDate("inspectorDate", item);
    }
    /**
     * Object:税务巡检's 税种(itemType)property 
     */
    public com.dornemex.eas.tm.td.cloud.ItemTypeEnum getItemType()
    {
        // Reads the raw string and converts it with ItemTypeEnum.getEnum. The round trip works
        // only because setItemType stores item.getValue() under the same "itemType" key.
        return com.dornemex.eas.tm.td.cloud.ItemTypeEnum.getEnum(getString("itemType"));
    }
    public void setItemType(com.dornemex.eas.tm.td.cloud.ItemTypeEnum item)
    {
		// A null argument is skipped, not stored. After setItemType(A) and then setItemType(null),
		// getItemType still returns A, so this setter cannot clear the field. setLevel, setStatus
		// and setBizStatus use the same guard.
		if (item != null) {
        setString("itemType", item.getValue());
		}
    }
    /**
     * Object:税务巡检's 级别(level)property 
     */
    public com.dornemex.eas.tm.td.cloud.InspectLevelEnum getLevel()
    {
        return com.dornemex.eas.tm.td.cloud.InspectLevelEnum.getEnum(getString("level"));
    }
    public void setLevel(com.dornemex.eas.tm.td.cloud.InspectLevelEnum item)
    {
		if (item != null) {
        setString("level", item.getValue());
		}
    }
    /**
     * Object:税务巡检's 部门(department)property 
     */
    public String getDepartment()
    {
        return getString("department");
    }
    public void setDepartment(String item)
    {
        setString("department", item);
    }
    /**
     * Object:税务巡检's 整改完成日期(completeDate)property 
     */
    public java.util.Date getCompleteDate()
    {
        return getDate("completeDate");
    }
    public void setCompleteDate(java.util.Date item)
    {
        setDate("completeDate", item);
    }
    /**
     * Object: 税务巡检 's 巡检人 property 
     */
    public com.dornemex.eas.base.permission.UserInfo getInspector()
    {
        return (com.dornemex.eas.base.permission.UserInfo)get("inspector");
    }
    public void setInspector(com.dornemex.eas.base.permission.UserInfo item)
    {
        put("inspector", item);
    }
    /**
     * Object:税务巡检's 状态(status)property 
     */
    public com.dornemex.eas.tm.td.cloud.InspectStatusEnum getStatus()
    {
        return com.dornemex.eas.tm.td.cloud.InspectStatusEnum.getEnum(getString("status"));
    }
    public void setStatus(com.dornemex.eas.tm.td.cloud.InspectStatusEnum item)
    {
		if (item != null) {
        setString("status", item.getValue());
		}
    }
    /**
     * Object:税务巡检's 单据状态(bizStatus)property 
     */
    public com.dornemex.eas.tm.td.cloud.InspectBizStatusEnum getBizStatus()
    {
        return com.dornemex.eas.tm.td.cloud.InspectBizStatusEnum.getEnum(getString("bizStatus"));
    }
    public void setBizStatus(com.dornemex.eas.tm.td.cloud.InspectBizStatusEnum item)
    {
		if (item != null) {
        setString("bizStatus", item.getValue());
		}
    }
    /**
     * Object:税务巡检's 审核时间(audittime)property 
     */
    public java.sql.Timestamp getAudittime()
    {
        // audittime is read and written as java.sql.Timestamp, unlike inspectorDate and
        // completeDate, which use the java.util.Date accessors.
        return getTimestamp("audittime");
    }
    public void setAudittime(java.sql.Timestamp item)
    {
        setTimestamp("audittime", item);
    }
    /**
     * Object: 税务巡检 's 期间从 property 
     */
    public com.dornemex.eas.basedata.assistant.PeriodInfo getPeriodFrom()
    {
        return (com.dornemex.eas.basedata.assistant.PeriodInfo)get("periodFrom");
    }
    public void setPeriodFrom(com.dornemex.eas.basedata.assistant.PeriodInfo item)
    {
        put("periodFrom", item);
    }
    /**
     * Object: 税务巡检 's 期间至 property 
     */
    public com.dornemex.eas.basedata.assistant.PeriodInfo getPeriodTo()
    {
        return (com.dornemex.eas.basedata.assistant.PeriodInfo)get("periodTo");
    }
    public void setPeriodTo(com.dornemex.eas.basedata.assistant.PeriodInfo item)
    {
        put("periodTo", item);
    }
    @Override
    public BOSObjectType getBOSType()
    {
        // Builds a new BOSObjectType on every call from a fixed code. The code differs from those
        // of the other classes in this document, so each class reports its own type.
        return new BOSObjectType("FB6B3A1D");
    }
}
