// Stand-in for the platform's com.dornemex.eas.base.message.MsgPriority.
package com.dornemex.eas.base.message;

public class MsgPriority extends com.dornemex.util.enums.IntEnum
{
    public static final MsgPriority LOW = new MsgPriority("LOW", 0);
    public static final MsgPriority MIDDLE = new MsgPriority("MIDDLE", 1);
    public static final MsgPriority HIGH = new MsgPriority("HIGH", 2);
    private MsgPriority(String name, int value) { super(name, value); }
    public static MsgPriority getEnum(int value) { return (MsgPriority) getEnum(MsgPriority.class, value); }
}
