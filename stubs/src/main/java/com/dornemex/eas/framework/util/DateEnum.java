// Stand-in for the platform's com.dornemex.eas.framework.util.DateEnum.
package com.dornemex.eas.framework.util;

public class DateEnum implements java.io.Serializable
{
/** Relative date ranges of quick filters (compared with CompareType.IS). */
    public static final DateEnum TODAY = new DateEnum("TODAY", 0), RECENTONEWEEK = new DateEnum("RECENTONEWEEK", 7),
        RECENTONEMONTH = new DateEnum("RECENTONEMONTH", 30), RECENTTHREEMONTH = new DateEnum("RECENTTHREEMONTH", 90);
    private final String name;
    private final int days;
    private DateEnum(String name, int days) { this.name = name; this.days = days; }
    public String getName() { return name; }
    /** The number of days back from today the range starts. */
    public int getDays() { return days; }
    public String toString() { return name; }
}
