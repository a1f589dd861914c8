// Stand-in for the platform's com.dornemex.eas.fi.rpt.ReportFactory.
package com.dornemex.eas.fi.rpt;

public class ReportFactory
{
    private ReportFactory()
    {
    }
    public static IReport getLocalInstance(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException
    {
        return new Report(ctx);
    }
    public static IReport getRemoteInstance() throws com.dornemex.bos.BOSException
    {
        return new Report(com.dornemex.launcher.ServerBoot.getClientContext());
    }
}
