// Stand-in for the platform's com.dornemex.bos.ctrl.swing.LanguageInfo.
package com.dornemex.bos.ctrl.swing;

public class LanguageInfo
{
    /** A language of multi-language controls: its locale, icon, display name and standard locale. */
    private final java.util.Locale locale;
    private final javax.swing.Icon icon;
    private final String displayName;
    private final java.util.Locale standardLocale;
    public LanguageInfo(java.util.Locale locale) { this(locale, null, locale == null ? null : locale.toString(), locale); }
    public LanguageInfo(java.util.Locale locale, javax.swing.Icon icon, String displayName, java.util.Locale standardLocale)
    {
        this.locale = locale; this.icon = icon; this.displayName = displayName; this.standardLocale = standardLocale;
    }
    public java.util.Locale getLocale() { return locale; }
    public javax.swing.Icon getIcon() { return icon; }
    public String getDisplayName() { return displayName; }
    public java.util.Locale getStandardLocale() { return standardLocale; }
    public String toString() { return displayName; }
}
