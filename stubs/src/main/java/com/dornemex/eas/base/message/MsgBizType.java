// Stand-in for the platform's com.dornemex.eas.base.message.MsgBizType.
package com.dornemex.eas.base.message;

public class MsgBizType extends com.dornemex.util.enums.IntEnum
{
    public static final MsgBizType ONLINE = new MsgBizType("ONLINE", 0);
    public static final MsgBizType FORWARN = new MsgBizType("FORWARN", 1);
    public static final MsgBizType NOTICE = new MsgBizType("NOTICE", 2);
    public static final MsgBizType WORKFLOW = new MsgBizType("WORKFLOW", 3);
    private MsgBizType(String name, int value) { super(name, value); }
    public static MsgBizType getEnum(int value) { return (MsgBizType) getEnum(MsgBizType.class, value); }
}
