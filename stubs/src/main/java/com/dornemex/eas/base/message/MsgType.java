// Stand-in for the platform's com.dornemex.eas.base.message.MsgType.
package com.dornemex.eas.base.message;

public class MsgType extends com.dornemex.util.enums.IntEnum
{
    public static final MsgType NOTICE = new MsgType("NOTICE", 0);
    public static final MsgType TASK = new MsgType("TASK", 1);
    public static final MsgType WARNING = new MsgType("WARNING", 2);
    private MsgType(String name, int value) { super(name, value); }
    public static MsgType getEnum(int value) { return (MsgType) getEnum(MsgType.class, value); }
}
