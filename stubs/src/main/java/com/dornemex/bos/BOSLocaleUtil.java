// Stand-in for the platform's com.dornemex.bos.BOSLocaleUtil.
package com.dornemex.bos;

public class BOSLocaleUtil
{
    /** The number and date formats of the client's locale. */
    public static java.text.NumberFormat getNumberFormat() { return java.text.NumberFormat.getNumberInstance(java.util.Locale.getDefault()); }
    public static java.text.DateFormat getDateFormat() { return new java.text.SimpleDateFormat("yyyy-MM-dd"); }
}
