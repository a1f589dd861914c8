// Stand-in for the platform's com.dornemex.bos.metadata.bot.DefineSysEnum.
package com.dornemex.bos.metadata.bot;

public class DefineSysEnum implements java.io.Serializable
{
/** The systems a conversion rule belongs to: bill conversion (BOTP) or voucher generation (DAP). */
    public static final DefineSysEnum BOTP = new DefineSysEnum("BOTP"), DAP = new DefineSysEnum("DAP");
    private final String name;
    private DefineSysEnum(String name) { this.name = name; }
    public String getName() { return name; }
    public String toString() { return name; }
}
