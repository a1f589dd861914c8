// Stand-in for the platform's com.dornemex.eas.basedata.org.StorageOrgUnitInfo: an organisation unit.
package com.dornemex.eas.basedata.org;

public class StorageOrgUnitInfo extends OrgUnitInfo
{
    public StorageOrgUnitInfo() { super(); }
    public com.dornemex.bos.util.BOSObjectType getBOSType() { return new com.dornemex.bos.util.BOSObjectType("F1A0C107"); }
}
