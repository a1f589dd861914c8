// Stand-in for the platform's com.dornemex.bos.workflow.util.ApplicationUtil.
package com.dornemex.bos.workflow.util;

public class ApplicationUtil
{
    /** The languages data is kept in for the session: the stand-in keeps one, the context's locale. */
    public static java.util.Locale[] getContextLocales(com.dornemex.bos.Context ctx)
    {
        java.util.Locale l = ctx == null ? null : ctx.getLocale();
        return new java.util.Locale[]{l == null ? com.dornemex.util.LocaleUtils.getDefaultLocale() : l};
    }
}
