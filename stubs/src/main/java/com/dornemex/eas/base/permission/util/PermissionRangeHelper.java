// Stand-in for the platform's com.dornemex.eas.base.permission.util.PermissionRangeHelper.
package com.dornemex.eas.base.permission.util;

public class PermissionRangeHelper
{
    /** The organisations a user may work in; the stand-in grants all, so no range restricts the query. */
    public static com.dornemex.eas.base.permission.OrgRangeCollection getUserOrgRange(com.dornemex.bos.Context ctx, com.dornemex.bos.dao.IObjectPK userId, com.dornemex.eas.base.permission.OrgRangeType type)
    {
        return new com.dornemex.eas.base.permission.OrgRangeCollection();
    }
    public static com.dornemex.eas.basedata.org.FullOrgUnitCollection getUserOrgCol(com.dornemex.bos.Context ctx, com.dornemex.bos.dao.IObjectPK userId, com.dornemex.eas.base.permission.OrgRangeType type)
    {
        return new com.dornemex.eas.basedata.org.FullOrgUnitCollection();
    }
}
