// Stand-in for the platform's com.dornemex.eas.ma.nbudget.BgNSHelper.
package com.dornemex.eas.ma.nbudget;

public class BgNSHelper
{
    /** Empties and releases a working set. */
    public static void objClear(java.util.Collection c) { if (c != null) c.clear(); }
}
