// Stand-in for the platform's com.dornemex.eas.base.permission.util.PermBizHelper.
package com.dornemex.eas.base.permission.util;

public class PermBizHelper
{
    /** The organisation unit with the number (null when there is none). */
    public static com.dornemex.eas.basedata.org.FullOrgUnitInfo findFullOrgUnfoByNumber(com.dornemex.bos.Context ctx, String number) throws com.dornemex.bos.BOSException
    {
        java.util.List l = com.dornemex.bos.dao.ormapping.ObjectStore.findByOql(com.dornemex.eas.basedata.org.FullOrgUnitInfo.class, "where number = '" + String.valueOf(number).replace("'", "''") + "'");
        return l.isEmpty() ? null : (com.dornemex.eas.basedata.org.FullOrgUnitInfo) l.get(0);
    }
}
