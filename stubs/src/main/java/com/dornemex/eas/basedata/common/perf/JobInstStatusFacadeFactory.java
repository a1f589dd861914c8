// Stand-in for the platform's com.dornemex.eas.basedata.common.perf.JobInstStatusFacadeFactory.
package com.dornemex.eas.basedata.common.perf;

/** Progress of running jobs, kept in memory by job id. */
public class JobInstStatusFacadeFactory
{
    private static final java.util.Map<String, Object[]> PROGRESS = new java.util.concurrent.ConcurrentHashMap<String, Object[]>();
    public static class JobInstStatusFacade
    {
        public void updateProgress(String jobId, int percent, String step, String message, String detail) { if (jobId != null) PROGRESS.put(jobId, new Object[]{Integer.valueOf(percent), step, message, detail}); }
        public Object[] getProgress(String jobId) { return PROGRESS.get(jobId); }
    }
    public static JobInstStatusFacade getLocalInstance(com.dornemex.bos.Context ctx) { return new JobInstStatusFacade(); }
}
