/*
 * Maps one outer calculation scheme to a local one, holding both display values and ids for the
 * outer org, the outer scheme, the local scheme and its org. Every accessor reads or writes the
 * key matching its property name through the inherited string store.
 */
package com.dornemex.shr.easupgrade.compensation;

import java.io.Serializable;

public class AbstractCalSchemeMappingInfo extends com.dornemex.eas.framework.DataBaseInfo implements Serializable
{
    public AbstractCalSchemeMappingInfo()
    {
        // id is used as the primary key field unless a subclass passes another.
        this("id");
    }
    protected AbstractCalSchemeMappingInfo(String pkField)
    {
        super(pkField);
    }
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
    /**
     * The id fields below add to the same name and number fields that
     * AbstractCalSchemeMappingHisInfo keeps.
     */
    public String getOuterOrgId() { return getString("outerOrgId"); }
    public void setOuterOrgId(String item) { setString("outerOrgId", item); }
    public String getOuterSchemeId() { return getString("outerSchemeId"); }
    public void setOuterSchemeId(String item) { setString("outerSchemeId", item); }
    /** s-HR 计算方案的ID（未匹配时为空） */
    public String getCalScheme() { return getString("calScheme"); }
    /**
     * calScheme holds the local scheme id, alongside calSchemeNumber and calSchemeName above.
     */
    public void setCalScheme(String item) { setString("calScheme", item); }
    public String getSchemeOrgId() { return getString("schemeOrgId"); }
    public void setSchemeOrgId(String item) { setString("schemeOrgId", item); }
    public com.dornemex.bos.util.BOSObjectType getBOSType()
    {
        // Returns a fresh type object for a fixed identifier on each call.
        return new com.dornemex.bos.util.BOSObjectType("5D2A6B1D");
    }
}
