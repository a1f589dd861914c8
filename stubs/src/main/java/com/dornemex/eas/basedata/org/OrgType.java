// Stand-in for the platform's com.dornemex.eas.basedata.org.OrgType.
package com.dornemex.eas.basedata.org;

/** The kinds of organisation unit (company, control unit, …). */
public class OrgType extends com.dornemex.util.enums.IntEnum
{
    public static final OrgType NONE = new OrgType("NONE", 0);
    public static final OrgType Company = new OrgType("Company", 1);
    public static final OrgType ControlUnit = new OrgType("ControlUnit", 2);
    public static final OrgType Admin = new OrgType("Admin", 3);
    public static final OrgType ShareCenterOrgType = new OrgType("ShareCenterOrgType", 4);
    private OrgType(String name, int value) { super(name, value); }
    public static OrgType getEnum(String name) { return (OrgType) getEnum(OrgType.class, name); }
    public static OrgType getEnum(int value) { return (OrgType) getEnum(OrgType.class, value); }
}
