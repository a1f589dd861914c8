// Stand-in for the platform's com.dornemex.eas.basedata.person.PersonInfo.
package com.dornemex.eas.basedata.person;

public class PersonInfo extends com.dornemex.eas.framework.DataBaseInfo
{
    public PersonInfo() { super(); }
    public com.dornemex.bos.util.BOSObjectType getBOSType() { return new com.dornemex.bos.util.BOSObjectType("80A17A28"); }
    /** The administrative unit the person primarily belongs to. */
    public com.dornemex.eas.basedata.org.AdminOrgUnitInfo getPrimaryAdminOrgUnit() { return (com.dornemex.eas.basedata.org.AdminOrgUnitInfo) get("primaryAdminOrgUnit"); }
    public void setPrimaryAdminOrgUnit(com.dornemex.eas.basedata.org.AdminOrgUnitInfo item) { put("primaryAdminOrgUnit", item); }
}
