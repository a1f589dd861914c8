// Stand-in for the platform's com.dornemex.eas.basedata.master.auxacct.ShareTacticEnum.
package com.dornemex.eas.basedata.master.auxacct;

public class ShareTacticEnum extends com.dornemex.util.enums.StringEnum
{
    /** How a basedata item is shared between control units. */
    public static final ShareTacticEnum I = new ShareTacticEnum("I", "I"), B2 = new ShareTacticEnum("B2", "B2"), B1 = new ShareTacticEnum("B1", "B1");
    private ShareTacticEnum(String name, String value) { super(name, value); }
    public static ShareTacticEnum getEnum(String value) { return (ShareTacticEnum) getEnum(ShareTacticEnum.class, value); }
}
