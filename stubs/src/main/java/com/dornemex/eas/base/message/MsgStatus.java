// Stand-in for the platform's com.dornemex.eas.base.message.MsgStatus.
package com.dornemex.eas.base.message;

public class MsgStatus extends com.dornemex.util.enums.IntEnum
{
    public static final MsgStatus UNREADED = new MsgStatus("UNREADED", 0);
    public static final MsgStatus READED = new MsgStatus("READED", 1);
    private MsgStatus(String name, int value) { super(name, value); }
    public static MsgStatus getEnum(int value) { return (MsgStatus) getEnum(MsgStatus.class, value); }
}
