/*
 * Stores one mapped calculation-scheme pair as display fields only: the outer org, scheme number
 * and scheme name against the local scheme number, name and org name. Each value is kept under a
 * key equal to its property name.
 */
package com.dornemex.shr.easupgrade.compensation;

import java.io.Serializable;

public class AbstractCalSchemeMappingHisInfo extends com.dornemex.eas.framework.DataBaseInfo implements Serializable
{
    public AbstractCalSchemeMappingHisInfo()
    {
        // Defaults the primary key field to id.
        this("id");
    }
    protected AbstractCalSchemeMappingHisInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Unlike AbstractCalSchemeMappingInfo, this class keeps no id fields, only numbers and names.
     */
    public String getOuterOrgName() { return getString("outerOrgName"); }
    public void setOuterOrgName(String item) { setString("outerOrgName", item); }
    public String getOuterSchemeNum() { return getString("outerSchemeNum"); }
    public void setOuterSchemeNum(String item) { setString("outerSchemeNum", item); }
    public String getOuterSchemeName() { return getString("outerSchemeName"); }
    public void setOuterSchemeName(String item) { setString("outerSchemeName", item); }
    public String getCalSchemeNumber() { return getString("calSchemeNumber"); }
    public void setCalSchemeNumber(String item) { setString("calSchemeNumber", item); }
    public String getCalSchemeName() { return getString("calSchemeName"); }
    public void setCalSchemeName(String item) { setString("calSchemeName", item); }
    public String getSchemeOrgName() { return getString("schemeOrgName"); }
    public void setSchemeOrgName(String item) { setString("schemeOrgName", item); }
    public com.dornemex.bos.util.BOSObjectType getBOSType()
    {
        // A new type object is built from a fixed identifier on each call.
        return new com.dornemex.bos.util.BOSObjectType("5D2A6B1E");
    }
}
