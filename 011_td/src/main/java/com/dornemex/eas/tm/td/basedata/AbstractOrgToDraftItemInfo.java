/*
 * Relates a business organization and a financial organization to a settlement item and a tax item
 * type, with a cross-organization flag and a state. The organizations are stored as CtrlUnitInfo
 * and CompanyOrgUnitInfo objects, and the other references are cast back to their types on read.
 * The state is a DraftItemStatus stored as its string value under "state", while DraftItemInfo
 * keeps the same enum under "isAwaken". Its setter ignores null.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractOrgToDraftItemInfo extends com.dornemex.eas.framework.CoreBaseInfo implements Serializable 
{
    public AbstractOrgToDraftItemInfo()
    {
        this("id");
    }
    protected AbstractOrgToDraftItemInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 业务组织到汇算清缴事项 's 财务组织 property 
     */
    public com.dornemex.eas.basedata.org.CompanyOrgUnitInfo getCompanyOrgUnit()
    {
        // The financial organization is cast to CompanyOrgUnitInfo on read, so another type under
        // this key fails here.
        return (com.dornemex.eas.basedata.org.CompanyOrgUnitInfo)get("companyOrgUnit");
    }
    public void setCompanyOrgUnit(com.dornemex.eas.basedata.org.CompanyOrgUnitInfo item)
    {
        put("companyOrgUnit", item);
    }
    /**
     * Object: 业务组织到汇算清缴事项 's 汇算清缴事项 property 
     */
    public com.dornemex.eas.tm.td.basedata.DraftItemInfo getDraftItem()
    {
        return (com.dornemex.eas.tm.td.basedata.DraftItemInfo)get("draftItem");
    }
    public void setDraftItem(com.dornemex.eas.tm.td.basedata.DraftItemInfo item)
    {
        put("draftItem", item);
    }
    /**
     * Object: 业务组织到汇算清缴事项 's 业务组织 property 
     */
    public com.dornemex.eas.basedata.org.CtrlUnitInfo getOrgUnit()
    {
        return (com.dornemex.eas.basedata.org.CtrlUnitInfo)get("orgUnit");
    }
    public void setOrgUnit(com.dornemex.eas.basedata.org.CtrlUnitInfo item)
    {
        put("orgUnit", item);
    }
    /**
     * Object: 业务组织到汇算清缴事项 's 税金项目类型 property 
     */
    public com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo getTaxTypeItem()
    {
        // The tax item type is stored beside the settlement item, which carries its own tax item
        // type, and nothing here keeps them matching.
        return (com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo)get("taxTypeItem");
    }
    public void setTaxTypeItem(com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo item)
    {
        put("taxTypeItem", item);
    }
    /**
     * Object:业务组织到汇算清缴事项's 是否跨组织生成property 
     */
    public boolean isIsCompanyAdd()
    {
        return getBoolean("isCompanyAdd");
    }
    public void setIsCompanyAdd(boolean item)
    {
        setBoolean("isCompanyAdd", item);
    }
    /**
     * Object:业务组织到汇算清缴事项's 状态property 
     */
    public com.dornemex.eas.tm.td.basedata.DraftItemStatus getState()
    {
        // The status is read from the "state" key, not the "isAwaken" key that DraftItemInfo uses
        // for the same enum.
        return DraftItemStatus.getEnum(getString("state"));
    }
    public void setState(DraftItemStatus item)
    {
		// A null status is ignored, leaving the stored value unchanged.
		if (item != null) {
        setString("state", item.getValue());
		}
    }
    /**
     * The type code is constant for every instance.
     */
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("75C5FDE7");
    }
}
