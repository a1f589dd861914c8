/*
 * Joins a company to a check bill as a minimal view record. It holds two object references under
 * "company" and "checkAcct" in the inherited CoreBaseInfo store, casts them back when read, and
 * returns a fixed type code from getBOSType.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBaseInfo;

import java.io.Serializable;

public class AbstractCheckAccountViewInfo extends CoreBaseInfo implements Serializable 
{
    public AbstractCheckAccountViewInfo()
    {
        this("id");
    }
    protected AbstractCheckAccountViewInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object:--'s 公司 property 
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
     * Object:--'s 校验单 property 
     */
    public com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountInfo getCheckAcct()
    {
        // The cast throws ClassCastException if a value of another type was put under "checkAcct".
        return (com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountInfo)get("checkAcct");
    }
    public void setCheckAcct(com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountInfo item)
    {
        put("checkAcct", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("7030978D");
    }
}
