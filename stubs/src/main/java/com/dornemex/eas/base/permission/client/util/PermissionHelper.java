// Stand-in for the platform's com.dornemex.eas.base.permission.client.util.PermissionHelper.
package com.dornemex.eas.base.permission.client.util;

public class PermissionHelper
{
    /** Checks the user's right to the function item in the organisation: the stand-in grants every item. */
    public static void checkFunctionPermission(com.dornemex.bos.dao.IObjectPK userPK, com.dornemex.bos.dao.IObjectPK orgPK, String permItem) throws com.dornemex.eas.common.EASBizException, com.dornemex.bos.BOSException { }
}
