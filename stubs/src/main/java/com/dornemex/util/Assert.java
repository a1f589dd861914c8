// Stand-in for the platform's com.dornemex.util.Assert.
package com.dornemex.util;

public class Assert
{
    /** Fails with an IllegalStateException when the condition does not hold. */
    public static void that(boolean condition) { if (!condition) throw new IllegalStateException("assertion failed"); }
    public static void that(boolean condition, String message) { if (!condition) throw new IllegalStateException(message); }
}
