// Stand-in for the platform's com.dornemex.eas.basedata.assistant.ConvertModeEnum.
package com.dornemex.eas.basedata.assistant;

public class ConvertModeEnum extends com.dornemex.util.enums.IntEnum
{
    public static final ConvertModeEnum DIRECTEXCHANGERATE = new ConvertModeEnum("DIRECTEXCHANGERATE", 0);
    public static final ConvertModeEnum INDIRECTEXCHANGERATE = new ConvertModeEnum("INDIRECTEXCHANGERATE", 1);
    private ConvertModeEnum(String name, int value) { super(name, value); }
    public static ConvertModeEnum getEnum(int value) { return (ConvertModeEnum) getEnum(ConvertModeEnum.class, value); }
}
