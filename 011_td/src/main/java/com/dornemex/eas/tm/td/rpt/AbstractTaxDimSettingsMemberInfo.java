/*
 * Holds one member of a tax dimension setting as a value object on CoreBaseInfo: a link back to
 * its TaxDimSettingsInfo, plus member id, number, name, type, sequence and display format. Each
 * value is stored under its property name through the base class's get and put helpers.
 */
package com.dornemex.eas.tm.td.rpt;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractTaxDimSettingsMemberInfo extends com.dornemex.eas.framework.CoreBaseInfo implements Serializable
{
    public AbstractTaxDimSettingsMemberInfo()
    {
        // The no-argument form uses "id" as the primary key field.
        this("id");
    }
    protected AbstractTaxDimSettingsMemberInfo(String pkField)
    {
        super(pkField);

    }
    public com.dornemex.eas.tm.td.rpt.TaxDimSettingsInfo getDimSettings()
    {
        // Whatever was stored under "dimSettings" is cast here, so a value of another type fails
        // on read rather than in setDimSettings.
        return (com.dornemex.eas.tm.td.rpt.TaxDimSettingsInfo)get("dimSettings");
    }
    public void setDimSettings(com.dornemex.eas.tm.td.rpt.TaxDimSettingsInfo item)
    {
        put("dimSettings", item);
    }
    public String getMemberId()
    {
        return getString("memberId");
    }
    public void setMemberId(String item)
    {
        setString("memberId", item);
    }
    public String getNumber()
    {
        return getString("number");
    }
    public void setNumber(String item)
    {
        setString("number", item);
    }
    public String getName()
    {
        return getString("name");
    }
    public void setName(String item)
    {
        setString("name", item);
    }
    public String getType()
    {
        return getString("type");
    }
    public void setType(String item)
    {
        setString("type", item);
    }
    public int getSeq()
    {
        return getInt("seq");
    }
    public void setSeq(int item)
    {
        setInt("seq", item);
    }

    public BOSObjectType getBOSType()
    {
        // Returns a fixed type id for this entity, built fresh on every call.
        return new BOSObjectType("C0967AED");
    }
    public String getDisplayFormat()
    {
        return getString("displayFormat");
    }
    public void setDisplayFormat(String item)
    {
        setString("displayFormat", item);
    }
}
