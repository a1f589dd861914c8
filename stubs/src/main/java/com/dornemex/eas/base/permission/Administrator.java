// Stand-in for the platform's com.dornemex.eas.base.permission.Administrator.
package com.dornemex.eas.base.permission;

public class Administrator
{
    /** The preset administrator user (id 00000000-0000-0000-0000-00000000000013B7DE7F); it is the only CU administrator of this install. */
    public static final String ADMINISTRATOR_ID = "AAAAAAAAAAAAAAAAAAAAARO33n8=";
    public static boolean isSuperCUAdmin(com.dornemex.bos.dao.IObjectPK user)
    {
        return user != null && ADMINISTRATOR_ID.equals(String.valueOf(user.getKeyValue()));
    }
    public static boolean isCUAdmin(com.dornemex.bos.Context ctx, com.dornemex.bos.dao.IObjectPK user) { return isSuperCUAdmin(user); }
}
