// Stand-in for the platform's com.dornemex.eas.base.uiframe.client.LoginHelper.
package com.dornemex.eas.base.uiframe.client;

public class LoginHelper
{
    /** Logs the client off: the in-process session stays, so this only forgets nothing. */
    public static void logout() { }
}
