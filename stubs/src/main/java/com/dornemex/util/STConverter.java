// Stand-in for the platform's com.dornemex.util.STConverter.
package com.dornemex.util;

public class STConverter
{
    /** Simplified to traditional Chinese; the stand-in has no conversion table, so the text is returned as is. */
    public static String sc2tc(String s) { return s; }
    public static String tc2sc(String s) { return s; }
}
