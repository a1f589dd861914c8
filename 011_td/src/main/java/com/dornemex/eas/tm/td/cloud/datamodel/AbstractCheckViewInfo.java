/*
 * Holds a check view record with four properties: company, check type, check index and check item.
 * Each is stored under a fixed key in the inherited key-value store, with the same keys and
 * storage forms as the matching accessors of the check result class.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBaseInfo;

import java.io.Serializable;

public class AbstractCheckViewInfo extends CoreBaseInfo implements Serializable 
{
    /**
     * Passes "id" as the primary-key field name to the protected constructor.
     */
    public AbstractCheckViewInfo()
    {
        this("id");
    }
    protected AbstractCheckViewInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Get:公司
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
     * Get:校验类型
     */
    public CheckTypeEnum getCheckType()
    {
        return CheckTypeEnum.getEnum(getString("checkType"));
    }
    public void setCheckType(CheckTypeEnum item)
    {
		// Null is skipped, so the previous check type code stays stored; otherwise the enum's
		// string code is written, matching the getString read above.
		if (item != null) {
        setString("checkType", item.getValue());
		}
    }
    /**
     * Get:校验指标
     */
    public com.dornemex.eas.tm.td.cloud.datamodel.CheckIndexInfo getIndex()
    {
        // The cast to CheckIndexInfo fails with ClassCastException if another type was put under
        // "index".
        return (com.dornemex.eas.tm.td.cloud.datamodel.CheckIndexInfo)get("index");
    }
    public void setIndex(com.dornemex.eas.tm.td.cloud.datamodel.CheckIndexInfo item)
    {
        put("index", item);
    }
    /**
     * Get:校验项目
     */
    public com.dornemex.eas.tm.td.cloud.datamodel.CheckItemInfo getItem()
    {
        return (com.dornemex.eas.tm.td.cloud.datamodel.CheckItemInfo)get("item");
    }
    public void setItem(com.dornemex.eas.tm.td.cloud.datamodel.CheckItemInfo item)
    {
        put("item", item);
    }
    public BOSObjectType getBOSType()
    {
        // A new BOSObjectType is built on every call from a fixed code string.
        return new BOSObjectType("9EC8B5EA");
    }
}
