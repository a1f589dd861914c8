// Stand-in for the platform's com.dornemex.util.LocaleUtils.
package com.dornemex.util;

public class LocaleUtils
{
    public static java.util.Locale getDefaultLocale() { return new java.util.Locale("L2"); }
    /** The data-centre language of that name ("L1", "L2", "L3"). */
    public static java.util.Locale getLocale(String name) { return new java.util.Locale(name); }
    /** Suffix of the localized columns for the locale, e.g. "l2". */
    public static String getLocaleString(java.util.Locale locale)
    {
        String s = (locale == null ? getDefaultLocale() : locale).toString().toLowerCase();
        // the languages the columns carry: l1 English, l2 simplified Chinese, l3 traditional Chinese
        return s.startsWith("en") ? "l1" : s.equals("zh_cn") || s.equals("zh") ? "l2" : s.startsWith("zh_") ? "l3" : s;
    }
    public static final java.util.Locale locale_l1 = new java.util.Locale("L1");
    public static final java.util.Locale locale_l2 = new java.util.Locale("L2");
    public static final java.util.Locale locale_l3 = new java.util.Locale("L3");
    public static final java.util.Locale locale_zh_CN = java.util.Locale.SIMPLIFIED_CHINESE;
    public static final java.util.Locale locale_zh_TW = java.util.Locale.TRADITIONAL_CHINESE;
    public static final java.util.Locale locale_en_US = java.util.Locale.US;
    /** Short code of the locale used as the suffix of localized columns ("l1", "l2", "l3"). */
    public static String getShortCode(java.util.Locale locale) { return getLocaleString(locale); }
}
