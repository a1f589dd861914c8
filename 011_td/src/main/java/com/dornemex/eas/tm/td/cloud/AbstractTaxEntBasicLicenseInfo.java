/*
 * Holds a basic licence bill for a company with a company reference, a status enum and a
 * locale-aware group name. The group name is stored through the inherited keyed map. The no-locale
 * accessors delegate to the locale-aware ones with a null locale, so both pairs read and write the
 * same key.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBillBaseInfo;

import java.io.Serializable;

/**
 * 
 *        描述(提供)：税务企业基本证照
 *        描述(接收)：税务企业基本证照
*/

public class AbstractTaxEntBasicLicenseInfo extends CoreBillBaseInfo implements Serializable 
{
    public AbstractTaxEntBasicLicenseInfo()
    {
        this("id");
    }
    protected AbstractTaxEntBasicLicenseInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 税务企业基本证照 's 公司 property 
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
     * Object: 税务企业基本证照 's 集团 property 
     */
    public String getGroup()
    {
        // Delegates with a null locale, so this getter and setGroup(String) use the same locale
        // handling as the two-argument pair.
        return getGroup(null);
    }
    public void setGroup(String item)
    {
        setGroup(item, null);
    }
    /**
     * The locale-aware get returns an Object, which TypeConversionUtils.objToString turns into the
     * String returned here.
     */
    public String getGroup(java.util.Locale local)
    {
        return com.dornemex.util.TypeConversionUtils.objToString(get("group", local));
    }
    public void setGroup(String item, java.util.Locale local)
    {
        // Stores the group text against the given locale under the key "group".
        put("group", item, local);
    }
    /**
     * Object: 税务企业基本证照 's 状态 property 
     */
    public EnableStateEnum getStatus()
    {
        return EnableStateEnum.getEnum(getInt("status"));
    }
    public void setStatus(EnableStateEnum item)
    {
		// A null status is skipped, leaving the previously stored int in place.
		if (item != null) {
        setInt("status", item.getValue());
		}
    }
    public BOSObjectType getBOSType()
    {
        // Returns a new BOSObjectType from a fixed string on every call.
        return new BOSObjectType("506B46A8");
    }
}
