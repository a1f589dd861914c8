// Stand-in for the platform's com.dornemex.eas.framework.batchaction.ActionResultEnum.
package com.dornemex.eas.framework.batchaction;

public class ActionResultEnum extends com.dornemex.util.enums.IntEnum
{
    public static final ActionResultEnum SUCCESS = new ActionResultEnum("SUCCESS", 0);
    public static final ActionResultEnum FAILURE = new ActionResultEnum("FAILURE", 1);
    private ActionResultEnum(String name, int value) { super(name, value); }
}
