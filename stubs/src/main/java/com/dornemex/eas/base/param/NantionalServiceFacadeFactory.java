// Stand-in for the platform's com.dornemex.eas.base.param.NantionalServiceFacadeFactory.
package com.dornemex.eas.base.param;

public class NantionalServiceFacadeFactory
{
    public static INantionalServiceFacade getLocalInstance(com.dornemex.bos.Context ctx)
    {
        return new INantionalServiceFacade() {
            public java.util.HashMap getNationalConfig(String userId, String orgId, String locale)
            {
                java.util.HashMap m = new java.util.HashMap();
                m.put("dateFormat", new java.text.SimpleDateFormat(com.dornemex.launcher.ServerBoot.setting("eas.format.date", "yyyy-MM-dd")));
                m.put("dateTimeFormat", new java.text.SimpleDateFormat(com.dornemex.launcher.ServerBoot.setting("eas.format.datetime", "yyyy-MM-dd HH:mm:ss")));
                return m;
            }
        };
    }
    public static INantionalServiceFacade getRemoteInstance() { return getLocalInstance(null); }
}
