/*
 * Holds one enterprise data item: a company reference, a data type saying which field the item
 * describes, and the item's value. All three sit in the inherited property store.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBillBaseInfo;

import java.io.Serializable;

public class AbstractEnterpriseDataInfo extends CoreBillBaseInfo implements Serializable 
{
    public AbstractEnterpriseDataInfo()
    {
        this("id");
    }
    protected AbstractEnterpriseDataInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object:企业数据's 所属公司property 
     */
    public com.dornemex.eas.basedata.org.CompanyOrgUnitInfo getCompanyOrgUnit()
    {
        return (com.dornemex.eas.basedata.org.CompanyOrgUnitInfo)get("companyOrgUnit");
    }
    public void setCompanyOrgUnit(com.dornemex.eas.basedata.org.CompanyOrgUnitInfo item)
    {
        put("companyOrgUnit", item);
    }
    /**
     * Object: 企业数据 's 字段名称 property 
     */
    public com.dornemex.eas.tm.td.cloud.EnterpriseDataEnum getDataType()
    {
        // The data type is stored as a string code and turned back into an EnterpriseDataEnum
        // constant by getEnum on each read. The setter skips null.
        return com.dornemex.eas.tm.td.cloud.EnterpriseDataEnum.getEnum(getString("dataType"));
    }
    public void setDataType(com.dornemex.eas.tm.td.cloud.EnterpriseDataEnum item)
    {
		if (item != null) {
        setString("dataType", item.getValue());
		}
    }
    /**
     * Object:企业数据's 具体值property 
     */
    public String getName()
    {
        // The "name" key holds the item's value for the chosen data type.
        return getString("name");
    }
    public void setName(String item)
    {
        setString("name", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("5E0AAADF");
    }
}
