/*
 * Maps one outer cmp item to a local cmp item, keeping display names and numbers, ids for both
 * items and both orgs, and the int fields matchState, outerCmpItemType and isAssigned. Every
 * getter and setter pair shares a key equal to its property name. The int fields go through getInt
 * and setInt rather than the string store.
 */
package com.dornemex.shr.easupgrade.compensation;

import java.io.Serializable;

public class AbstractCmpItemMappingInfo extends com.dornemex.eas.framework.DataBaseInfo implements Serializable
{
    public AbstractCmpItemMappingInfo()
    {
        // Defaults the primary key field to id.
        this("id");
    }
    protected AbstractCmpItemMappingInfo(String pkField)
    {
        super(pkField);
    }
    public String getOuterOrgName() { return getString("outerOrgName"); }
    public void setOuterOrgName(String item) { setString("outerOrgName", item); }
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
    /**
     * matchState is a plain int with no range check here, so any value passed in is stored as
     * given.
     */
    public int getMatchState() { return getInt("matchState"); }
    public void setMatchState(int item) { setInt("matchState", item); }
    public String getOuterOrgId() { return getString("outerOrgId"); }
    public void setOuterOrgId(String item) { setString("outerOrgId", item); }
    public String getOuterCmpItemId() { return getString("outerCmpItemId"); }
    public void setOuterCmpItemId(String item) { setString("outerCmpItemId", item); }
    /**
     * outerCmpItemType is likewise an unchecked int.
     */
    public int getOuterCmpItemType() { return getInt("outerCmpItemType"); }
    public void setOuterCmpItemType(int item) { setInt("outerCmpItemType", item); }
    /**
     * cmpItemId is the local counterpart of outerCmpItemId.
     */
    public String getCmpItemId() { return getString("cmpItemId"); }
    public void setCmpItemId(String item) { setString("cmpItemId", item); }
    public String getFieldSn() { return getString("fieldSn"); }
    public void setFieldSn(String item) { setString("fieldSn", item); }
    public String getCmpItemOrgId() { return getString("cmpItemOrgId"); }
    public void setCmpItemOrgId(String item) { setString("cmpItemOrgId", item); }
    /**
     * isAssigned is an int rather than a boolean, so callers pass and compare integer codes.
     */
    public int getIsAssigned() { return getInt("isAssigned"); }
    public void setIsAssigned(int item) { setInt("isAssigned", item); }
    public com.dornemex.bos.util.BOSObjectType getBOSType()
    {
        // A fresh type object is built on each call.
        return new com.dornemex.bos.util.BOSObjectType("5D2A6B1F");
    }
}
