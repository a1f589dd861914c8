/*
 * Value object for a SpecificInformation bill: a company, a number, a string value, specInfoData,
 * a link to another SpecificInformationInfo, and a collection of entry rows. Every property lives
 * in the inherited key-value store, so each getter and setter pair must use the same string key. A
 * mismatched key in either method would make the setter's value unreadable through the getter.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.util.BOSObjectType;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class AbstractSpecificInformationInfo extends com.dornemex.eas.framework.CoreBillBaseInfo implements Serializable
{
    public AbstractSpecificInformationInfo()
    {
        // Defaults the primary-key field name to "id".
        this("id");
    }
    protected AbstractSpecificInformationInfo(String pkField)
    {
        super(pkField);
    }
    public com.dornemex.eas.basedata.org.CompanyOrgUnitInfo getCompany()
    {
        return (com.dornemex.eas.basedata.org.CompanyOrgUnitInfo) get("company");
    }
    public void setCompany(com.dornemex.eas.basedata.org.CompanyOrgUnitInfo item)
    {
        put("company", item);
    }
    public com.dornemex.eas.tm.im.SpecificInformationEntryCollection getEntries()
    {
        // Stores an empty collection on first access, so later calls return that same instance and
        // callers can add rows without setting a collection first. If setEntries stored null, the
        // key already exists and null is returned instead.
        if (!containsKey("entries")) {
            put("entries", new com.dornemex.eas.tm.im.SpecificInformationEntryCollection());
        }
        return (com.dornemex.eas.tm.im.SpecificInformationEntryCollection) get("entries");
    }
    public void setEntries(com.dornemex.eas.tm.im.SpecificInformationEntryCollection item)
    {
        put("entries", item);
    }
    public String getNumber()
    {
        return getString("number");
    }
    public void setNumber(String item)
    {
        setString("number", item);
    }
    public String getSpecInfoData()
    {
        return getString("specInfoData");
    }
    public void setSpecInfoData(String item)
    {
        setString("specInfoData", item);
    }
    public com.dornemex.eas.tm.im.SpecificInformationInfo getSpecificInformation()
    {
        return (com.dornemex.eas.tm.im.SpecificInformationInfo) get("specificInformation");
    }
    public void setSpecificInformation(com.dornemex.eas.tm.im.SpecificInformationInfo item)
    {
        put("specificInformation", item);
    }
    public String getValue()
    {
        return getString("value");
    }
    public void setValue(String item)
    {
        setString("value", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("5E6919D3");
    }
}
