/*
 * Holds one parameter record as a value object whose fields live in the inherited key-value store:
 * each accessor reads or writes a string or boolean under a fixed key, and the company reference
 * is stored as a whole object. getBOSType ties the record to its registered object type.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractParamImInfo extends com.dornemex.eas.framework.ObjectBaseInfo implements Serializable 
{
    public AbstractParamImInfo()
    {
        // Delegates with "id" as the primary-key field name, so both constructors share one setup
        // path.
        this("id");
    }
    protected AbstractParamImInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Output get method
     */
    public String getSrcSystem()
    {
        return getString("srcSystem");
    }
    /**
     * Output set method
     */
    public void setSrcSystem(String item)
    {
        setString("srcSystem", item);
    }
    /**
     * Output get method
     */
    public String getParamType()
    {
        return getString("paramType");
    }
    /**
     * Output set method
     */
    public void setParamType(String item)
    {
        setString("paramType", item);
    }
    /**
     * Output get method
     */
    public String getValue()
    {
        return getString("value");
    }
    /**
     * Output set method
     */
    public void setValue(String item)
    {
        setString("value", item);
    }
    /**
     * Output get method
     */
    public String getDescription()
    {
        return getString("description");
    }
    /**
     * Output set method
     */
    public void setDescription(String item)
    {
        setString("description", item);
    }
    /**
     * Output get method
     */
    public String getOperation()
    {
        return getString("operation");
    }
    /**
     * Output set method
     */
    public void setOperation(String item)
    {
        setString("operation", item);
    }
    /**
     * Output get method
     */
    public boolean isIsGroupControl()
    {
        return getBoolean("isGroupControl");
    }
    /**
     * Output set method
     */
    public void setIsGroupControl(boolean item)
    {
        setBoolean("isGroupControl", item);
    }
    /**
     * Output get method
     */
    public com.dornemex.eas.basedata.org.CompanyOrgUnitInfo getCompany()
    {
        // The cast assumes whatever was put under "company" is a CompanyOrgUnitInfo; setCompany is
        // the only method here that writes that key.
        return (com.dornemex.eas.basedata.org.CompanyOrgUnitInfo)get("company");
    }
    /**
     * Output set method
     */
    public void setCompany(com.dornemex.eas.basedata.org.CompanyOrgUnitInfo item)
    {
        put("company", item);
    }
    public BOSObjectType getBOSType()
    {
        // A new BOSObjectType is built on each call from the fixed type code, so callers get the
        // same code but a fresh object every time.
        return new BOSObjectType("72AEB94A");
    }
}
