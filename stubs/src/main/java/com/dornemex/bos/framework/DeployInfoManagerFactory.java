// Stand-in for the platform's com.dornemex.bos.framework.DeployInfoManagerFactory.
package com.dornemex.bos.framework;

public class DeployInfoManagerFactory
{
    /** Deployment settings; the page size is the setting "eas.query.pagesize" (default 10000). */
    public static IDeployInfoManager getDeployInfoManager()
    {
        return new IDeployInfoManager() {
            public int getCriticalIDList() { return Integer.parseInt(com.dornemex.launcher.ServerBoot.setting("eas.query.pagesize", "10000")); }
        };
    }
}
