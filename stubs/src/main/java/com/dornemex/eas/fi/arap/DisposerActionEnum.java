// Stand-in for the platform's com.dornemex.eas.fi.arap.DisposerActionEnum.
package com.dornemex.eas.fi.arap;

/** The action a bill disposer is told about. */
public class DisposerActionEnum extends com.dornemex.util.enums.IntEnum
{
    public static final DisposerActionEnum SAVE = new DisposerActionEnum("SAVE", 1);
    public static final DisposerActionEnum SUBMIT = new DisposerActionEnum("SUBMIT", 2);
    public static final DisposerActionEnum AUDIT = new DisposerActionEnum("AUDIT", 3);
    public static final DisposerActionEnum UNAUDIT = new DisposerActionEnum("UNAUDIT", 4);
    public static final DisposerActionEnum DELETE = new DisposerActionEnum("DELETE", 5);
    private DisposerActionEnum(String name, int value) { super(name, value); }
    public static DisposerActionEnum getEnum(int value) { return (DisposerActionEnum) getEnum(DisposerActionEnum.class, value); }
}
