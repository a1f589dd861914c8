// Stand-in for the platform's com.dornemex.eas.base.common.DCInfo.
package com.dornemex.eas.base.common;

public class DCInfo
{
    /** A data center: its number and its name per language. */
    private final String number;
    private final String name;
    public DCInfo(String number, String name) { this.number = number; this.name = name; }
    public String getNumber() { return number; }
    public String getName(String language) { return name; }
    public String getName() { return name; }
}
