/*
 * Stores one cmp item mapping by display values: the outer org, outer item number and outer item
 * name against the local item number, name and org name. Each value is kept under a key equal to
 * its property name.
 */
package com.dornemex.shr.easupgrade.compensation;

import java.io.Serializable;

public class AbstractCmpItemMappingHisInfo extends com.dornemex.eas.framework.DataBaseInfo implements Serializable
{
    public AbstractCmpItemMappingHisInfo()
    {
        // id is the default primary key field.
        this("id");
    }
    protected AbstractCmpItemMappingHisInfo(String pkField)
    {
        super(pkField);
    }
    public String getOuterOrgName() { return getString("outerOrgName"); }
    public void setOuterOrgName(String item) { setString("outerOrgName", item); }
    /**
     * Item pairs here are matched by numbers and names only; the id and state fields live in
     * AbstractCmpItemMappingInfo.
     */
    public String getOuterCmpItemNumber() { return getString("outerCmpItemNumber"); }
    public void setOuterCmpItemNumber(String item) { setString("outerCmpItemNumber", item); }
    public String getOuterCmpItemName() { return getString("outerCmpItemName"); }
    public void setOuterCmpItemName(String item) { setString("outerCmpItemName", item); }
    public String getCmpItemNumber() { return getString("cmpItemNumber"); }
    public void setCmpItemNumber(String item) { setString("cmpItemNumber", item); }
    public String getCmpItemName() { return getString("cmpItemName"); }
    public void setCmpItemName(String item) { setString("cmpItemName", item); }
    public String getCmpItemOrgName() { return getString("cmpItemOrgName"); }
    public void setCmpItemOrgName(String item) { setString("cmpItemOrgName", item); }
    public com.dornemex.bos.util.BOSObjectType getBOSType()
    {
        // A new type object is made on each call.
        return new com.dornemex.bos.util.BOSObjectType("5D2A6B20");
    }
}
