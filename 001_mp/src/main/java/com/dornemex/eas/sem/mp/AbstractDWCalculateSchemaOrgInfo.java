/*
 * Child row of a calculation schema holding one CompanyOrgUnitInfo under "company". The schema
 * object stores its list of these rows under the same key name, so "company" holds a single org
 * unit here but a collection one level up.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.framework.DataBaseInfo;

public class AbstractDWCalculateSchemaOrgInfo extends DataBaseInfo implements Serializable
{
    public AbstractDWCalculateSchemaOrgInfo()
    {
        this("id");
    }
    protected AbstractDWCalculateSchemaOrgInfo(String pkField)
    {
        super(pkField);
    }
    public CompanyOrgUnitInfo getCompany()
    {
        return (CompanyOrgUnitInfo)get("company");
    }
    public void setCompany(CompanyOrgUnitInfo item)
    {
        put("company", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("39A9DEBE");
    }
}
