// Stand-in for the platform's com.dornemex.eas.basedata.common.perf.client.JobMonitorManager.
package com.dornemex.eas.basedata.common.perf.client;

public class JobMonitorManager
{
}
