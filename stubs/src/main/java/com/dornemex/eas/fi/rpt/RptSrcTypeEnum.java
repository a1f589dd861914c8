// Stand-in for the platform's com.dornemex.eas.fi.rpt.RptSrcTypeEnum.
package com.dornemex.eas.fi.rpt;

/** Where a report bill comes from. */
public class RptSrcTypeEnum extends com.dornemex.util.enums.IntEnum
{
    public static final int NORMAL_VALUE = 0;
    public static final RptSrcTypeEnum NORMAL = new RptSrcTypeEnum("NORMAL", NORMAL_VALUE);
    private RptSrcTypeEnum(String name, int value) { super(name, value); }
    public static RptSrcTypeEnum getEnum(int value) { return (RptSrcTypeEnum) getEnum(RptSrcTypeEnum.class, value); }
}
