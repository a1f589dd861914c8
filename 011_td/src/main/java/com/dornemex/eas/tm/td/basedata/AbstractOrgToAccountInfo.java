/*
 * Pairs a take-data condition with a business organization, keeping each as an object that is cast
 * back to its type on read. The public constructor uses "id" as the key field, and getBOSType
 * returns a fixed type code.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractOrgToAccountInfo extends com.dornemex.eas.framework.CoreBaseInfo implements Serializable 
{
    public AbstractOrgToAccountInfo()
    {
        this("id");
    }
    protected AbstractOrgToAccountInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 取数条件1（属性） property 
     */
    public com.dornemex.eas.tm.td.basedata.TakeDataContditionInfo getCondition()
    {
        return (com.dornemex.eas.tm.td.basedata.TakeDataContditionInfo)get("condition");
    }
    public void setCondition(com.dornemex.eas.tm.td.basedata.TakeDataContditionInfo item)
    {
        put("condition", item);
    }
    /**
     * Object: 取数条件1（属性） 's 业务组织 property 
     */
    public com.dornemex.eas.basedata.org.FullOrgUnitInfo getOrgUnit()
    {
        // The organization is typed as FullOrgUnitInfo, so any other org type stored under
        // "orgUnit" fails on read.
        return (com.dornemex.eas.basedata.org.FullOrgUnitInfo)get("orgUnit");
    }
    public void setOrgUnit(com.dornemex.eas.basedata.org.FullOrgUnitInfo item)
    {
        put("orgUnit", item);
    }
    /**
     * The type code is constant for every instance.
     */
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("F0942080");
    }
}
