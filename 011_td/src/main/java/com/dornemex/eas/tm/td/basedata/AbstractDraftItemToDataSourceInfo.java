/*
 * Links a settlement item to a data source for one business organization and one financial
 * organization. It extends DataBaseInfo, whereas the other link types in this package extend
 * CoreBaseInfo. The two organizations are kept as ID strings, the item and data source as objects
 * cast back on read, and isCompanyAdd as a plain boolean.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractDraftItemToDataSourceInfo extends com.dornemex.eas.framework.DataBaseInfo implements Serializable 
{
    public AbstractDraftItemToDataSourceInfo()
    {
        this("id");
    }
    protected AbstractDraftItemToDataSourceInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 汇算清缴事项到数据源 's 汇算清缴事项 property 
     */
    public com.dornemex.eas.tm.td.basedata.DraftItemInfo getDraftItem()
    {
        // The value under "draftItem" is cast to DraftItemInfo, so a different type there fails
        // only on read.
        return (com.dornemex.eas.tm.td.basedata.DraftItemInfo)get("draftItem");
    }
    public void setDraftItem(com.dornemex.eas.tm.td.basedata.DraftItemInfo item)
    {
        put("draftItem", item);
    }
    /**
     * Object: 汇算清缴事项到数据源 's 数据源 property 
     */
    public com.dornemex.eas.tm.td.basedata.DataSourceInfo getDataSource()
    {
        return (com.dornemex.eas.tm.td.basedata.DataSourceInfo)get("dataSource");
    }
    public void setDataSource(com.dornemex.eas.tm.td.basedata.DataSourceInfo item)
    {
        put("dataSource", item);
    }
    /**
     * Object:汇算清缴事项到数据源's 业务组织ID property 
     */
    public String getOrgUnitID()
    {
        // Only the ID string is stored, so the organization object has to be loaded separately.
        return getString("orgUnitID");
    }
    public void setOrgUnitID(String item)
    {
        setString("orgUnitID", item);
    }
    /**
     * Object:汇算清缴事项到数据源's 财务组织ID property 
     */
    public String getCompanyOrgUnitID()
    {
        // The financial organization ID is independent of orgUnitID; no check here ties the two
        // together.
        return getString("companyOrgUnitID");
    }
    public void setCompanyOrgUnitID(String item)
    {
        setString("companyOrgUnitID", item);
    }
    /**
     * Object:汇算清缴事项到数据源's 跨组织生成property 
     */
    public boolean isIsCompanyAdd()
    {
        // The cross-organization flag is stored on its own and has no effect on the other keys.
        return getBoolean("isCompanyAdd");
    }
    public void setIsCompanyAdd(boolean item)
    {
        setBoolean("isCompanyAdd", item);
    }
    /**
     * The type code is constant for every instance.
     */
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("6502B022");
    }
}
