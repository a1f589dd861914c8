// Stand-in for the platform's com.dornemex.bos.framework.IDeployInfoManager.
package com.dornemex.bos.framework;

public interface IDeployInfoManager
{
    /** The page size of large queries (rows per fetch). */
    int getCriticalIDList();
}
