// Stand-in for the platform's com.dornemex.eas.basedata.common.perf.client.JobMonitorManager.
package com.dornemex.eas.basedata.common.perf.client;

public class JobMonitorManager
{
    /** Keeps the background jobs started from the client (job id and title), for the job monitor. */
    private static final JobMonitorManager INSTANCE = new JobMonitorManager();
    private final java.util.Map<String, String> jobs = java.util.Collections.synchronizedMap(new java.util.LinkedHashMap<String, String>());

    public static JobMonitorManager getInstance() { return INSTANCE; }
    public void addMonitorInfo(String jobId, String title) { if (jobId != null) jobs.put(jobId, title); }
    public void removeMonitorInfo(String jobId) { jobs.remove(jobId); }
    public java.util.Map<String, String> getMonitorInfos() { return new java.util.LinkedHashMap<String, String>(jobs); }
}
