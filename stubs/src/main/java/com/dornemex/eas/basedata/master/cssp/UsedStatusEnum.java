// Stand-in for the platform's com.dornemex.eas.basedata.master.cssp.UsedStatusEnum.
package com.dornemex.eas.basedata.master.cssp;

/** Approval state of a customer or supplier: only approved ones may be used in bills. */
public class UsedStatusEnum extends com.dornemex.util.enums.IntEnum
{
    public static final UsedStatusEnum UNAPPROVE = new UsedStatusEnum("UNAPPROVE", 0);
    public static final UsedStatusEnum APPROVED = new UsedStatusEnum("APPROVED", 1);
    public static final UsedStatusEnum FREEZED = new UsedStatusEnum("FREEZED", 2);
    private UsedStatusEnum(String name, int value) { super(name, value); }
    public static UsedStatusEnum getEnum(int value) { return (UsedStatusEnum) getEnum(UsedStatusEnum.class, value); }
}
