/*
 * Keeps one person row under a TaxBaseInfo: name, type, identity number, phone and description.
 * Each is a string under a fixed key in the inherited store, with no format check on any of them.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractTaxBasePersonEntryInfo extends com.dornemex.eas.framework.DataBaseInfo implements Serializable
{
    public AbstractTaxBasePersonEntryInfo()
    {
        this("id");
    }
    protected AbstractTaxBasePersonEntryInfo(String pkField)
    {
        super(pkField);

    }
    /**
     * The parent is stored as an object under parent and cast back on read, so setParent must be
     * given the TaxBaseInfo this row belongs to.
     */
    public com.dornemex.eas.tm.td.basedata.TaxBaseInfo getParent()
    {
        return (com.dornemex.eas.tm.td.basedata.TaxBaseInfo)get("parent");
    }
    public void setParent(com.dornemex.eas.tm.td.basedata.TaxBaseInfo item)
    {
        put("parent", item);
    }
    public String getPersonName()
    {
        return getString("personName");
    }
    public void setPersonName(String item)
    {
        setString("personName", item);
    }
    public String getPersonType()
    {
        return getString("personType");
    }
    public void setPersonType(String item)
    {
        setString("personType", item);
    }
    public String getIdNumber()
    {
        return getString("idNumber");
    }
    public void setIdNumber(String item)
    {
        setString("idNumber", item);
    }
    public String getPhone()
    {
        return getString("phone");
    }
    public void setPhone(String item)
    {
        setString("phone", item);
    }
    public String getDescription()
    {
        return getString("description");
    }
    public void setDescription(String item)
    {
        setString("description", item);
    }

    /**
     * Returns a new type object built from a fixed code each time it is called.
     */
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("45BE21B3");
    }
}
