// Stand-in for the platform's com.dornemex.eas.base.commonquery.QuerySolutionFacadeFactory.
package com.dornemex.eas.base.commonquery;

public class QuerySolutionFacadeFactory
{
    public static IQuerySolutionFacade getRemoteInstance()
    {
        return new IQuerySolutionFacade() {
            public int getMaxNumView(String uiClassName, String queryName) { return Integer.parseInt(com.dornemex.launcher.ServerBoot.setting("eas.query.maxview", "1000")); }
        };
    }
    public static IQuerySolutionFacade getLocalInstance(com.dornemex.bos.Context ctx) { return getRemoteInstance(); }
}
