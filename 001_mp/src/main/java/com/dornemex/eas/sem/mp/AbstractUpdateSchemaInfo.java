/*
 * Describes an update schema: an action type string, begin and end period dates, and two child
 * collections, one of company relations and one of KPI relations. Scalar properties use typed
 * getters and setters on the inherited DataBaseInfo store. The two collections have getters only
 * and are created on first access.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;
import java.util.Date;

public class AbstractUpdateSchemaInfo extends DataBaseInfo implements Serializable
{
    public AbstractUpdateSchemaInfo()
    {
        this("id");
    }
    protected AbstractUpdateSchemaInfo(String pkField)
    {
        super(pkField);
    }
    public String getActionType()
    {
        return getString("actionType");
    }
    public void setActionType(String item)
    {
        setString("actionType", item);
    }
    public Date getBeginPeriod()
    {
        return getDate("beginPeriod");
    }
    public void setBeginPeriod(Date item)
    {
        setDate("beginPeriod", item);
    }
    public UpdateSchemaCompanyRelaCollection getCompanyRela()
    {
        UpdateSchemaCompanyRelaCollection coll = (UpdateSchemaCompanyRelaCollection)get("companyRela");
        // Stores a new empty collection when none is present. As a result the getter never returns
        // null, and rows added to the returned collection remain on this record; with no setter,
        // this is the only way to fill it.
        if (coll == null) {
            coll = new UpdateSchemaCompanyRelaCollection();
            put("companyRela", coll);
        }
        return coll;
    }
    public Date getEndPeriod()
    {
        return getDate("endPeriod");
    }
    public void setEndPeriod(Date item)
    {
        setDate("endPeriod", item);
    }
    public UpdateSchemaKPIRelaCollection getSolutionRela()
    {
        UpdateSchemaKPIRelaCollection coll = (UpdateSchemaKPIRelaCollection)get("solutionRela");
        // The same first-access creation applies to the KPI relation rows kept under
        // "solutionRela".
        if (coll == null) {
            coll = new UpdateSchemaKPIRelaCollection();
            put("solutionRela", coll);
        }
        return coll;
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("D0F6A88A");
    }
}
