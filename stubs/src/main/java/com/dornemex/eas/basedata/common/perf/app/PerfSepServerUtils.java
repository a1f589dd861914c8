// Stand-in for the platform's com.dornemex.eas.basedata.common.perf.app.PerfSepServerUtils.
package com.dornemex.eas.basedata.common.perf.app;

/** Task-state bookkeeping of background jobs; the in-process runner keeps none. */
public class PerfSepServerUtils
{
    public static void updateTaskState(com.dornemex.bos.service.job.core.Job job) { }
}
