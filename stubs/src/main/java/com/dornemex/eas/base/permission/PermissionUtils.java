// Stand-in for the platform's com.dornemex.eas.base.permission.PermissionUtils.
package com.dornemex.eas.base.permission;

public class PermissionUtils
{
    /** Whether the entered password is the one the user store keeps for this user. */
    public static boolean matchPassword(UserInfo userInfo, String password)
    {
        return userInfo != null && password != null && userInfo.getPassword() != null && userInfo.getPassword().equals(password);
    }
}
