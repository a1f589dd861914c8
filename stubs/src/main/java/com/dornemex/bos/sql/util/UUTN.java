// Stand-in for the platform's com.dornemex.bos.sql.util.UUTN.
package com.dornemex.bos.sql.util;

/** A unique name for a temporary table or index ("TMP_" or the given prefix, and a counter and time). */
public class UUTN
{
    private static final java.util.concurrent.atomic.AtomicLong SEQ = new java.util.concurrent.atomic.AtomicLong();
    public static final String TEMP_PREFIX = "TMP_";
    private final String name;
    public UUTN(String prefix) { name = (prefix == null ? "" : prefix) + "_" + Long.toString(System.currentTimeMillis() % 100000000L, 36).toUpperCase() + SEQ.incrementAndGet(); }
    public UUTN(boolean temp) { this(temp, ""); }
    /** The counter comes first and both parts are padded, so the first 15 characters are already unique (callers cut names to that). */
    public UUTN(boolean temp, String suffix) { name = (temp ? TEMP_PREFIX : "T_") + String.format("%08d", SEQ.incrementAndGet()) + String.format("%6s", Long.toString(System.currentTimeMillis() % 100000000L, 36).toUpperCase()).replace(' ', '0') + (suffix == null ? "" : suffix); }
    public static boolean isTempTable(String table) { return table != null && table.toUpperCase().startsWith(TEMP_PREFIX) && table.matches("[A-Za-z0-9_]+"); }
    public String toString() { return name; }
}
