// Stand-in for the platform's com.dornemex.eas.common.client.LocaleUtil.
package com.dornemex.eas.common.client;

public class LocaleUtil
{
/** Locales of the client. */
    public static java.util.Locale getOriginalLocale(java.util.Locale l) { return l == null ? java.util.Locale.getDefault() : l; }
}
