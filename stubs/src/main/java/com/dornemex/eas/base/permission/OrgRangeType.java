// Stand-in for the platform's com.dornemex.eas.base.permission.OrgRangeType.
package com.dornemex.eas.base.permission;

public class OrgRangeType extends com.dornemex.util.enums.IntEnum
{
    public static final OrgRangeType BIZ_ORG_TYPE = new OrgRangeType("BIZ_ORG_TYPE", 10);
    public static final OrgRangeType ADMIN_ORG_TYPE = new OrgRangeType("ADMIN_ORG_TYPE", 20);
    private OrgRangeType(String name, int value) { super(name, value); }
}
