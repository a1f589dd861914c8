// Stand-in for the platform's com.dornemex.eas.fi.rpt.util.RptUtilForServer.
package com.dornemex.eas.fi.rpt.util;

public class RptUtilForServer
{
    /** The session's current finance company. */
    public static com.dornemex.eas.basedata.org.CompanyOrgUnitInfo getCurrentCompany(com.dornemex.bos.Context ctx)
    {
        return com.dornemex.eas.util.app.ContextUtil.getCurrentFIUnit(ctx);
    }
}
