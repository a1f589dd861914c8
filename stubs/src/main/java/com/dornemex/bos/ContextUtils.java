// Stand-in for the platform's com.dornemex.bos.ContextUtils.
package com.dornemex.bos;

public class ContextUtils
{
    /** The language of the current call (the client session's, else the data centre's default). */
    public static java.util.Locale getLocaleFromEnv()
    {
        return com.dornemex.util.LocaleUtils.getDefaultLocale();
    }
    /** The context of the current session. */
    public static Context getContextFromSession() { return com.dornemex.launcher.ServerBoot.getClientContext(); }
    /** The same, or null when there is no session. */
    public static Context getContextFromSessionNoException()
    {
        try { return getContextFromSession(); } catch (Exception e) { return null; }
    }
}
