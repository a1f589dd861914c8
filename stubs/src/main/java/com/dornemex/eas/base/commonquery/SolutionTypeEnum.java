// Stand-in for the platform's com.dornemex.eas.base.commonquery.SolutionTypeEnum.
package com.dornemex.eas.base.commonquery;

public class SolutionTypeEnum extends com.dornemex.util.enums.IntEnum
{
    public static final SolutionTypeEnum SYSTEM_SOLUTION = new SolutionTypeEnum("SYSTEM_SOLUTION", 0);
    public static final SolutionTypeEnum CUSTOMER_SOLUTION = new SolutionTypeEnum("CUSTOMER_SOLUTION", 1);
    private SolutionTypeEnum(String name, int value) { super(name, value); }
    public static SolutionTypeEnum getEnum(int value) { return (SolutionTypeEnum) getEnum(SolutionTypeEnum.class, value); }
}
