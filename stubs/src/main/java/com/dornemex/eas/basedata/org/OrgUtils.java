// Stand-in for the platform's com.dornemex.eas.basedata.org.OrgUtils.
package com.dornemex.eas.basedata.org;

public class OrgUtils
{
    /** Separator of the levels in an organisation's long number. */
    public static final String SEPERATOR = "!";
}
