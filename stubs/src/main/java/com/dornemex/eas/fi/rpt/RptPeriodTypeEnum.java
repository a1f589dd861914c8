// Stand-in for the platform's com.dornemex.eas.fi.rpt.RptPeriodTypeEnum.
package com.dornemex.eas.fi.rpt;

public class RptPeriodTypeEnum extends com.dornemex.util.enums.IntEnum
{
    public static final RptPeriodTypeEnum MONTHLY = new RptPeriodTypeEnum("MONTHLY", 1);
    public static final RptPeriodTypeEnum QUARTERLY = new RptPeriodTypeEnum("QUARTERLY", 2);
    public static final RptPeriodTypeEnum YEARLY = new RptPeriodTypeEnum("YEARLY", 3);
    private RptPeriodTypeEnum(String name, int value) { super(name, value); }
    public static RptPeriodTypeEnum getEnum(int value) { return (RptPeriodTypeEnum) getEnum(RptPeriodTypeEnum.class, value); }
}
