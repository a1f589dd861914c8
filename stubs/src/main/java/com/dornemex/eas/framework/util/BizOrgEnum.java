// Stand-in for the platform's com.dornemex.eas.framework.util.BizOrgEnum.
package com.dornemex.eas.framework.util;

public class BizOrgEnum extends com.dornemex.util.enums.StringEnum
{
    /** The main business organisation the user works in, as a filter value. */
    public static final BizOrgEnum DEFAULTMAINORG = new BizOrgEnum("DEFAULTMAINORG", "defaultMainOrg");
    private BizOrgEnum(String name, String value) { super(name, value); }
}
