// Stand-in for the platform's com.dornemex.eas.basedata.common.perf.ICreateJobFacade.
package com.dornemex.eas.basedata.common.perf;

/** Starts background jobs. */
public interface ICreateJobFacade
{
    /** True when a job of that task type is still running. */
    boolean checkDuplicateTask(String taskType) throws com.dornemex.bos.BOSException;
    /** Runs the job; the answer holds "jobId" and, when it finished, "result" or "error". */
    java.util.Map executeJob(JobParam param, JobConfig config) throws com.dornemex.bos.BOSException;
}
