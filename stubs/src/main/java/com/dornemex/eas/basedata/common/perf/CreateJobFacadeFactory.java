// Stand-in for the platform's com.dornemex.eas.basedata.common.perf.CreateJobFacadeFactory.
package com.dornemex.eas.basedata.common.perf;

/**
 * Runs jobs in-process, one at a time per task type, right away. The handler of a job number is
 * the class named by the setting "job.handler.NUMBER" (system property or eas.properties).
 */
public class CreateJobFacadeFactory
{
    private static final java.util.Set<String> RUNNING = java.util.Collections.synchronizedSet(new java.util.HashSet<String>());
    private static final java.util.concurrent.atomic.AtomicLong SEQ = new java.util.concurrent.atomic.AtomicLong();
    public static ICreateJobFacade getRemoteInstance() { return getLocalInstance(com.dornemex.launcher.ServerBoot.getClientContext()); }
    public static ICreateJobFacade getLocalInstance(final com.dornemex.bos.Context ctx)
    {
        return new ICreateJobFacade() {
            public boolean checkDuplicateTask(String taskType) { return taskType != null && RUNNING.contains(taskType); }
            public java.util.Map executeJob(JobParam param, JobConfig config) throws com.dornemex.bos.BOSException
            {
                java.util.Map result = new java.util.HashMap();
                String jobId = config.getNumber() + "-" + SEQ.incrementAndGet();
                param.setJobId(jobId);
                result.put("jobId", jobId);
                String handler = com.dornemex.launcher.ServerBoot.setting("job.handler." + config.getNumber(), null);
                if (handler == null) throw new com.dornemex.bos.BOSException("no handler configured for job " + config.getNumber());
                String task = config.getTaskType();
                if (task != null) RUNNING.add(task);
                try {
                    Object r = ((com.dornemex.bos.service.job.core.IJobHandler) Class.forName(handler).getDeclaredConstructor().newInstance())
                            .execute(new com.dornemex.bos.service.job.core.Job(ctx, param, config.getTitle()));
                    result.put("result", r);
                } catch (Exception e) {
                    result.put("error", e.getMessage());
                } finally {
                    if (task != null) RUNNING.remove(task);
                }
                return result;
            }
        };
    }
}
