// Stand-in for the platform's com.dornemex.eas.basedata.org.NewOrgViewHelper.
package com.dornemex.eas.basedata.org;

public class NewOrgViewHelper
{
    /** The id of the organisation tree (view) of an organisation type. */
    public static String convert2TreeId(OrgType orgType) { return "00000000-0000-0000-0000-00000000000" + (orgType == null ? 0 : orgType.getValue() % 10) + "F1A0C1FF"; }
}
